/*
 * Gson-mapped record of a route's schedule, holding its display name, id, name and the schedule
 * itself as one string. It has plain getters and setters and no further logic.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleInfo {

@Expose
@SerializedName("displayName")
private String displayName;
@Expose
@SerializedName("routeId")
private String routeId;
@Expose
@SerializedName("routeName")
private String routeName;
/**
 * The whole schedule is kept as a single string. Nothing in this class splits or interprets it.
 */
@Expose
@SerializedName("routeSchedule")
private String routeSchedule;

public String getDisplayName() {
return displayName;
}

public String getRouteId() {
return routeId;
}

public String getRouteName() {
return routeName;
}

public String getRouteSchedule() {
return routeSchedule;
}

public void setDisplayName(String displayName) {
this.displayName = displayName;
}

public void setRouteId(String routeId) {
this.routeId = routeId;
}

public void setRouteName(String routeName) {
this.routeName = routeName;
}

public void setRouteSchedule(String routeSchedule) {
this.routeSchedule = routeSchedule;
}

}
