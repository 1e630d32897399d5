/*
 * Gathers a lost-property report for sending as JSON: the reporter's contact details, the bus,
 * route and stops travelled between, what was lost with its price, category and description, and
 * when the journey and the loss took place. Gson writes each field under its serialized name;
 * Parcelable lets the same object pass between Android components, with writeToParcel and the
 * private Parcel constructor sharing one order of sixteen values.
 */
package com.raltebex.best.bestapplication.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportLostPropertyRequest implements Parcelable {

    /**
     * Every String defaults to the empty string and the numbers to 0, so each key is written even
     * if its setter is never called; a setter given null makes Gson, by default, drop that key.
     */
    @SerializedName("fullName")
    @Expose
    private String fullName = "";

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo = "";

    @SerializedName("emailId")
    @Expose
    private String emailId = "";

    @SerializedName("busRegNo")
    @Expose
    private String busRegNo = "";

    @SerializedName("routeId")
    @Expose
    private String routeId = "";

    @SerializedName("routeName")
    @Expose
    private String routeName = "";

    @SerializedName("sourceId")
    @Expose
    private String sourceId = "";

    @SerializedName("sourceName")
    @Expose
    private String sourceName = "";

    /**
     * The stop fields use the keys destId and destName, and routeId is a String, so both keys and
     * types differ from FeedbackRequest's.
     */
    @SerializedName("destId")
    @Expose
    private String destId = "";

    @SerializedName("destName")
    @Expose
    private String destName = "";

    @SerializedName("lostItemName")
    @Expose
    private String lostItemName = "";

    /**
     * A double, so a price such as 250.5 keeps its fraction and travels through writeDouble and
     * readDouble.
     */
    @SerializedName("itemPrice")
    @Expose
    private double itemPrice = 0;

    @SerializedName("description")
    @Expose
    private String description = "";

    @SerializedName("journeyStartTime")
    @Expose
    private String journeyStartTime = "";

    /**
     * An int identifier with no range check; an unset category sends 0.
     */
    @SerializedName("categoryId")
    @Expose
    private int categoryId = 0;

    /**
     * Both this date and journeyStartTime are plain text; nothing here parses them or checks their
     * format.
     */
    @SerializedName("lostPropertyDate")
    @Expose
    private String lostPropertyDate = "";

    public String getBusRegNo() {
        return busRegNo;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getDestId() {
        return destId;
    }

    public String getDestName() {
        return destName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFullName() {
        return fullName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public String getJourneyStartTime() {
        return journeyStartTime;
    }

    public String getLostItemName() {
        return lostItemName;
    }

    public String getLostPropertyDate() {
        return lostPropertyDate;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getRouteId() {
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

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setJourneyStartTime(String journeyStartTime) {
        this.journeyStartTime = journeyStartTime;
    }

    public void setLostItemName(String lostItemName) {
        this.lostItemName = lostItemName;
    }

    public void setLostPropertyDate(String lostPropertyDate) {
        this.lostPropertyDate = lostPropertyDate;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRouteId(String routeId) {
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
        // Sixteen values in order: eleven Strings, then itemPrice as a double twelfth, two
        // Strings, categoryId as an int fifteenth and lostPropertyDate last; the reading
        // constructor must match every position and type, since reading a double where a String
        // was written would shift every later field.
        dest.writeString(this.fullName);
        dest.writeString(this.mobileNo);
        dest.writeString(this.emailId);
        dest.writeString(this.busRegNo);
        dest.writeString(this.routeId);
        dest.writeString(this.routeName);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        dest.writeString(this.destId);
        dest.writeString(this.destName);
        dest.writeString(this.lostItemName);
        dest.writeDouble(this.itemPrice);
        dest.writeString(this.description);
        dest.writeString(this.journeyStartTime);
        dest.writeInt(this.categoryId);
        dest.writeString(this.lostPropertyDate);
    }

    /**
     * Keeps the defaults; Gson also uses this constructor if it builds an instance from JSON.
     */
    public ReportLostPropertyRequest() {
    }

    /**
     * Private, so only CREATOR builds an instance from a Parcel; a String written as null comes
     * back null rather than as the empty default.
     */
    private ReportLostPropertyRequest(Parcel in) {
        this.fullName = in.readString();
        this.mobileNo = in.readString();
        this.emailId = in.readString();
        this.busRegNo = in.readString();
        this.routeId = in.readString();
        this.routeName = in.readString();
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.destId = in.readString();
        this.destName = in.readString();
        this.lostItemName = in.readString();
        this.itemPrice = in.readDouble();
        this.description = in.readString();
        this.journeyStartTime = in.readString();
        this.categoryId = in.readInt();
        this.lostPropertyDate = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling; newArray builds typed
     * arrays.
     */
    public static final Parcelable.Creator<ReportLostPropertyRequest> CREATOR = new Parcelable.Creator<ReportLostPropertyRequest>() {
        public ReportLostPropertyRequest createFromParcel(Parcel source) {
            return new ReportLostPropertyRequest(source);
        }

        public ReportLostPropertyRequest[] newArray(int size) {
            return new ReportLostPropertyRequest[size];
        }
    };
}
