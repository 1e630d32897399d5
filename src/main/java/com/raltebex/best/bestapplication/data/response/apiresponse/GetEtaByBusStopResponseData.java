/*
 * Extends MasterResponse and adds a responseData object that Gson deserializes as a
 * BusStopWithETAResponse, exposed through the getter and replaceable through the setter.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopWithETAResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEtaByBusStopResponseData extends MasterResponse {
    @Expose
    @SerializedName("responseData")
    private BusStopWithETAResponse responseData;

    public BusStopWithETAResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(BusStopWithETAResponse responseData) {
        this.responseData = responseData;
    }
}
