/*
 * Carries one row of route detail: a layout type, two time strings, a bus number and an occupancy
 * count. It can pass between Android components as a Parcelable. There are no setters, so the
 * values are fixed by whichever constructor built the object.
 */
package com.raltebex.best.bestapplication.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteDetail implements Parcelable {

private int layout_type;
private String time;
private String travelTime;
private String busNo;
private int busOccupancy;

public String getBusNo() {
return busNo;
}

public int getBusOccupancy() {
return busOccupancy;
}

public int getLayout_type() {
return layout_type;
}

public String getTime() {
return time;
}

public String getTravelTime() {
return travelTime;
}


/**
 * Writes the fields in the order layout_type, time, travelTime, busNo, busOccupancy. The private
 * Parcel constructor reads them back in exactly this order, so a change to one needs the same
 * change to the other.
 */
@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeInt(layout_type);
dest.writeString(time);
dest.writeString(travelTime);
dest.writeString(busNo);
dest.writeInt(busOccupancy);
}

public static final Parcelable.Creator<RouteDetail> CREATOR = new Parcelable.Creator<RouteDetail>() {

public RouteDetail createFromParcel(Parcel in) {
return new RouteDetail(in);

}

public RouteDetail[] newArray(int size) {
return new RouteDetail[size];
}
};

@Override
public int describeContents() {
return 0;
}

public RouteDetail(int layout_type, String time, String travelTime, String busNo, int busOccupancy) {
this.layout_type = layout_type;
this.time = time;
this.travelTime = travelTime;
this.busNo = busNo;
this.busOccupancy = busOccupancy;
}

/**
 * Used only through CREATOR to rebuild an instance from a Parcel.
 */
private RouteDetail(Parcel in) {
layout_type = in.readInt();
time = in.readString();
travelTime = in.readString();
busNo = in.readString();
busOccupancy = in.readInt();
}

}
