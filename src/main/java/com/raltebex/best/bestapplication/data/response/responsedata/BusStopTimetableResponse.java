/*
 * Wraps a bus stop's timetable list so that Gson can fill it from the key busStopsTimeTable, next
 * to the fields inherited from ResponseDataMaster.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.BusTimetable;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><BusStopTimetableResponse class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class BusStopTimetableResponse extends ResponseDataMaster {
    /**
     * This is null, not an empty list, when the key is missing from the reply, so callers that
     * loop over it must check it first.
     */
    @SerializedName("busStopsTimeTable")
    @Expose
    private List<BusTimetable> busStopsTimeTable = null;

    public List<BusTimetable> getBusStopsTimeTable() {
        return busStopsTimeTable;
    }

    public void setBusStopsTimeTable(List<BusTimetable> busStopsTimeTable) {
        this.busStopsTimeTable = busStopsTimeTable;
    }

}
