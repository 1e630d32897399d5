/*
 * Holds a single planned trip path object, not a list, which Gson reads from the key
 * tripPlanedPath along with the fields inherited from ResponseDataMaster.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.TripPlanedPath;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <b><RoutePointsResponse class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class RoutePointsResponse extends ResponseDataMaster {
    /**
     * Gson matches the key text exactly, so changing the spelling in the annotation would leave
     * this field null.
     */
    @SerializedName("tripPlanedPath")
    @Expose
    private TripPlanedPath tripPlanedPath;

    public TripPlanedPath getTripPlanedPath() {
        return tripPlanedPath;
    }

    public void setTripPlanedPath(TripPlanedPath tripPlanedPath) {
        this.tripPlanedPath = tripPlanedPath;
    }
}
