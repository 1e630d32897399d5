/*
 * Gson reads the "scheduleInfo" JSON array into ScheduleInfo objects in the order the server sent
 * them, with no sorting or grouping here. The field starts null, so a response without that key
 * gives null rather than an empty list, and readers must check it first.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.ScheduleInfo;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><StaticScheduleResponse class/></b>
 * <p>Static timetable of a route.</p>
 */
public class StaticScheduleResponse extends ResponseDataMaster {

    @SerializedName("scheduleInfo")
    @Expose
    private List<ScheduleInfo> scheduleInfo = null;

    public List<ScheduleInfo> getScheduleInfo() {
        return scheduleInfo;
    }

    public void setScheduleInfo(List<ScheduleInfo> scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

}
