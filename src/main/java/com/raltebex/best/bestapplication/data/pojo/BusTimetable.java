/*
 * Holds one timetable entry decoded by Gson: a bus type, a route display name, the sta string
 * together with the staDateTime number, and the names stored in dStoppageName and sStoppageName.
 * The class is plain getter and setter pairs with no logic. Gson reads fields directly by the key
 * in each @SerializedName, so renaming a Java field does not change decoding, but changing an
 * annotation string changes which JSON key is read.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusTimetable {


    @SerializedName("busType")
    @Expose
    private String busType;
    @SerializedName("routeDisplayName")
    @Expose
    private String routeDisplayName;
    /**
     * sta arrives as text, while staDateTime comes separately as a number. Nothing here keeps the
     * two consistent.
     */
    @SerializedName("sta")
    @Expose
    private String sta;
    /**
     * A boxed Long, so it is null when the key is absent. Its unit is not fixed by this class.
     */
    @SerializedName("staDateTime")
    @Expose
    private Long staDateTime;
    /**
     * The accessors for this field and sStoppageName keep the lowercase letter after get or set,
     * matching the field names, for example getdStoppageName.
     */
    @SerializedName("dStoppageName")
    @Expose
    private String dStoppageName;
    @SerializedName("sStoppageName")
    @Expose
    private String sStoppageName;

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
     * The sta
     */
    public String getSta() {
        return sta;
    }

    /**
     * *
     * @param sta
     * The sta
     */
    public void setSta(String sta) {
        this.sta = sta;
    }

    /**
     * *
     * @return
     * The staDateTime
     */
    public Long getStaDateTime() {
        return staDateTime;
    }

    /**
     * *
     * @param staDateTime
     * The staDateTime
     */
    public void setStaDateTime(Long staDateTime) {
        this.staDateTime = staDateTime;
    }

    /**
     * *
     * @return
     * The dStoppageName
     */
    public String getdStoppageName() {
        return dStoppageName;
    }

    /**
     * *
     * @param dStoppageName
     * The dStoppageName
     */
    public void setdStoppageName(String dStoppageName) {
        this.dStoppageName = dStoppageName;
    }

    /**
     * *
     * @return
     * The sStoppageName
     */
    public String getsStoppageName() {
        return sStoppageName;
    }

    /**
     * *
     * @param sStoppageName
     * The sStoppageName
     */
    public void setsStoppageName(String sStoppageName) {
        this.sStoppageName = sStoppageName;
    }

}
