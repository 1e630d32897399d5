/*
 * Extends MasterResponse and adds a responseData object typed as ReverseGeocodingResponse, which
 * Gson fills from the JSON key responseData.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.ReverseGeocodingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetReverseGeocodingResponseData extends MasterResponse {
    /**
     * If the JSON value under responseData has a shape this type cannot take, Gson fails the whole
     * parse.
     */
    @Expose
    @SerializedName("responseData")
    private ReverseGeocodingResponse responseData;

    public ReverseGeocodingResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(ReverseGeocodingResponse responseData) {
        this.responseData = responseData;
    }
}
