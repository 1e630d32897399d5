/*
 * Holds the arrival estimate for a bus at a source stop, as Gson maps it from JSON. It covers the
 * bus registration, source and destination stop ids, eta, a terminal flag, journey start time,
 * location text and coordinates, occupancy, passenger and bus-type strings. The numeric fields are
 * boxed, so each one is null when its key is missing. The stop ids can be reached through two
 * spellings of accessor.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SourceStoppageETA {

@Expose
@SerializedName("busRegNo")
private String busRegNo;
/**
 * The JSON key "dStoppageId" maps to this field. Both getDStoppageId/setDStoppageId and
 * getdStoppageId/setdStoppageId read and write this same field.
 */
@Expose
@SerializedName("dStoppageId")
private String dStoppageId;
/**
 * A boxed Integer that is null when "eta" is absent, so check it before unboxing or doing
 * arithmetic.
 */
@Expose
@SerializedName("eta")
private Integer eta;
/**
 * The terminal flag comes as an Integer, not a Boolean, so callers must compare it with a number.
 * Like eta, it is null when the key is missing.
 */
@Expose
@SerializedName("isTerminal")
private Integer isTerminal;
@Expose
@SerializedName("journeyStartTime")
private String journeyStartTime;

@Expose
@SerializedName("location")
private String location;

/**
 * The coordinates are boxed Doubles, unlike the string coordinates in the other classes here.
 * Either one may be null if its key is absent.
 */
@Expose
@SerializedName("locationLat")
private Double locationLat;

@Expose
@SerializedName("locationLong")
private Double locationLong;

/**
 * Occupancy and passengers are kept as raw strings, and no numeric conversion happens in this
 * class.
 */
@Expose
@SerializedName("occupancy")
private String occupancy;
@Expose
@SerializedName("passengers")
private String passengers;
@Expose
@SerializedName("routeId")
private String routeId;
@Expose
@SerializedName("sStoppageId")
private String sStoppageId;
@Expose
@SerializedName("typeOfBuses")
private String typeOfBuses;

public String getBusRegNo() {
return busRegNo;
}

public String getDStoppageId() {
return dStoppageId;
}

public Integer getEta() {
return eta;
}

public Integer getIsTerminal() {
return isTerminal;
}

public String getJourneyStartTime() {
return journeyStartTime;
}

public String getLocation() {
return location;
}

public Double getLocationLat() {
return locationLat;
}

public Double getLocationLong() {
return locationLong;
}

public String getOccupancy() {
return occupancy;
}

public String getPassengers() {
return passengers;
}

public String getRouteId() {
return routeId;
}

public String getSStoppageId() {
return sStoppageId;
}

public String getTypeOfBuses() {
return typeOfBuses;
}

/**
 * Returns the same field as getDStoppageId, so either getter sees the value set by either setter.
 */
public String getdStoppageId() {
return dStoppageId;
}

/**
 * Returns the same field as getSStoppageId.
 */
public String getsStoppageId() {
return sStoppageId;
}

public void setBusRegNo(String busRegNo) {
this.busRegNo = busRegNo;
}

public void setDStoppageId(String dStoppageId) {
this.dStoppageId = dStoppageId;
}

public void setEta(Integer eta) {
this.eta = eta;
}

public void setIsTerminal(Integer isTerminal) {
this.isTerminal = isTerminal;
}

public void setJourneyStartTime(String journeyStartTime) {
this.journeyStartTime = journeyStartTime;
}

public void setLocation(String location) {
this.location = location;
}

public void setLocationLat(Double locationLat) {
this.locationLat = locationLat;
}

public void setLocationLong(Double locationLong) {
this.locationLong = locationLong;
}

public void setOccupancy(String occupancy) {
this.occupancy = occupancy;
}

public void setPassengers(String passengers) {
this.passengers = passengers;
}

public void setRouteId(String routeId) {
this.routeId = routeId;
}

public void setSStoppageId(String sStoppageId) {
this.sStoppageId = sStoppageId;
}

public void setTypeOfBuses(String typeOfBuses) {
this.typeOfBuses = typeOfBuses;
}

public void setdStoppageId(String dStoppageId) {
this.dStoppageId = dStoppageId;
}

public void setsStoppageId(String sStoppageId) {
this.sStoppageId = sStoppageId;
}
}
