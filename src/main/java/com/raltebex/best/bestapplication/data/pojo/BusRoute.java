/*
 * Holds one hop of a bus trip as Gson decodes it from JSON: the stop where the hop starts, the
 * route taken, the stop where it ends, plus distance, two time strings and the coordinates of both
 * stops. Gson matches each JSON key to the field named in its @SerializedName. @Expose marks every
 * field as included when the Gson instance is set to honour that annotation. The object also moves
 * between Android components as a Parcelable. writeToParcel flattens the fields, and CREATOR
 * rebuilds them through the Parcel constructor, so those two must list the fields in the same
 * order.
 */
package com.raltebex.best.bestapplication.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusRoute implements Parcelable {

    /**
     * The source stop has an id and a name. Together with the destination pair further down, it
     * marks the two ends of this hop.
     */
    @SerializedName("hopSourceStoppageId")
    @Expose
    private String hopSourceStoppageId;
    @SerializedName("hopSourceStoppageName")
    @Expose
    private String hopSourceStoppageName;
    @SerializedName("viaRouteId")
    @Expose
    private String viaRouteId;
    @SerializedName("viaRouteName")
    @Expose
    private String viaRouteName;
    @SerializedName("viaRouteDisplayName")
    @Expose
    private String viaRouteDisplayName;
    @SerializedName("viaRouteNameAlias")
    @Expose
    private String viaRouteNameAlias;
    @SerializedName("hopDestinationStoppageId")
    @Expose
    private String hopDestinationStoppageId;
    @SerializedName("hopDestinationStoppageName")
    @Expose
    private String hopDestinationStoppageName;
    /**
     * A boxed Double rather than double, so a key missing from the JSON leaves null instead of
     * 0.0. The unit is whatever the JSON carries.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    /**
     * Both time values stay as the strings the JSON sent. Nothing in this class parses or checks
     * them.
     */
    @SerializedName("travelTime")
    @Expose
    private String travelTime;
    @SerializedName("startFromHopTime")
    @Expose
    private String startFromHopTime;
    /**
     * The four coordinates are boxed like distance, so any of them can be null when absent. Code
     * reading them must check for null before unboxing.
     */
    @SerializedName("hopSourceStoppageLat")
    @Expose
    private Double hopSourceStoppageLat;
    @SerializedName("hopSourceStoppageLong")
    @Expose
    private Double hopSourceStoppageLong;
    @SerializedName("hopDestinationStoppageLat")
    @Expose
    private Double hopDestinationStoppageLat;
    @SerializedName("hopDestinationStoppageLong")
    @Expose
    private Double hopDestinationStoppageLong;



    /**
     * Copies all fifteen fields through the source's getters. Strings and Doubles cannot change,
     * so sharing them is harmless: a later setter on either object replaces only its own
     * reference. A null argument throws NullPointerException at the first getter call.
     */
    public BusRoute(BusRoute busRoute){
        this.hopSourceStoppageId = busRoute.getHopSourceStoppageId();
        this.hopSourceStoppageName = busRoute.getHopSourceStoppageName();
        this.viaRouteId = busRoute.getViaRouteId();
        this.viaRouteName = busRoute.getViaRouteName();
        this.viaRouteDisplayName = busRoute.getViaRouteDisplayName();
        this.viaRouteNameAlias = busRoute.getViaRouteNameAlias();
        this.hopDestinationStoppageId = busRoute.getHopDestinationStoppageId();
        this.hopDestinationStoppageName = busRoute.getHopDestinationStoppageName();
        this.distance = busRoute.getDistance();
        this.travelTime = busRoute.getTravelTime();
        this.startFromHopTime = busRoute.getStartFromHopTime();
        this.hopSourceStoppageLat = busRoute.getHopSourceStoppageLat();
        this.hopSourceStoppageLong = busRoute.getHopSourceStoppageLong();
        this.hopDestinationStoppageLat = busRoute.getHopDestinationStoppageLat();
        this.hopDestinationStoppageLong = busRoute.getHopDestinationStoppageLong();
    }

    /**
     * Each getter returns the stored value unchanged, including null when the JSON lacked the key.
     */
    public Double getDistance() {
        return distance;
    }

    public String getHopDestinationStoppageId() {
        return hopDestinationStoppageId;
    }

    public Double getHopDestinationStoppageLat() {
        return hopDestinationStoppageLat;
    }

    public Double getHopDestinationStoppageLong() {
        return hopDestinationStoppageLong;
    }

    public String getHopDestinationStoppageName() {
        return hopDestinationStoppageName;
    }

    public String getHopSourceStoppageId() {
        return hopSourceStoppageId;
    }

    public Double getHopSourceStoppageLat() {
        return hopSourceStoppageLat;
    }

    public Double getHopSourceStoppageLong() {
        return hopSourceStoppageLong;
    }

    public String getHopSourceStoppageName() {
        return hopSourceStoppageName;
    }

    public String getStartFromHopTime() {
        return startFromHopTime;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public String getViaRouteDisplayName() {
        return viaRouteDisplayName;
    }

    public String getViaRouteId() {
        return viaRouteId;
    }

    public String getViaRouteName() {
        return viaRouteName;
    }

    public String getViaRouteNameAlias() {
        return viaRouteNameAlias;
    }

    /**
     * Each setter replaces one field with no check, and null is accepted.
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setHopDestinationStoppageId(String hopDestinationStoppageId) {
        this.hopDestinationStoppageId = hopDestinationStoppageId;
    }

    public void setHopDestinationStoppageLat(Double hopDestinationStoppageLat) {
        this.hopDestinationStoppageLat = hopDestinationStoppageLat;
    }

    public void setHopDestinationStoppageLong(Double hopDestinationStoppageLong) {
        this.hopDestinationStoppageLong = hopDestinationStoppageLong;
    }

    public void setHopDestinationStoppageName(String hopDestinationStoppageName) {
        this.hopDestinationStoppageName = hopDestinationStoppageName;
    }

    public void setHopSourceStoppageId(String hopSourceStoppageId) {
        this.hopSourceStoppageId = hopSourceStoppageId;
    }

    public void setHopSourceStoppageLat(Double hopSourceStoppageLat) {
        this.hopSourceStoppageLat = hopSourceStoppageLat;
    }

    public void setHopSourceStoppageLong(Double hopSourceStoppageLong) {
        this.hopSourceStoppageLong = hopSourceStoppageLong;
    }

    public void setHopSourceStoppageName(String hopSourceStoppageName) {
        this.hopSourceStoppageName = hopSourceStoppageName;
    }

    public void setStartFromHopTime(String startFromHopTime) {
        this.startFromHopTime = startFromHopTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public void setViaRouteDisplayName(String viaRouteDisplayName) {
        this.viaRouteDisplayName = viaRouteDisplayName;
    }

    public void setViaRouteId(String viaRouteId) {
        this.viaRouteId = viaRouteId;
    }

    public void setViaRouteName(String viaRouteName) {
        this.viaRouteName = viaRouteName;
    }

    public void setViaRouteNameAlias(String viaRouteNameAlias) {
        this.viaRouteNameAlias = viaRouteNameAlias;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that Parcel has to
     * treat apart.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values without names, so this order is the format: eight strings, distance,
     * two strings, then the four coordinates. The Parcel constructor must read in exactly this
     * sequence, so adding or moving a field means changing both places. The Doubles go as values,
     * so a null one (missing from the JSON) comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hopSourceStoppageId);
        dest.writeString(this.hopSourceStoppageName);
        dest.writeString(this.viaRouteId);
        dest.writeString(this.viaRouteName);
        dest.writeString(this.viaRouteDisplayName);
        dest.writeString(this.viaRouteNameAlias);
        dest.writeString(this.hopDestinationStoppageId);
        dest.writeString(this.hopDestinationStoppageName);
        dest.writeValue(this.distance);
        dest.writeString(this.travelTime);
        dest.writeString(this.startFromHopTime);
        dest.writeValue(this.hopSourceStoppageLat);
        dest.writeValue(this.hopSourceStoppageLong);
        dest.writeValue(this.hopDestinationStoppageLat);
        dest.writeValue(this.hopDestinationStoppageLong);
    }

    /**
     * Rebuilds an instance by reading values in the exact sequence writeToParcel wrote them.
     * readString gives back null for a string that was written as null.
     */
    protected BusRoute(Parcel in) {
        this.hopSourceStoppageId = in.readString();
        this.hopSourceStoppageName = in.readString();
        this.viaRouteId = in.readString();
        this.viaRouteName = in.readString();
        this.viaRouteDisplayName = in.readString();
        this.viaRouteNameAlias = in.readString();
        this.hopDestinationStoppageId = in.readString();
        this.hopDestinationStoppageName = in.readString();
        // writeValue tagged the value with its type, so readValue returns a Double or null. The
        // cast is needed because readValue returns Object.
        this.distance = (Double) in.readValue(Double.class.getClassLoader());
        this.travelTime = in.readString();
        this.startFromHopTime = in.readString();
        this.hopSourceStoppageLat = (Double) in.readValue(Double.class.getClassLoader());
        this.hopSourceStoppageLong = (Double) in.readValue(Double.class.getClassLoader());
        this.hopDestinationStoppageLat = (Double) in.readValue(Double.class.getClassLoader());
        this.hopDestinationStoppageLong = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling. Renaming or
     * removing it makes reading a BusRoute from a Parcel fail.
     */
    public static final Creator<BusRoute> CREATOR = new Creator<BusRoute>() {
        @Override
        public BusRoute createFromParcel(Parcel source) {
            return new BusRoute(source);
        }

        @Override
        public BusRoute[] newArray(int size) {
            return new BusRoute[size];
        }
    };
}
