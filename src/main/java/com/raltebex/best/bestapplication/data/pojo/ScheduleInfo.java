package com.raltebex.best.bestapplication.data.pojo;

import j2.a_2;
import j2.c_2;

/**
 * Holds one schedule entry. The schedule is kept as a single string, exactly as given, and nothing
 * here parses it.
 */
public class ScheduleInfo {

@a_2
@c_2("displayName")
private String displayName;
@a_2
@c_2("routeId")
private String routeId;
@a_2
@c_2("routeName")
private String routeName;
@a_2
@c_2("routeSchedule")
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
