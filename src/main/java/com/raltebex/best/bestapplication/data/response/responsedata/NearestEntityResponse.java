/*
 * Carries two separate lists from one nearby search reply, buses and bus stops, each filled by
 * Gson from its own key along with the fields inherited from ResponseDataMaster. Either list can
 * be null when its key is missing, no matter what the other holds, so callers must check each one
 * on its own.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.NearestBus;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><NearestEntityResponse  class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class NearestEntityResponse  extends ResponseDataMaster {

    /**
     * The space in List<NearestBus > has no effect; it is the same type that the getter and setter
     * use.
     */
    @SerializedName("nearestBusesList")
    @Expose
    private List<NearestBus > nearestBusesList = null;

    @SerializedName("busStopDetailList")
    @Expose
    private List<NearestBusStop> busStopDetailList = null;

    public List<NearestBusStop> getBusStopDetailList() {
        return busStopDetailList;
    }

    public List<NearestBus> getNearestBusesList() {
        return nearestBusesList;
    }

    public void setBusStopDetailList(List<NearestBusStop> busStopDetailList) {
        this.busStopDetailList = busStopDetailList;
    }

    public void setNearestBusesList(List<NearestBus> nearestBusesList) {
        this.nearestBusesList = nearestBusesList;
    }
}
