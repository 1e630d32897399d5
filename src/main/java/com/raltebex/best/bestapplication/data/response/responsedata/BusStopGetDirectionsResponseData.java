/*
 * Gson fills pathPoints from the JSON array of that name, keeping its order. The explicit null
 * start means an absent key gives null rather than an empty list, so callers check before
 * iterating. Each entry still has to be split and parsed into numbers.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><BusStopGetDirectionsResponseData class/></b>
 * <p>Walking path to a stop: each point is a "lat,lon" string.</p>
 */
public class BusStopGetDirectionsResponseData extends ResponseDataMaster {

    @SerializedName("pathPoints")
    @Expose
    private List<String> pathPoints = null;

    public List<String> getPathPoints() {
        return pathPoints;
    }

    public void setPathPoints(List<String> pathPoints) {
        this.pathPoints = pathPoints;
    }

}
