/*
 * Collects a passenger's feedback for sending as JSON: who sent it, the bus and route, the source
 * and destination stops, the comments and when the journey started. Gson writes each field under
 * its serialized name; Parcelable lets the same object pass between Android components, with
 * writeToParcel and the private Parcel constructor keeping the fields in one shared order.
 */
package com.raltebex.best.bestapplication.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackRequest implements Parcelable {

    /**
     * Every String starts as the empty string and routeId as 0, so a request with no setters
     * called still writes each key with an empty value; a setter given null makes Gson, by
     * default, leave that key out.
     */
    @SerializedName("fullName")
    @Expose
    private String fullName = "";

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo = "";

    @SerializedName("busRegNo")
    @Expose
    private String busRegNo = "";

    /**
     * routeId is an int here, written with writeInt, while every other field is a String.
     */
    @SerializedName("routeId")
    @Expose
    private int routeId = 0;

    @SerializedName("routeName")
    @Expose
    private String routeName = "";

    @SerializedName("sourceId")
    @Expose
    private String sourceId = "";

    @SerializedName("sourceName")
    @Expose
    private String sourceName = "";

    @SerializedName("destinationId")
    @Expose
    private String destinationId = "";

    @SerializedName("destinationName")
    @Expose
    private String destinationName = "";

    @SerializedName("comments")
    @Expose
    private String comments = "";
    @SerializedName("journeyStartTime")
    @Expose
    private String journeyStartTime = "";


    public String getBusRegNo() {
        return busRegNo;
    }

    public String getComments() {
        return comments;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getJourneyStartTime() {
        return journeyStartTime;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setBusRegNo(String busRegNo) {
        this.busRegNo = busRegNo;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setJourneyStartTime(String journeyStartTime) {
        this.journeyStartTime = journeyStartTime;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven values go out in this order, with the int fourth; the constructor below must read
        // them in the very same order and with the same types, or each later read picks up bytes
        // that belong to another field.
        dest.writeString(this.fullName);
        dest.writeString(this.mobileNo);
        dest.writeString(this.busRegNo);
        dest.writeInt(this.routeId);
        dest.writeString(this.routeName);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        dest.writeString(this.destinationId);
        dest.writeString(this.destinationName);
        // writeString keeps null as null, so a field set to null comes back null after a round
        // trip, not as the empty-string default.
        dest.writeString(comments);
        dest.writeString(journeyStartTime);
    }

    /**
     * Keeps the empty defaults; Gson also uses this constructor if it builds an instance from
     * JSON.
     */
    public FeedbackRequest() {
    }

    /**
     * Private, so only CREATOR rebuilds an instance from a Parcel.
     */
    private FeedbackRequest(Parcel in) {
        this.fullName = in.readString();
        this.mobileNo = in.readString();
        this.busRegNo = in.readString();
        this.routeId = in.readInt();
        this.routeName = in.readString();
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.destinationId = in.readString();
        this.destinationName = in.readString();
        this.comments = in.readString();
        this.journeyStartTime = in.readString();
    }

    public static final Parcelable.Creator<FeedbackRequest> CREATOR = new Parcelable.Creator<FeedbackRequest>() {
        public FeedbackRequest createFromParcel(Parcel source) {
            return new FeedbackRequest(source);
        }

        public FeedbackRequest[] newArray(int size) {
            return new FeedbackRequest[size];
        }
    };
}
