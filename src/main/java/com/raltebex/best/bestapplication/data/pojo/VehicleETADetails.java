package com.raltebex.best.bestapplication.data.pojo;

import j2.a_2;
import j2.c_2;

import java.util.List;

/**
 * Pairs the stop list with the vehicle's position. Both default to null, so a partial response can
 * leave either one unset.
 */
public class VehicleETADetails {

    @c_2("stoppageDtlList")
    @a_2
    private List<BusStopwithETA> stoppageDtlList = null;
    @c_2("vehiclesCurrentLocation")
    @a_2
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
