/*
 * Carries one live position report for a vehicle as Gson reads it from JSON: where it is, the last
 * stop it was detected at, which route it runs and when the report was received. Every value,
 * including the coordinates and the timestamp, is kept as a String, and the class only stores and
 * returns them. Being Serializable, a whole report can go through Java serialization.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleCurrentLocation  implements Serializable
{

    @SerializedName("currentLocation")
    @Expose
    private String currentLocation;
    @SerializedName("lastDetectedStopId")
    @Expose
    private String lastDetectedStopId;
    @SerializedName("vehicleRegNo")
    @Expose
    private String vehicleRegNo;
    @SerializedName("routeName")
    @Expose
    private String routeName;
    /**
     * Latitude and longitude arrive as text, unlike the Double fields in VehicleList; parse them,
     * for example with Double.parseDouble, before using them as coordinates, and expect a
     * NumberFormatException for non-numeric text or a NullPointerException when the key was
     * missing.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("lastDetectedStopName")
    @Expose
    private String lastDetectedStopName;
    /**
     * The time is kept as raw text; nothing here parses it or fixes its format.
     */
    @SerializedName("dateTimeReceived")
    @Expose
    private String dateTimeReceived;
    @SerializedName("routeId")
    @Expose
    private String routeId;

    public String getCurrentLocation() {
        return currentLocation;
    }

    public String getDateTimeReceived() {
        return dateTimeReceived;
    }

    public String getLastDetectedStopId() {
        return lastDetectedStopId;
    }

    public String getLastDetectedStopName() {
        return lastDetectedStopName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setDateTimeReceived(String dateTimeReceived) {
        this.dateTimeReceived = dateTimeReceived;
    }

    public void setLastDetectedStopId(String lastDetectedStopId) {
        this.lastDetectedStopId = lastDetectedStopId;
    }

    public void setLastDetectedStopName(String lastDetectedStopName) {
        this.lastDetectedStopName = lastDetectedStopName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }
}
