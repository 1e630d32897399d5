/*
 * Holds one trip-planning response as Gson reads it from JSON: the route points, the
 * user-to-source and bus-to-destination point strings, the trip's bus stops, a status, error text
 * and a walking-distance flag. Getters and setters only store and return values with no checks, so
 * callers must handle nulls themselves.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripPlanedPath {

    /**
     * The list fields start as null, so a response that omits a key makes its getter return null
     * rather than an empty list.
     */
    @SerializedName("routePointsList")
    @Expose
    private List<RoutePointsList> routePointsList = null;
    @SerializedName("userToSourcePts")
    @Expose
    private List<String> userToSourcePts = null;
    @SerializedName("busToDestPts")
    @Expose
    private List<String> busToDestPts = null;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds (a String, a Double for any
     * number, a Boolean or a map); callers must check the type before casting.
     */
    @SerializedName("status")
    @Expose
    private Object status;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("tripBusStopsList")
    @Expose
    private List<TripBusStopsList> tripBusStopsList = null;
    /**
     * Kept as text rather than a boolean, so callers must compare strings to test it.
     */
    @SerializedName("isValidWalkinDist")
    @Expose
    private String isValidWalkinDist;

    public List<String> getBusToDestPts() {
        return busToDestPts;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getIsValidWalkinDist() {
        return isValidWalkinDist;
    }

    public List<RoutePointsList> getRoutePointsList() {
        return routePointsList;
    }

    public Object getStatus() {
        return status;
    }

    public List<TripBusStopsList> getTripBusStopsList() {
        return tripBusStopsList;
    }

    public List<String> getUserToSourcePts() {
        return userToSourcePts;
    }

    public void setBusToDestPts(List<String> busToDestPts) {
        this.busToDestPts = busToDestPts;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setIsValidWalkinDist(String isValidWalkinDist) {
        this.isValidWalkinDist = isValidWalkinDist;
    }

    public void setRoutePointsList(List<RoutePointsList> routePointsList) {
        this.routePointsList = routePointsList;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setTripBusStopsList(List<TripBusStopsList> tripBusStopsList) {
        this.tripBusStopsList = tripBusStopsList;
    }

    public void setUserToSourcePts(List<String> userToSourcePts) {
        this.userToSourcePts = userToSourcePts;
    }
}
