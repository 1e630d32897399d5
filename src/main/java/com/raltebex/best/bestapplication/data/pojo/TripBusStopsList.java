/*
 * Describes one stop on a trip, as Gson maps it from JSON: stop id and name, locality, coordinates
 * as strings, route details and two change flags. The same class also serves as a walking or time
 * row, built by the four-argument constructor and told apart by an integer layout type. Gson
 * builds stop rows through the no-arg constructor. In the walking or time rows, every stop field
 * stays null.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripBusStopsList {
@Expose
@SerializedName("displayName")
private String displayName;
/**
 * Both change flags are Strings, not booleans, so callers must compare them as text.
 */
@Expose
@SerializedName("isChangePt")
private String isChangePt;
@Expose
@SerializedName("isRtChange")
private String isRtChange;
@Expose
@SerializedName("routeId")
private String routeId;
@Expose
@SerializedName("routeName")
private String routeName;
@Expose
@SerializedName("routeStopId")
private String routeStopId;
@Expose
@SerializedName("routeType")
private String routeType;
@Expose
@SerializedName("stopId")
private String stopId;
/**
 * The coordinates are Strings and must be parsed before any numeric use. A parse fails on null or
 * on malformed text.
 */
@Expose
@SerializedName("stopLatitude")
private String stopLatitude;
@Expose
@SerializedName("stopLocality")
private String stopLocality;
@Expose
@SerializedName("stopLongitude")
private String stopLongitude;
@Expose
@SerializedName("stopName")
private String stopName;
/**
 * stoppageId, stopId and routeStopId are three separate fields with their own JSON keys. Nothing
 * in this class links or derives one from another.
 */
@Expose
@SerializedName("stoppageId")
private String stoppageId;
public String getDisplayName() {
return displayName;
}

public String getIsChangePt() {
return isChangePt;
}

public String getIsRtChange() {
return isRtChange;
}

public String getRouteId() {
return routeId;
}

public String getRouteName() {
return routeName;
}

public String getRouteStopId() {
return routeStopId;
}

public String getRouteType() {
return routeType;
}

public String getStopId() {
return stopId;
}

public String getStopLatitude() {
return stopLatitude;
}

public String getStopLocality() {
return stopLocality;
}

public String getStopLongitude() {
return stopLongitude;
}

public String getStopName() {
return stopName;
}

public String getStoppageId() {
return stoppageId;
}

public String getTime() {
return time;
}

public String getWalkingLocality() {
return walkingLocality;
}

public String getWalkingLocation() {
return walkingLocation;
}

public void setDisplayName(String displayName) {
this.displayName = displayName;
}

public void setIsChangePt(String isChangePt) {
this.isChangePt = isChangePt;
}

public void setIsRtChange(String isRtChange) {
this.isRtChange = isRtChange;
}

public void setRouteId(String routeId) {
this.routeId = routeId;
}

public void setRouteName(String routeName) {
this.routeName = routeName;
}

public void setRouteStopId(String routeStopId) {
this.routeStopId = routeStopId;
}

public void setRouteType(String routeType) {
this.routeType = routeType;
}

public void setStopId(String stopId) {
this.stopId = stopId;
}

public void setStopLatitude(String stopLatitude) {
this.stopLatitude = stopLatitude;
}

public void setStopLocality(String stopLocality) {
this.stopLocality = stopLocality;
}

public void setStopLongitude(String stopLongitude) {
this.stopLongitude = stopLongitude;
}

public void setStopName(String stopName) {
this.stopName = stopName;
}

public void setStoppageId(String stoppageId) {
this.stoppageId = stoppageId;
}

public void setTime(String time) {
this.time = time;
}

public void setWalkingLocality(String walkingLocality) {
this.walkingLocality = walkingLocality;
}

public void setWalkingLocation(String walkingLocation) {
this.walkingLocation = walkingLocation;
}

/**
 * These four fields have no @Expose or @SerializedName annotations, unlike the stop fields above. They are set
 * only through the constructor or the setters. The layout type is 0 when the no-arg constructor is
 * used.
 */
private int layoutType;
private String walkingLocation;
private String walkingLocality;
private String time;

/**
 * The accessor names use layout_type, but they read and write the layoutType field.
 */
public int getLayout_type() {
return layoutType;
}

public void setLayout_type(int layout_type) {
this.layoutType = layout_type;
}

public TripBusStopsList() {
}


public TripBusStopsList(int layout_type, String walkingLocation, String walkingLocality, String time) {
this.layoutType = layout_type;
this.walkingLocation = walkingLocation;
this.walkingLocality = walkingLocality;
this.time = time;

}

}
