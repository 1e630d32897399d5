package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.NearestEntityResponse;

import j2.a_2;
import j2.c_2;

/**
 * The payload type is NearestEntityResponse, although the class says NearbyEntity; it is null
 * until assigned.
 */
public class GetNearbyEntityResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private NearestEntityResponse responseData;

    public NearestEntityResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(NearestEntityResponse responseData) {
        this.responseData = responseData;
    }
}
