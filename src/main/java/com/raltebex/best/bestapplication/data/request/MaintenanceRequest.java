package com.raltebex.best.bestapplication.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import j2.a_2;
import j2.c_2;

/**
 * No field has an initializer, so every String starts as null and requestTypeId starts at 0.
 */
public class MaintenanceRequest implements Parcelable {
    @c_2("fullName")
    @a_2
    private String fullName;

    @c_2("mobileNo")
    @a_2
    private String mobileNo;

    @c_2("busRegNo")
    @a_2
    private String busRegNo;

    /**
     * Held as a String here, while FeedbackRequest uses an int for the same key.
     */
    @c_2("routeId")
    @a_2
    private String routeId;

    @c_2("routeName")
    @a_2
    private String routeName;

    @c_2("requestTypeId")
    @a_2
    private int requestTypeId;

    @c_2("details")
    @a_2
    private String details;

    public MaintenanceRequest() {
    }

    public String getBusRegNo() {
        return busRegNo;
    }

    public String getDetails() {
        return details;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getRequestTypeId() {
        return requestTypeId;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setBusRegNo(String busRegNo) {
        this.busRegNo = busRegNo;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRequestTypeId(int requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Reads in the order writeToParcel writes: five strings, the int requestTypeId, then details.
     * Moving requestTypeId in one method but not the other shifts every later read.
     */
    protected MaintenanceRequest(Parcel in) {
        fullName = in.readString();
        mobileNo = in.readString();
        busRegNo = in.readString();
        routeId = in.readString();
        routeName = in.readString();
        requestTypeId = in.readInt();
        details = in.readString();
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(mobileNo);
        dest.writeString(busRegNo);
        dest.writeString(routeId);
        dest.writeString(routeName);
        dest.writeInt(requestTypeId);
        dest.writeString(details);
    }

    /**
     * Android requires this public static final CREATOR field to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<MaintenanceRequest> CREATOR = new Parcelable.Creator<MaintenanceRequest>() {
        @Override
        public MaintenanceRequest createFromParcel(Parcel in) {
            return new MaintenanceRequest(in);
        }

        @Override
        public MaintenanceRequest[] newArray(int size) {
            return new MaintenanceRequest[size];
        }
    };
}
