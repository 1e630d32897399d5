/*
 * An immutable pair of stop name and message, both set once in the constructor; only the stop name
 * has a getter.
 */
package com.raltebex.best.bestapplication.data.pojo;

/**
 * An active bus-arrival reminder shown in the notifications list: the stop it watches.
 */
public class Alert {

    private String stopName;
    private String message;

    public Alert(String stopName, String message) {
        this.stopName = stopName;
        this.message = message;
    }

    public String getStopName() {
        return stopName;
    }

}
