/*
 * Gson turns each element of the "allRoutes" JSON array into an AllRoute and keeps the server's
 * order, with no sorting or filtering here. The field starts null, so an answer without the key
 * gives null rather than an empty list, and callers must check before reading it.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.AllRoute;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><RouteWithEtaResponse class/></b>
 * <p>Journey options between two points, each with the ETA of its first bus.</p>
 */
public class RouteWithEtaResponse extends ResponseDataMaster {

    @SerializedName("allRoutes")
    @Expose
    private List<AllRoute> allRoutes = null;

    public List<AllRoute> getAllRoutes() {
        return allRoutes;
    }

    public void setAllRoutes(List<AllRoute> allRoutes) {
        this.allRoutes = allRoutes;
    }

}
