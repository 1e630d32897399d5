/*
 * Extends MasterResponse and adds a responseData object that Gson parses into a
 * RouteWithEtaResponse, which callers read back through the getter.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.RouteWithEtaResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRouteWithETAResponseData extends MasterResponse {

    @Expose
    @SerializedName("responseData")
    private RouteWithEtaResponse responseData;

    public RouteWithEtaResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(RouteWithEtaResponse responseData) {
        this.responseData = responseData;
    }
}
