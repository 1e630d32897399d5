/*
 * Holds one vehicle entry from a JSON response: its registration number, destination and ETA,
 * filled by Gson through the serialized names.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so that RouteOnBusStop can write its vehicle list to a Parcel.
 */
public class VehicleDetail implements Serializable {

    @SerializedName("destination")
    @Expose
    private String destination;
    @SerializedName("regNo")
    @Expose
    private String regNo;
    /**
     * Boxed Integer, so it is null when the key is absent; unboxing it into an int without a null
     * check throws a NullPointerException.
     */
    @SerializedName("eta")
    @Expose
    private Integer eta;

    public String getDestination() {
        return destination;
    }

    public Integer getEta() {
        return eta;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEta(Integer eta) {
        this.eta = eta;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }
}
