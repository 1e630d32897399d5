/*
 * Carries a bus number, an ETA and a stoppage id that Gson parses from a server reply, alongside
 * the fields inherited from ResponseDataMaster. All three values stay as strings, and the ETA is
 * not parsed.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <b><BusRegNoResponse class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class BusRegNoResponse extends ResponseDataMaster {
    @SerializedName("busNo")
    @Expose
    private String busNo;
    @SerializedName("eta")
    @Expose
    private String eta;
    /**
     * The value is read from the JSON key "sStoppageId", not "dStoppageId". Renaming the field or
     * its accessors does not affect parsing, but changing the annotation breaks it.
     */
    @SerializedName("sStoppageId")
    @Expose
    private String dStoppageId;

    public String getBusNo() {
        return busNo;
    }

    public String getEta() {
        return eta;
    }

    public String getdStoppageId() {
        return dStoppageId;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public void setdStoppageId(String dStoppageId) {
        this.dStoppageId = dStoppageId;
    }

}
