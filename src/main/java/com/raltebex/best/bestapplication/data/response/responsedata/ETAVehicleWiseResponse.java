/*
 * Describes one vehicle's trip as Gson reads it from a reply: the route geometry as strings, the
 * stops with their ETAs, and the vehicle's current location. The class is Serializable, so Java
 * serialization also writes the stop list and the location object, and their types must be
 * serializable for that to work. Any key missing from the JSON leaves its field null.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.BusStopwithETA;
import com.raltebex.best.bestapplication.data.pojo.VehicleCurrentLocation;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <b><ETAVehicleWiseResponse class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class ETAVehicleWiseResponse extends ResponseDataMaster implements Serializable{

    @SerializedName("routeGeom")
    @Expose
    private List<String> routeGeom = null;
    @SerializedName("stoppageDtlList")
    @Expose
    private List<BusStopwithETA> stoppageDtlList = null;
    /**
     * The JSON key is vehicleCurrentLocationData, while the field and accessors use the name
     * vehiclesCurrentLocation. Only the annotation decides parsing.
     */
    @SerializedName("vehicleCurrentLocationData")
    @Expose
    private VehicleCurrentLocation vehiclesCurrentLocation;

    public List<String> getRouteGeom() {
        return routeGeom;
    }

    public List<BusStopwithETA> getStoppageDtlList() {
        return stoppageDtlList;
    }

    public VehicleCurrentLocation getVehiclesCurrentLocation() {
        return vehiclesCurrentLocation;
    }

    public void setRouteGeom(List<String> routeGeom) {
        this.routeGeom = routeGeom;
    }

    public void setStoppageDtlList(List<BusStopwithETA> stoppageDtlList) {
        this.stoppageDtlList = stoppageDtlList;
    }

    public void setVehiclesCurrentLocation(VehicleCurrentLocation vehiclesCurrentLocation) {
        this.vehiclesCurrentLocation = vehiclesCurrentLocation;
    }
}
