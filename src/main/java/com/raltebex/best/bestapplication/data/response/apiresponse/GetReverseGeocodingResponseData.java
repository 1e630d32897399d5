package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.ReverseGeocodingResponse;

import j2.a_2;
import j2.c_2;

public class GetReverseGeocodingResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private ReverseGeocodingResponse responseData;

    /**
     * Returns the same ReverseGeocodingResponse that was stored, so edits to it change this object
     * too.
     */
    public ReverseGeocodingResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(ReverseGeocodingResponse responseData) {
        this.responseData = responseData;
    }
}
