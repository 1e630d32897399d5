package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopWithETAResponse;

import j2.a_2;
import j2.c_2;

/**
 * Carries a BusStopWithETAResponse payload; the type name does not match this class name, so
 * search by type.
 */
public class GetEtaByBusStopResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private BusStopWithETAResponse responseData;

    public BusStopWithETAResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(BusStopWithETAResponse responseData) {
        this.responseData = responseData;
    }
}
