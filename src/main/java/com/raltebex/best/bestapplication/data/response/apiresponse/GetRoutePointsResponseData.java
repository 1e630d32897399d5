/*
 * Extends MasterResponse with a responseData field that Gson deserializes as a RoutePointsResponse
 * and getResponseData returns to callers.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.RoutePointsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRoutePointsResponseData extends MasterResponse {
    /**
     * Null when the response carries no responseData key, so callers must check before reading
     * route data from it.
     */
    @Expose
    @SerializedName("responseData")
    private RoutePointsResponse responseData;

    public RoutePointsResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(RoutePointsResponse responseData) {
        this.responseData = responseData;
    }

}
