/*
 * Gathers a maintenance request for sending as JSON: the reporter's name and number, the bus and
 * route, a numeric request type and free-text details. Gson writes each field under its serialized
 * name, and Parcelable lets the object pass between Android components, with writeToParcel and the
 * Parcel constructor sharing one field order.
 */
package com.raltebex.best.bestapplication.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaintenanceRequest implements Parcelable {
    /**
     * No field here has a default, so each String stays null until set, and Gson by default leaves
     * null fields out of the JSON it writes.
     */
    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("busRegNo")
    @Expose
    private String busRegNo;

    /**
     * routeId is a String here, unlike the int routeId in FeedbackRequest.
     */
    @SerializedName("routeId")
    @Expose
    private String routeId;

    @SerializedName("routeName")
    @Expose
    private String routeName;

    /**
     * An int, so it is 0 until set and is always present in the JSON.
     */
    @SerializedName("requestTypeId")
    @Expose
    private int requestTypeId;

    @SerializedName("details")
    @Expose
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
     * Reads seven values in the order writeToParcel writes them, with requestTypeId as the only
     * int, sixth; being protected, subclasses can call it too.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order or adding a field requires the same change in the Parcel constructor
        // above.
        dest.writeString(fullName);
        dest.writeString(mobileNo);
        dest.writeString(busRegNo);
        dest.writeString(routeId);
        dest.writeString(routeName);
        dest.writeInt(requestTypeId);
        dest.writeString(details);
    }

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
