/*
 * Describes one bus stop as Gson decodes it from JSON: two identifiers, a name, coordinates, a
 * distance, a travel time, a route list string, a locality and a terminal flag. The class is
 * Parcelable. writeToParcel writes each boxed number behind a one-byte presence marker, and the
 * Parcel constructor reads those markers back to decide whether a value follows. The two methods
 * must therefore walk the fields in the same order with the same marker scheme, or every later
 * read is misaligned.
 */
package com.raltebex.best.bestapplication.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearestBusStop implements Parcelable {

    /**
     * There are two identifiers: stopId is an Integer, while stoppageId is a String.
     */
    @SerializedName("stopId")
    @Expose
    private Integer stopId;
    @SerializedName("stoppageId")
    @Expose
    private String stoppageId;
    @SerializedName("stopName")
    @Expose
    private String stopName;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("travelTime")
    @Expose
    private Integer travelTime;
    /**
     * routeList is a single string as sent, not a list type. This class does not split it.
     */
    @SerializedName("routeList")
    @Expose
    private String routeList;
    @SerializedName("locality")
    @Expose
    private String locality;
    /**
     * The terminal flag is stored as an Integer, not a boolean.
     */
    @SerializedName("isTerminal")
    @Expose
    private Integer isTerminal;

    /**
     * *
     * @return
     * The stopId
     */
    public Integer getStopId() {
        return stopId;
    }

    /**
     * *
     * @param stopId
     * The stopId
     */
    public void setStopId(Integer stopId) {
        this.stopId = stopId;
    }

    /**
     * *
     * @return
     * The stoppageId
     */
    public String getStoppageId() {
        return stoppageId;
    }

    /**
     * *
     * @param stoppageId
     * The stoppageId
     */
    public void setStoppageId(String stoppageId) {
        this.stoppageId = stoppageId;
    }

    /**
     * *
     * @return
     * The stopName
     */
    public String getStopName() {
        return stopName;
    }

    /**
     * *
     * @param stopName
     * The stopName
     */
    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    /**
     * *
     * @return
     * The latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * *
     * @param latitude
     * The latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * *
     * @return
     * The longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * *
     * @param longitude
     * The longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * *
     * @return
     * The distance
     */
    public Double getDistance() {
        return distance;
    }

    /**
     * *
     * @param distance
     * The distance
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }


    public Integer getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(Integer travelTime) {
        this.travelTime = travelTime;
    }

    /**
     * *
     * @return
     * The routeList
     */
    public String getRouteList() {
        return routeList;
    }

    /**
     * *
     * @param routeList
     * The routeList
     */
    public void setRouteList(String routeList) {
        this.routeList = routeList;
    }

    /**
     * *
     * @return
     * The locality
     */
    public String getLocality() {
        return locality;
    }

    /**
     * *
     * @param locality
     * The locality
     */
    public void setLocality(String locality) {
        this.locality = locality;
    }

    /**
     * *
     * @return
     * The isTerminal
     */
    public Integer getIsTerminal() {
        return isTerminal;
    }

    /**
     * *
     * @param isTerminal
     * The isTerminal
     */
    public void setIsTerminal(int isTerminal) {
        this.isTerminal = isTerminal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null Strings can go straight to writeString. A boxed number needs a marker byte first: 0
     * means null and nothing follows, 1 means the value follows. For example, stopId=null,
     * stoppageId="A" and latitude=19.0 write the byte 0, the string "A", the stopName string, then
     * the byte 1 and the double 19.0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.stopId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.stopId);
        }
        dest.writeString(this.stoppageId);
        dest.writeString(this.stopName);
        if (this.latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.latitude);
        }
        if (this.longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.longitude);
        }
        if (this.distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.distance);
        }
        if (this.travelTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.travelTime);
        }
        dest.writeString(this.routeList);
        dest.writeString(this.locality);
        if (this.isTerminal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isTerminal);
        }
    }

    /**
     * A no-argument constructor that leaves every field null.
     */
    public NearestBusStop() {
    }

    /**
     * Mirrors writeToParcel step by step. Each readByte consumes the marker, and only on 1 is the
     * following int or double read. Reading a value after a 0 marker would consume bytes that
     * belong to the next field.
     */
    protected NearestBusStop(Parcel in) {
        if (in.readByte() == 0) {
            this.stopId = null;
        } else {
            this.stopId = in.readInt();
        }
        this.stoppageId = in.readString();
        this.stopName = in.readString();
        if (in.readByte() == 0) {
            this.latitude = null;
        } else {
            this.latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.longitude = null;
        } else {
            this.longitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.distance = null;
        } else {
            this.distance = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.travelTime = null;
        } else {
            this.travelTime = in.readInt();
        }
        this.routeList = in.readString();
        this.locality = in.readString();
        if (in.readByte() == 0) {
            this.isTerminal = null;
        } else {
            this.isTerminal = in.readInt();
        }
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild a NearestBusStop
     * through the Parcel constructor. newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<NearestBusStop> CREATOR = new Parcelable.Creator<NearestBusStop>() {
        @Override
        public NearestBusStop createFromParcel(Parcel source) {
            return new NearestBusStop(source);
        }

        @Override
        public NearestBusStop[] newArray(int size) {
            return new NearestBusStop[size];
        }
    };
}
