/*
 * Models one search suggestion and is Serializable, so it can go into a Bundle or Intent extra.
 * One instance fills one of two groups of fields. The eight-argument constructor fills the route
 * group: origin, destination, ids, route and display text. The five-argument constructor fills the
 * location group: name, type, locality and string coordinates. Gson can fill either group from
 * JSON. The fields of the group not used stay null. The nickname is set only by code and is not
 * part of the JSON mapping.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Suggestion implements Serializable {
    private double dLat;
    private double dLong;
    private double sLat;
    private double sLong;

    /**
     * Nickname carries no @Expose or @SerializedName annotation, unlike the fields below. It is only filled
     * through setNickname.
     */
    private String nickname;

    public Integer getDestinationId() {
        return destinationId;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getDisplayMsg() {
        return displayMsg;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The ids are boxed Integers, so each is null when absent from the JSON or when the location
     * constructor built the object.
     */
    @Expose
    @SerializedName(value = "destinationId")
    private Integer destinationId;

    @Expose
    @SerializedName(value = "destinationName")
    private String destinationName;


    @Expose
    @SerializedName(value = "originId")
    private Integer originId;

    @Expose
    @SerializedName(value = "originName")
    private String originName;
    public Integer getOriginId() {
        return originId;
    }

    public String getOriginName() {
        return originName;
    }

    /**
     * This route id is an Integer here, while the other classes in this package hold route ids as
     * Strings, so comparing across them needs a conversion.
     */
    @Expose
    @SerializedName(value = "routeId")
    private Integer routeId;

    @Expose
    @SerializedName(value = "routeName")
    private String routeName;

    public Integer getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    @Expose
    @SerializedName(value = "displayName")
    private String displayName;

    public void setDestinationId(Integer destinationId) {
        this.destinationId = destinationId;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setDisplayMsg(String displayMsg) {
        this.displayMsg = displayMsg;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Takes the latitude as a string, the same as the location constructor. Nothing here checks
     * that the string is numeric.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOriginId(Integer originId) {
        this.originId = originId;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Besides Gson, this setter is the only way to fill stoppageId, because neither constructor
     * takes it.
     */
    public void setStoppageId(String stoppageId) {
        this.stoppageId = stoppageId;
    }

    /**
     * The display message belongs to the route group and is set by the eight-argument constructor
     * or by Gson.
     */
    @Expose
    @SerializedName(value = "displayMsg")
    private String displayMsg;

    public String getNickname() {
        return nickname;
    }

    @Expose
    @SerializedName(value = "locationName")
    private String locationName;

    @Expose
    @SerializedName(value = "locationType")
    private String locationType;

    @Expose
    @SerializedName(value = "localityName")
    private String localityName;

    /**
     * Latitude and longitude are kept as Strings, so callers must parse them. A parse fails on
     * null or on non-numeric text.
     */
    @Expose
    @SerializedName(value = "latitude")
    private String latitude;

    @Expose
    @SerializedName(value = "longitude")
    private String longitude;

    @Expose
    @SerializedName(value = "stoppageId")
    private String stoppageId;

    public String getStoppageId() {
        return stoppageId;
    }

    /**
     * Fills only the route group. locationName, locationType, localityName, latitude, longitude,
     * stoppageId and nickname stay null.
     */
    public Suggestion(String originName, String destinationName, Integer originId, Integer destinationId, String displayName, String routeName, Integer routeId, String displayMsg) {
        this.originName = originName;
        this.destinationName = destinationName;
        this.originId = originId;
        this.destinationId = destinationId;
        this.displayName = displayName;
        this.routeName = routeName;
        this.routeId = routeId;
        this.displayMsg = displayMsg;
    }

    /**
     * Leaves every reference field null and the four double coordinates at 0.0, ready for setters
     * or for Gson.
     */
    public Suggestion() {
    }

    /**
     * Fills only the location group. The origin, destination and route fields, displayName,
     * displayMsg and stoppageId stay null.
     */
    public Suggestion(String locationName, String locationType, String localityName, String latitude, String longitude) {
        this.locationName = locationName;
        this.locationType = locationType;
        this.localityName = localityName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocalityName() {
        return localityName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getLongitude() {
        return longitude;
    }

}
