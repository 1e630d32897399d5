package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopGetDirectionsResponseData;

import j2.a_2;
import j2.c_2;

/**
 * The payload type is BusStopGetDirectionsResponseData, not a class ending in Response; it stays
 * null until assigned.
 */
public class GetDirectionsResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private BusStopGetDirectionsResponseData responseData;

    public BusStopGetDirectionsResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(BusStopGetDirectionsResponseData responseData) {
        this.responseData = responseData;
    }
}
