/*
 * Describes one vehicle as Gson reads it from JSON: registration number, current location text,
 * coordinates, occupancy and bus type. The no-argument constructor lets Gson create instances,
 * while the six-argument one builds a complete entry in code. Being Serializable, instances can go
 * through Java serialization whole.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleList implements Serializable
{

    @SerializedName("vehicleRegNo")
    @Expose
    private String vehicleRegNo;
    @SerializedName("currentLocation")
    @Expose
    private String currentLocation;
    /**
     * Latitude and longitude are boxed Doubles, so they can be used as numbers directly but are
     * null when the key is missing; unboxing them without a check throws a NullPointerException.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Occupancy and bus type are free text; nothing here limits their values.
     */
    @SerializedName("occupancy")
    @Expose
    private String occupancy;
    @SerializedName("busType")
    @Expose
    private String busType;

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

    public VehicleList(String vehicleRegNo, String currentLocation, Double latitude, Double longitude, String occupancy, String busType) {
        this.vehicleRegNo = vehicleRegNo;
        this.currentLocation = currentLocation;
        this.latitude = latitude;
        this.longitude = longitude;
        this.occupancy = occupancy;
        this.busType = busType;
    }
}
