/*
 * Mutable holder with getters and setters only. Nothing is validated, so unset strings stay null
 * and unset ints stay 0.
 */
package com.raltebex.best.bestapplication.data.pojo;

/**
 * What a bus-arrival reminder needs: the stop to watch, the bus and route, its ETA and the chosen
 * minutes. fromScreen is "track_bus" or "journey_detail" and must be set before setAlarm.
 */
public class AlarmInfo {

    private String stoppageId;
    private String sourceId;
    private String destinationId;
    private String stopName;
    private String routeName;
    private String busRegNo;
    /**
     * Because these are plain ints, 0 is both the unset value and a real value, and a reader
     * cannot tell the two apart.
     */
    private int eta;
    private int alarmTime;
    /**
     * A free-form String, so a typo in either screen name is not caught here.
     */
    private String fromScreen;

    public String getStoppageId() {
        return stoppageId;
    }

    public void setStoppageId(String stoppageId) {
        this.stoppageId = stoppageId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public String getStopName() {
        return stopName;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getBusRegNo() {
        return busRegNo;
    }

    public void setBusRegNo(String busRegNo) {
        this.busRegNo = busRegNo;
    }

    public int getEta() {
        return eta;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public int getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(int alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getFromScreen() {
        return fromScreen;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

}
