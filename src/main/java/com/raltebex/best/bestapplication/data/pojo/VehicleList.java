package com.raltebex.best.bestapplication.data.pojo;

import j2.a_2;
import j2.c_2;

import java.io.Serializable;

/**
 * One vehicle's entry. Unlike VehicleCurrentLocation, the coordinates here are Double, not String.
 */
public class VehicleList implements Serializable
{

    @c_2("vehicleRegNo")
    @a_2
    private String vehicleRegNo;
    @c_2("currentLocation")
    @a_2
    private String currentLocation;
    /**
     * A boxed Double stays null when the value is absent, and auto-unboxing that null throws
     * NullPointerException.
     */
    @c_2("latitude")
    @a_2
    private Double latitude;
    @c_2("longitude")
    @a_2
    private Double longitude;
    @c_2("occupancy")
    @a_2
    private String occupancy;
    @c_2("busType")
    @a_2
    private String busType;

    /**
     * Leaves all fields null until the setters fill them in.
     */
    public VehicleList() {
    }

    public String getBusType() {
        return busType;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getOccupancy() {
        return occupancy;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOccupancy(String occupancy) {
        this.occupancy = occupancy;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    /**
     * Arguments follow field order, with latitude before longitude. Swapping those two still
     * compiles, because both are Double.
     */
    public VehicleList(String vehicleRegNo, String currentLocation, Double latitude, Double longitude, String occupancy, String busType) {
        this.vehicleRegNo = vehicleRegNo;
        this.currentLocation = currentLocation;
        this.latitude = latitude;
        this.longitude = longitude;
        this.occupancy = occupancy;
        this.busType = busType;
    }
}
