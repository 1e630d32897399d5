/*
 * Gson model of one route option: each field maps to the JSON key named in its SerializedName, and
 * an absent key leaves the field null. Several getters return int while their fields are Integer,
 * so they unbox and throw NullPointerException when the key was missing. The other getters pass
 * the Integer or object through unchanged. routeDetailList is the only field without annotations
 * and is filled by its setter.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One journey option from getroutewitheta: its bus legs (one, or two with a change), the first
 * bus's ETA at the source stop, walk times, duration, fare and end time. routeDetailList is not
 * in the JSON; the journey list builds it from the legs.
 */
public class AllRoute {

    /**
     * Stays null, not an empty list, when the JSON lacks busRoutes, so callers must check before
     * iterating.
     */
    @SerializedName("busRoutes")
    @Expose
    private List<BusRoute> busRoutes = null;
    @SerializedName("sourceStoppageETA")
    @Expose
    private SourceStoppageETA sourceStoppageETA;
    @SerializedName("userToSourceWalkTime")
    @Expose
    private Integer userToSourceWalkTime;
    @SerializedName("userToDestWalkTime")
    @Expose
    private Integer userToDestWalkTime;
    @SerializedName("totalTravelTime")
    @Expose
    private Integer totalTravelTime;
    @SerializedName("totalTravelFare")
    @Expose
    private Integer totalTravelFare;
    @SerializedName("hopCount")
    @Expose
    private Integer hopCount;
    /**
     * A single BusRoute object, not a list, read from its own key; it is null when the reply omits
     * it.
     */
    @SerializedName("singleHopCommonConnectedStoppages")
    @Expose
    private BusRoute singleHopCommonConnectedStoppages;
    @SerializedName("sourceStoppageId")
    @Expose
    private String sourceStoppageId;
    @SerializedName("sourceStoppageName")
    @Expose
    private String sourceStoppageName;
    /**
     * The coordinates are boxed Doubles, so a missing value arrives as null rather than 0.0.
     */
    @SerializedName("sourceStoppageLat")
    @Expose
    private Double sourceStoppageLat;
    @SerializedName("sourceStoppageLong")
    @Expose
    private Double sourceStoppageLong;
    @SerializedName("destinationStoppageLat")
    @Expose
    private Double destinationStoppageLat;
    @SerializedName("destinationStoppageLong")
    @Expose
    private Double destinationStoppageLong;
    @SerializedName("sourceRouteDisplayName")
    @Expose
    private String sourceRouteDisplayName;
    /**
     * Kept as the server's string; no parsing or time-zone handling happens here.
     */
    @SerializedName("journeyEndTime")
    @Expose
    private String journeyEndTime;
    /**
     * Has no SerializedName or Expose, so a Gson that requires Expose ignores it; it stays null
     * until setRouteDetailList is called.
     */
    private List<RouteDetail> routeDetailList = null;

    public List<BusRoute> getBusRoutes() {
        return busRoutes;
    }

    public void setBusRoutes(List<BusRoute> busRoutes) {
        this.busRoutes = busRoutes;
    }

    public SourceStoppageETA getSourceStoppageETA() {
        return sourceStoppageETA;
    }

    public void setSourceStoppageETA(SourceStoppageETA sourceStoppageETA) {
        this.sourceStoppageETA = sourceStoppageETA;
    }

    /**
     * Unboxes userToSourceWalkTime and throws NullPointerException if the reply omitted it.
     */
    public int getUserToSourceWalkTime() {
        return userToSourceWalkTime;
    }

    /**
     * Accepts null, which makes the next getUserToSourceWalkTime call throw.
     */
    public void setUserToSourceWalkTime(Integer userToSourceWalkTime) {
        this.userToSourceWalkTime = userToSourceWalkTime;
    }

    /**
     * Unboxes userToDestWalkTime in the same way and throws when it is absent.
     */
    public int getUserToDestWalkTime() {
        return userToDestWalkTime;
    }

    public void setUserToDestWalkTime(Integer userToDestWalkTime) {
        this.userToDestWalkTime = userToDestWalkTime;
    }

    /**
     * Unboxes the same way as the walk times, so a missing totalTravelTime throws instead of
     * returning 0.
     */
    public int getTotalTravelTime() {
        return totalTravelTime;
    }

    public void setTotalTravelTime(Integer totalTravelTime) {
        this.totalTravelTime = totalTravelTime;
    }

    /**
     * Unlike the other counts, returns the Integer itself, so a missing fare comes back as null.
     */
    public Integer getTotalTravelFare() {
        return totalTravelFare;
    }

    public void setTotalTravelFare(Integer totalTravelFare) {
        this.totalTravelFare = totalTravelFare;
    }

    /**
     * Unboxes hopCount and throws NullPointerException when it is absent.
     */
    public int getHopCount() {
        return hopCount;
    }

    public void setHopCount(Integer hopCount) {
        this.hopCount = hopCount;
    }

    public BusRoute getSingleHopCommonConnectedStoppages() {
        return singleHopCommonConnectedStoppages;
    }

    public void setSingleHopCommonConnectedStoppages(BusRoute singleHopCommonConnectedStoppages) {
        this.singleHopCommonConnectedStoppages = singleHopCommonConnectedStoppages;
    }

    public String getSourceStoppageId() {
        return sourceStoppageId;
    }

    public void setSourceStoppageId(String sourceStoppageId) {
        this.sourceStoppageId = sourceStoppageId;
    }

    public String getSourceStoppageName() {
        return sourceStoppageName;
    }

    public void setSourceStoppageName(String sourceStoppageName) {
        this.sourceStoppageName = sourceStoppageName;
    }

    public Double getSourceStoppageLat() {
        return sourceStoppageLat;
    }

    public void setSourceStoppageLat(Double sourceStoppageLat) {
        this.sourceStoppageLat = sourceStoppageLat;
    }

    public Double getSourceStoppageLong() {
        return sourceStoppageLong;
    }

    public void setSourceStoppageLong(Double sourceStoppageLong) {
        this.sourceStoppageLong = sourceStoppageLong;
    }

    public Double getDestinationStoppageLat() {
        return destinationStoppageLat;
    }

    public void setDestinationStoppageLat(Double destinationStoppageLat) {
        this.destinationStoppageLat = destinationStoppageLat;
    }

    public Double getDestinationStoppageLong() {
        return destinationStoppageLong;
    }

    public void setDestinationStoppageLong(Double destinationStoppageLong) {
        this.destinationStoppageLong = destinationStoppageLong;
    }

    public String getSourceRouteDisplayName() {
        return sourceRouteDisplayName;
    }

    public void setSourceRouteDisplayName(String sourceRouteDisplayName) {
        this.sourceRouteDisplayName = sourceRouteDisplayName;
    }

    public String getJourneyEndTime() {
        return journeyEndTime;
    }

    public void setJourneyEndTime(String journeyEndTime) {
        this.journeyEndTime = journeyEndTime;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<RouteDetail> getRouteDetailList() {
        return routeDetailList;
    }

    public void setRouteDetailList(List<RouteDetail> routeDetailList) {
        this.routeDetailList = routeDetailList;
    }

}
