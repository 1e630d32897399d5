/*
 * Extends MasterResponse and adds a responseData object that Gson parses into a
 * NearestEntityResponse, which callers reach through getResponseData.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.NearestEntityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNearbyEntityResponseData extends MasterResponse {
    /**
     * Gson matches this field by the key responseData, so the Java field name can change without
     * affecting parsing.
     */
    @Expose
    @SerializedName("responseData")
    private NearestEntityResponse responseData;

    public NearestEntityResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(NearestEntityResponse responseData) {
        this.responseData = responseData;
    }
}
