package com.raltebex.best.bestapplication.data.pojo;

import j2.a_2;
import j2.c_2;

/**
 * The numeric fields are boxed, so an unset value is null rather than 0. Check them before
 * unboxing.
 */
public class SourceStoppageETA {

@a_2
@c_2("busRegNo")
private String busRegNo;
@a_2
@c_2("dStoppageId")
private String dStoppageId;
@a_2
@c_2("eta")
private Integer eta;
/**
 * This is an Integer, not a boolean. Callers must compare it against a number, and null is
 * possible.
 */
@a_2
@c_2("isTerminal")
private Integer isTerminal;
@a_2
@c_2("journeyStartTime")
private String journeyStartTime;

@a_2
@c_2("location")
private String location;

/**
 * The coordinates are Doubles, while location is a free string. Nothing here ties the two
 * together.
 */
@a_2
@c_2("locationLat")
private Double locationLat;

@a_2
@c_2("locationLong")
private Double locationLong;

@a_2
@c_2("occupancy")
private String occupancy;
@a_2
@c_2("passengers")
private String passengers;
@a_2
@c_2("routeId")
private String routeId;
@a_2
@c_2("sStoppageId")
private String sStoppageId;
@a_2
@c_2("typeOfBuses")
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
 * These two lower-case accessors read and write the same fields as getDStoppageId/getSStoppageId
 * and their setters. Either pair can be used, and they never diverge.
 */
public String getdStoppageId() {
return dStoppageId;
}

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
