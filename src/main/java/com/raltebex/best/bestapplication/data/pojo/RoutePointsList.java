/*
 * Holds one route's path as Gson maps it from JSON: display name, route name, id, type, a sequence
 * number and a list of path points kept as strings. The accessors only read and write these
 * fields, and no parsing of the points happens here.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoutePointsList {

@Expose
@SerializedName("displayName")
private String displayName;
/**
 * Null until set or deserialized. Each point is a raw string, and any splitting into coordinates
 * is left to the caller.
 */
@Expose
@SerializedName("pathSlotPointsList")
private List<String> pathSlotPointsList = null;
/**
 * Both the JSON key and the field are spelled "routName", so the two spellings must stay as they
 * are for the mapping to work.
 */
@Expose
@SerializedName("routName")
private String routName;
@Expose
@SerializedName("routeId")
private String routeId;
/**
 * This is a boxed Integer, so it is null when the JSON has no "routeSeqNumber". Unboxing it
 * without a check would throw a NullPointerException.
 */
@Expose
@SerializedName("routeSeqNumber")
private Integer routeSeqNumber;
@Expose
@SerializedName("routeType")
private String routeType;

public String getDisplayName() {
return displayName;
}

public List<String> getPathSlotPointsList() {
return pathSlotPointsList;
}

public String getRoutName() {
return routName;
}

public String getRouteId() {
return routeId;
}

public Integer getRouteSeqNumber() {
return routeSeqNumber;
}

public String getRouteType() {
return routeType;
}

public void setDisplayName(String displayName) {
this.displayName = displayName;
}

public void setPathSlotPointsList(List<String> pathSlotPointsList) {
this.pathSlotPointsList = pathSlotPointsList;
}

public void setRoutName(String routName) {
this.routName = routName;
}

public void setRouteId(String routeId) {
this.routeId = routeId;
}

public void setRouteSeqNumber(Integer routeSeqNumber) {
this.routeSeqNumber = routeSeqNumber;
}

public void setRouteType(String routeType) {
this.routeType = routeType;
}

}
