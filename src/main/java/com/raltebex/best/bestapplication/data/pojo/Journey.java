/*
 * Describes a trip from a named source to a named destination, with the coordinates of both ends
 * and a list of RouteDetail entries. It implements Serializable. Java serialization also writes
 * the list's elements, so a Journey with a non-empty list serializes only if RouteDetail is
 * Serializable too.
 */
package com.raltebex.best.bestapplication.data.pojo;

import java.io.Serializable;
import java.util.List;

public class Journey implements Serializable {
    /**
     * The coordinates are primitive doubles, so any coordinate that is never set reads as 0.0, not
     * null.
     */
    private double sourceLatitude;
    private double sourceLongitude;
    private double destLatitude;
    private double destLongitude;
    private String source;
    private String destination;
    private List<RouteDetail> routeDetailList;

    /**
     * Leaves the coordinates at 0.0 and the names and route list null.
     */
    public Journey() {
    }

    public double getDestLatitude() {
        return destLatitude;
    }

    public double getDestLongitude() {
        return destLongitude;
    }

    public String getDestination() {
        return destination;
    }

    public List<RouteDetail> getRouteDetailList() {
        return routeDetailList;
    }

    public String getSource() {
        return source;
    }

    public double getSourceLatitude() {
        return sourceLatitude;
    }

    public double getSourceLongitude() {
        return sourceLongitude;
    }

    public void setDestLatitude(double destLatitude) {
        this.destLatitude = destLatitude;
    }

    public void setDestLongitude(double destLongitude) {
        this.destLongitude = destLongitude;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * Keeps the caller's list by reference, and getRouteDetailList hands back that same list.
     */
    public void setRouteDetailList(List<RouteDetail> routeDetailList) {
        this.routeDetailList = routeDetailList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceLatitude(double sourceLatitude) {
        this.sourceLatitude = sourceLatitude;
    }

    public void setSourceLongitude(double sourceLongitude) {
        this.sourceLongitude = sourceLongitude;
    }

    /**
     * Fills both ends of the trip but leaves routeDetailList null. getRouteDetailList returns null
     * until setRouteDetailList is called.
     */
    public Journey(double sourceLatitude, double sourceLongitude,
                   double destLatitude, double destLongitude, String source, String destination) {
        this.sourceLatitude = sourceLatitude;
        this.sourceLongitude = sourceLongitude;
        this.destLatitude = destLatitude;
        this.destLongitude = destLongitude;
        this.source = source;
        this.destination = destination;
    }
}
