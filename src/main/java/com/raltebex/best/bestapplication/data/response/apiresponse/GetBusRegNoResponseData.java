package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.BusRegNoResponse;

import j2.a_2;
import j2.c_2;

/**
 * Adds one payload field to what MasterResponse carries; responseData is null until something
 * assigns it.
 */
public class GetBusRegNoResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private BusRegNoResponse responseData;

    public BusRegNoResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(BusRegNoResponse responseData) {
        this.responseData = responseData;
    }

}
