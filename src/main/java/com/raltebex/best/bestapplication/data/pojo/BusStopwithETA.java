/*
 * Describes one stop on a bus's path with its arrival estimate, locality, coordinates and position
 * in the sequence, as decoded by Gson from the keys in @SerializedName. It implements
 * Serializable, and every field is a String or Integer, so standard Java serialization can write
 * the whole object.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusStopwithETA implements Serializable{

    @SerializedName("eta")
    @Expose
    private String eta;
    /**
     * Both Integer fields are boxed in storage, while their getters and setters use int.
     */
    @SerializedName("isUpcoming")
    @Expose
    private Integer isUpcoming;
    /**
     * Latitude and longitude are strings here, not numbers, so callers must parse them before
     * doing any arithmetic.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("locality")
    @Expose
    private String locality;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("sequenceOrder")
    @Expose
    private Integer sequenceOrder;
    @SerializedName("stoppageId")
    @Expose
    private String stoppageId;
    @SerializedName("stoppageName")
    @Expose
    private String stoppageName;

    public String getEta() {
        return eta;
    }

    public int getIsUpcoming() {
        return isUpcoming;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocality() {
        return locality;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getSequenceOrder() {
        return sequenceOrder;
    }

    public String getStoppageId() {
        return stoppageId;
    }

    public String getStoppageName() {
        return stoppageName;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    /**
     * The int argument is autoboxed into the Integer field, so this setter cannot store null.
     */
    public void setIsUpcoming(int isUpcoming) {
        this.isUpcoming = isUpcoming;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSequenceOrder(int sequenceOrder) {
        this.sequenceOrder = sequenceOrder;
    }

    public void setStoppageId(String stoppageId) {
        this.stoppageId = stoppageId;
    }

    public void setStoppageName(String stoppageName) {
        this.stoppageName = stoppageName;
    }
}
