/*
 * Describes one route serving a bus stop: its name, source, destination, route id and the vehicles
 * on it. Gson fills it from JSON, and it is also Parcelable so it can be handed between Android
 * components. The nested vehicle list travels inside the same Parcel, so the VehicleDetail
 * elements must be writable by Parcel as well.
 */
package com.raltebex.best.bestapplication.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteOnBusStop implements Parcelable {

@Expose
@SerializedName("destinationName")
private String destinationName;
@Expose
@SerializedName("name")
private String name;
/**
 * The JSON key is "routeID" with a capital D, while the Java field is routeId; the annotation
 * joins the two.
 */
@Expose
@SerializedName("routeID")
private String routeId;
@Expose
@SerializedName("sourceName")
private String sourceName;
/**
 * Starts as null, so getVehicleDetailsList returns null until Gson or the setter supplies a list;
 * callers must check before iterating.
 */
@Expose
@SerializedName("vehicleDetailsList")
private List<VehicleDetail> vehicleDetailsList = null;


public String getDestinationName() {
return destinationName;
}

public String getName() {
return name;
}

public String getRouteId() {
return routeId;
}

public String getSourceName() {
return sourceName;
}

public List<VehicleDetail> getVehicleDetailsList() {
return vehicleDetailsList;
}

public void setDestinationName(String destinationName) {
this.destinationName = destinationName;
}

public void setName(String name) {
this.name = name;
}

public void setRouteId(String routeId) {
this.routeId = routeId;
}

public void setSourceName(String sourceName) {
this.sourceName = sourceName;
}

public void setVehicleDetailsList(List<VehicleDetail> vehicleDetailsList) {
this.vehicleDetailsList = vehicleDetailsList;
}

/**
 * Order is name, destination name, route id, source name, then the vehicle list. The private
 * Parcel constructor reads them back in this same order, so the two must change together.
 */
@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeString(name);
dest.writeString(destinationName);
dest.writeString(routeId);
dest.writeString(sourceName);
// Parcel.writeList writes each element through writeValue, which throws at runtime for types it
// cannot write. A null list is written as a length of -1.
dest.writeList(vehicleDetailsList);
}

public static final Parcelable.Creator<RouteOnBusStop> CREATOR = new Parcelable.Creator<RouteOnBusStop>() {

public RouteOnBusStop createFromParcel(Parcel in) {
return new RouteOnBusStop(in);

}

public RouteOnBusStop[] newArray(int size) {
return new RouteOnBusStop[size];
}
};

@Override
public int describeContents() {
return 0;
}

private RouteOnBusStop(Parcel in) {
name = in.readString();
destinationName = in.readString();
routeId = in.readString();
sourceName = in.readString();
// Passing VehicleDetail's class loader lets Parcel find and instantiate the element class when it
// is Parcelable. A list written as null comes back as null, and any other list comes back as a new
// ArrayList.
vehicleDetailsList = in.readArrayList(VehicleDetail.class.getClassLoader());
}

}
