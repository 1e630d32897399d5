/*
 * Holds one route's progress as Gson fills it from a JSON reply: the stops with their ETAs, the
 * vehicles on the route, the route's points, and its name, id, type and end stop names. Each field
 * maps to the JSON key named in its @SerializedName, and the fields inherited from
 * ResponseDataMaster are filled in the same parse. Each getter returns the stored object itself,
 * so a list that a caller changes is also changed inside this response. A key missing from the
 * JSON leaves its field null, so callers must check a value before using it.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.AllBusStopsWithETum;
import com.raltebex.best.bestapplication.data.pojo.VehicleList;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <b><BusProgressResponse class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class BusProgressResponse extends ResponseDataMaster implements Serializable {

    /**
     * This class is Serializable, so Java serialization of an instance also writes the elements of
     * this list and of the other lists. AllBusStopsWithETum, VehicleList and the other element
     * types must therefore be serializable, or writing fails with NotSerializableException.
     */
    @SerializedName("allBusStopsWithETA")
    @Expose
    private List<AllBusStopsWithETum> allBusStopsWithETA = null;
    @SerializedName("routeDestinationStopName")
    @Expose
    private String routeDestinationStopName;
    @SerializedName("routeDisplayName")
    @Expose
    private String routeDisplayName;
    @SerializedName("routeId")
    @Expose
    private String routeId;
    @SerializedName("routeName")
    @Expose
    private String routeName;
    @SerializedName("routeOriginStopName")
    @Expose
    private String routeOriginStopName;
    @SerializedName("routeType")
    @Expose
    private String routeType;
    @SerializedName("vehicleList")
    @Expose
    private List<VehicleList> vehicleList = null;
    /**
     * The route points come as plain strings, and this class does no parsing of them, so their
     * format is whatever the server sends.
     */
    @SerializedName("routePointsByRouteName")
    @Expose
    private List<String> routePointsByRouteName= null;
    public List<AllBusStopsWithETum> getAllBusStopsWithETA() {
        return allBusStopsWithETA;
    }

    public String getRouteDestinationStopName() {
        return routeDestinationStopName;
    }

    public String getRouteDisplayName() {
        return routeDisplayName;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteOriginStopName() {
        return routeOriginStopName;
    }

    public List<String> getRoutePointsByRouteName() {
        return routePointsByRouteName;
    }

    public String getRouteType() {
        return routeType;
    }

    public List<VehicleList> getVehicleList() {
        return vehicleList;
    }
    public void setAllBusStopsWithETA(List<AllBusStopsWithETum> allBusStopsWithETA) {
        this.allBusStopsWithETA = allBusStopsWithETA;
    }

    public void setRouteDestinationStopName(String routeDestinationStopName) {
        this.routeDestinationStopName = routeDestinationStopName;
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

    public void setRouteOriginStopName(String routeOriginStopName) {
        this.routeOriginStopName = routeOriginStopName;
    }

    public void setRoutePointsByRouteName(List<String> routePointsByRouteName) {
        this.routePointsByRouteName = routePointsByRouteName;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public void setVehicleList(List<VehicleList> vehicleList) {
        this.vehicleList = vehicleList;
    }

}
