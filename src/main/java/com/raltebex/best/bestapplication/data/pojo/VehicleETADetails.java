/*
 * Pairs, from one JSON response, the list of stops with their ETAs and the vehicle's current
 * location, with no logic beyond getters and setters.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleETADetails {

    /**
     * Starts null, so a response without this key leaves getStoppageDtlList() returning null
     * rather than an empty list.
     */
    @SerializedName("stoppageDtlList")
    @Expose
    private List<BusStopwithETA> stoppageDtlList = null;
    @SerializedName("vehiclesCurrentLocation")
    @Expose
    private VehicleCurrentLocation vehiclesCurrentLocation;

    public List<BusStopwithETA> getStoppageDtlList() {
        return stoppageDtlList;
    }

    public VehicleCurrentLocation getVehiclesCurrentLocation() {
        return vehiclesCurrentLocation;
    }

    public void setStoppageDtlList(List<BusStopwithETA> stoppageDtlList) {
        this.stoppageDtlList = stoppageDtlList;
    }

    public void setVehiclesCurrentLocation(VehicleCurrentLocation vehiclesCurrentLocation) {
        this.vehiclesCurrentLocation = vehiclesCurrentLocation;
    }
}
