/*
 * Extends MasterResponse and adds a responseData object that Gson parses into a
 * BusStopGetDirectionsResponseData, and callers read it through getResponseData.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopGetDirectionsResponseData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDirectionsResponseData extends MasterResponse {
    @Expose
    @SerializedName("responseData")
    private BusStopGetDirectionsResponseData responseData;

    public BusStopGetDirectionsResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(BusStopGetDirectionsResponseData responseData) {
        this.responseData = responseData;
    }
}
