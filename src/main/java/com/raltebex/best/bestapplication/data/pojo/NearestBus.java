/*
 * Describes one bus as Gson decodes it from JSON: its number and type, its position as latitude,
 * longitude and a location string, the names of its origin and destination stops, and the route it
 * runs given as an id, a name and a display name. Each field is a simple getter and setter pair
 * with no logic. The class implements Serializable, and every field is a String or Integer, so
 * standard Java serialization can write an instance whole.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearestBus implements Serializable {

    /**
     * The bus's latitude and longitude are strings in this class, so they must be parsed before
     * use as numbers. busLocation is a separate text field.
     */
    @SerializedName("busLatitude")
    @Expose
    private String busLatitude;
    @SerializedName("busLocation")
    @Expose
    private String busLocation;
    @SerializedName("busLongitude")
    @Expose
    private String busLongitude;
    @SerializedName("busNo")
    @Expose
    private String busNo;
    @SerializedName("busType")
    @Expose
    private String busType;
    @SerializedName("destinationStopName")
    @Expose
    private String destinationStopName;
    @SerializedName("originStopName")
    @Expose
    private String originStopName;
    @SerializedName("routeDisplayName")
    @Expose
    private String routeDisplayName;
    /**
     * The only numeric field, and it is boxed, so it is null when the JSON omits it.
     */
    @SerializedName("routeId")
    @Expose
    private Integer routeId;
    @SerializedName("routeName")
    @Expose
    private String routeName;


    /**
     * *
     * @return
     * The busLatitude
     */
    public String getBusLatitude() {
        return busLatitude;
    }

    /**
     * *
     * @param busLatitude
     * The busLatitude
     */
    public void setBusLatitude(String busLatitude) {
        this.busLatitude = busLatitude;
    }

    /**
     * *
     * @return
     * The busLocation
     */
    public String getBusLocation() {
        return busLocation;
    }

    /**
     * *
     * @param busLocation
     * The busLocation
     */
    public void setBusLocation(String busLocation) {
        this.busLocation = busLocation;
    }

    /**
     * *
     * @return
     * The busLongitude
     */
    public String getBusLongitude() {
        return busLongitude;
    }

    /**
     * *
     * @param busLongitude
     * The busLongitude
     */
    public void setBusLongitude(String busLongitude) {
        this.busLongitude = busLongitude;
    }

    /**
     * *
     * @return
     * The busNo
     */
    public String getBusNo() {
        return busNo;
    }

    /**
     * *
     * @param busNo
     * The busNo
     */
    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    /**
     * *
     * @return
     * The busType
     */
    public String getBusType() {
        return busType;
    }

    /**
     * *
     * @param busType
     * The busType
     */
    public void setBusType(String busType) {
        this.busType = busType;
    }

    /**
     * *
     * @return
     * The destinationStopName
     */
    public String getDestinationStopName() {
        return destinationStopName;
    }

    /**
     * *
     * @param destinationStopName
     * The destinationStopName
     */
    public void setDestinationStopName(String destinationStopName) {
        this.destinationStopName = destinationStopName;
    }

    /**
     * *
     * @return
     * The originStopName
     */
    public String getOriginStopName() {
        return originStopName;
    }

    /**
     * *
     * @param originStopName
     * The originStopName
     */
    public void setOriginStopName(String originStopName) {
        this.originStopName = originStopName;
    }

    /**
     * *
     * @return
     * The routeDisplayName
     */
    public String getRouteDisplayName() {
        return routeDisplayName;
    }

    /**
     * *
     * @param routeDisplayName
     * The routeDisplayName
     */
    public void setRouteDisplayName(String routeDisplayName) {
        this.routeDisplayName = routeDisplayName;
    }

    /**
     * *
     * @return
     * The routeId
     */
    public Integer getRouteId() {
        // Returns the boxed Integer. Comparing two route ids with == tests object identity, which
        // is reliable only for small cached values, so equals is needed to compare them.
        return routeId;
    }

    /**
     * *
     * @param routeId
     * The routeId
     */
    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    /**
     * *
     * @return
     * The routeName
     */
    public String getRouteName() {
        return routeName;
    }

    /**
     * *
     * @param routeName
     * The routeName
     */
    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

}
