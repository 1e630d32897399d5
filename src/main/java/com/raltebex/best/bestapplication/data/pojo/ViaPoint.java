/*
 * Holds one leg of a journey as four strings: a route lat/lon string, the route name, and the
 * hop's source and destination. It implements Parcelable so it can travel inside an Intent or
 * Bundle; writeToParcel and the Parcel constructor must keep the same field order, and Android
 * calls CREATOR to rebuild instances.
 */
package com.raltebex.best.bestapplication.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ViaPoint implements Parcelable {
    String routeLatLon;
    String routeName;
    String hopSource;
    String hopDestination;

    public ViaPoint(String routeLatLon, String routeName, String hopSource, String hopDestination) {
        this.routeLatLon = routeLatLon;
        this.routeName = routeName;
        this.hopSource = hopSource;
        this.hopDestination = hopDestination;
    }

    public String getHopDestination() {
        return hopDestination;
    }

    public String getHopSource() {
        return hopSource;
    }

    public String getRouteLatLon() {
        return routeLatLon;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setHopDestination(String hopDestination) {
        this.hopDestination = hopDestination;
    }

    public void setHopSource(String hopSource) {
        this.hopSource = hopSource;
    }

    public void setRouteLatLon(String routeLatLon) {
        this.routeLatLon = routeLatLon;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Write all fields to the Parcel object
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order routeLatLon, routeName, hopSource, hopDestination is the order the Parcel
        // constructor reads back; a new field must be added at the same position in both.
        dest.writeString(routeLatLon);
        dest.writeString(routeName);
        dest.writeString(hopSource);
        dest.writeString(hopDestination);
    }

    /**
     * Initialize object with parcel data
     */
    protected ViaPoint(Parcel in) {
        // read in same order as write
        routeLatLon = in.readString();
        routeName = in.readString();
        hopSource = in.readString();
        hopDestination = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero states that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR; newArray lets typed arrays of
     * ViaPoint be rebuilt.
     */
    public static final Parcelable.Creator<ViaPoint> CREATOR = new Parcelable.Creator<ViaPoint>() {
        @Override
        public ViaPoint createFromParcel(Parcel in) {
            return new ViaPoint(in);
        }

        @Override
        public ViaPoint[] newArray(int size) {
            return new ViaPoint[size];
        }
    };
}
