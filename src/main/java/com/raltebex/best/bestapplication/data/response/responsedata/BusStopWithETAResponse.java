/*
 * Wraps the routes that serve a bus stop, which Gson reads from the key stoppagerouteList,
 * together with the fields inherited from ResponseDataMaster.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.RouteOnBusStop;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><BusStopWithETAResponse class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class BusStopWithETAResponse extends ResponseDataMaster {
    /**
     * Gson matches the key text exactly, including the lower-case "route" after "stoppage". The
     * annotation must keep that spelling, or this field stays null.
     */
    @SerializedName("stoppagerouteList")
    @Expose
    private List<RouteOnBusStop> stoppagerouteList = null;

    public List<RouteOnBusStop> getStoppagerouteList() {
        return stoppagerouteList;
    }

    public void setStoppagerouteList(List<RouteOnBusStop> stoppagerouteList) {
        this.stoppagerouteList = stoppagerouteList;
    }

}
