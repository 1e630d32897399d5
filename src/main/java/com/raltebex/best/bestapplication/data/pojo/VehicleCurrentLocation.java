package com.raltebex.best.bestapplication.data.pojo;

import j2.a_2;
import j2.c_2;

import java.io.Serializable;

/**
 * Latest reported position of one vehicle. Every field is a String and may be null, coordinates
 * included, so readers must null-check and parse before use.
 */
public class VehicleCurrentLocation  implements Serializable
{

    @c_2("currentLocation")
    @a_2
    private String currentLocation;
    @c_2("lastDetectedStopId")
    @a_2
    private String lastDetectedStopId;
    @c_2("vehicleRegNo")
    @a_2
    private String vehicleRegNo;
    @c_2("routeName")
    @a_2
    private String routeName;
    /**
     * Coordinates arrive as text. Double.parseDouble throws NumberFormatException on empty or
     * non-numeric text and NullPointerException on null.
     */
    @c_2("latitude")
    @a_2
    private String latitude;
    @c_2("longitude")
    @a_2
    private String longitude;
    @c_2("lastDetectedStopName")
    @a_2
    private String lastDetectedStopName;
    /**
     * Kept as the raw string received; no date parsing happens here.
     */
    @c_2("dateTimeReceived")
    @a_2
    private String dateTimeReceived;
    @c_2("routeId")
    @a_2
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
