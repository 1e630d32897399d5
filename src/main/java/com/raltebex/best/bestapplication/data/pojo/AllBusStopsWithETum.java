package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stop of a route with its expected arrival, as listed in "allBusStopsWithETA"; the same
 * shape as BusStopwithETA. Coordinates and eta stay as the text the server sends.
 */
public class AllBusStopsWithETum implements Serializable {

    @SerializedName("eta")
    @Expose
    private String eta;
    @SerializedName("isUpcoming")
    @Expose
    private Integer isUpcoming;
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

    public void setEta(String eta) {
        this.eta = eta;
    }

    public int getIsUpcoming() {
        return isUpcoming;
    }

    public void setIsUpcoming(Integer isUpcoming) {
        this.isUpcoming = isUpcoming;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getSequenceOrder() {
        return sequenceOrder;
    }

    public void setSequenceOrder(Integer sequenceOrder) {
        this.sequenceOrder = sequenceOrder;
    }

    public String getStoppageId() {
        return stoppageId;
    }

    public void setStoppageId(String stoppageId) {
        this.stoppageId = stoppageId;
    }

    public String getStoppageName() {
        return stoppageName;
    }

    public void setStoppageName(String stoppageName) {
        this.stoppageName = stoppageName;
    }

}
