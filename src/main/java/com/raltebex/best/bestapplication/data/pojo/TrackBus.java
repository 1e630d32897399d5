/*
 * Holds the state of a bus trip the user picked or is tracking. This covers source and destination
 * names and ids, route names and type, bus number and type, fare, rating, several date and time
 * strings, and two flags. It is Parcelable, so a whole trip can move between Android components.
 * Nothing else connects the fields, and every value is filled through the setters.
 */
package com.raltebex.best.bestapplication.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackBus implements Parcelable {
private String source;
private String destination;
private String dateTime;
private String fare;
private String rating;
private String routeId;
private String time;
private String busNo;

/**
 * Every string starts null and both flags start false until the setters are called.
 */
public TrackBus() {
}

public String getBusNo() {
return busNo;
}

public String getBusType() {
return busType;
}

public String getDate() {
return date;
}

/**
 * The fields declared from here on are spread through the class but are part of the same Parcel
 * layout as those above. Each one must be written in writeToParcel and read in the Parcel
 * constructor.
 */
private String busType;

private String sourceId;
private String destinationId;
private String routeDisplayName;
private String date;

public String getRouteDisplayName() {
return routeDisplayName;
}

public String getRouteName() {
return routeName;
}

public String getRouteType() {
return routeType;
}

private String	routeName;
private String	routeType;

public String getDateTime() {
return dateTime;
}

public String getDestination() {
return destination;
}

public String getDestinationId() {
return destinationId;
}

public String getFare() {
return fare;
}

public String getRating() {
return rating;
}

public String getRouteId() {
return routeId;
}

public String getSource() {
return source;
}

public String getSourceId() {
return sourceId;
}

public String getTime() {
return time;
}

public boolean isInTracking() {
return inTracking;
}

/**
 * Reports the journey flag. It changes only through setJourneyInvoked or when the object is
 * rebuilt from a Parcel.
 */
public boolean isJourneyInvoked() {
return isJourneyInvoked;
}

public void setBusNo(String busNo) {
this.busNo = busNo;
}

public void setBusType(String busType) {
this.busType = busType;
}

public void setDate(String date) {
this.date = date;
}

public void setDateTime(String dateTime) {
this.dateTime = dateTime;
}

public void setDestination(String destination) {
this.destination = destination;
}

public void setDestinationId(String destinationId) {
this.destinationId = destinationId;
}

public void setFare(String fare) {
this.fare = fare;
}

public void setInTracking(boolean inTracking) {
this.inTracking = inTracking;
}

public void setJourneyInvoked(boolean journeyInvoked) {
isJourneyInvoked = journeyInvoked;
}

public void setRating(String rating) {
this.rating = rating;
}

public void setRouteDisplayName(String routeDisplayName) {
this.routeDisplayName = routeDisplayName;
}

public void setRouteId(String routeId) {
this.routeId = routeId;
}

public void setRouteName(String routeName) {
this.routeName = routeName;
}

public void setRouteType(String routeType) {
this.routeType = routeType;
}

public void setSource(String source) {
this.source = source;
}

public void setSourceId(String sourceId) {
this.sourceId = sourceId;
}

public void setTime(String time) {
this.time = time;
}

/**
 * Both flags default to false, so a TrackBus built with the no-arg constructor reports no journey
 * and no tracking.
 */
private boolean isJourneyInvoked = false;
private boolean inTracking = false;


@Override
public int describeContents() {
return 0;
}

/**
 * Writes fifteen strings and then two bytes. The protected Parcel constructor reads them back in
 * exactly this sequence, so adding, removing or reordering a field means changing both methods the
 * same way, or later fields are read into the wrong slots.
 */
@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeString(source);
dest.writeString(destination);
dest.writeString(dateTime);
dest.writeString(fare);
dest.writeString(rating);
dest.writeString(routeId);
dest.writeString(time);
dest.writeString(busNo);
dest.writeString(busType);
dest.writeString(sourceId);
dest.writeString(destinationId);
dest.writeString(routeDisplayName);
dest.writeString(date);
dest.writeString(routeName);
dest.writeString(routeType);
// Each boolean is stored as one byte, 1 for true and 0 for false, and read back as a non-zero
// test. So true becomes 1 and is read as true.
dest.writeByte((byte) (isJourneyInvoked ? 1 : 0));
dest.writeByte((byte) (inTracking ? 1 : 0));
}

public static final Creator<TrackBus> CREATOR = new Creator<TrackBus>() {
@Override
public TrackBus createFromParcel(Parcel in) {
return new TrackBus(in);
}

@Override
public TrackBus[] newArray(int size) {
return new TrackBus[size];
}
};

/**
 * Rebuilds an instance for CREATOR. It must read in the same order as writeToParcel.
 */
protected TrackBus(Parcel in) {
source = in.readString();
destination = in.readString();
dateTime = in.readString();
fare = in.readString();
rating = in.readString();
routeId = in.readString();
time = in.readString();
busNo = in.readString();
busType = in.readString();
sourceId = in.readString();
destinationId = in.readString();
routeDisplayName = in.readString();
date = in.readString();
routeName = in.readString();
routeType = in.readString();
isJourneyInvoked = in.readByte() != 0;
inTracking = in.readByte() != 0;
}
}
