/*
 * Extends MasterResponse with a responseData field that Gson parses into a StaticScheduleResponse,
 * and the getter hands that object to callers.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.StaticScheduleResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaticScheduleResponseData extends MasterResponse {
    /**
     * A response without the responseData key leaves this null, so callers need to check it first.
     */
    @Expose
    @SerializedName("responseData")
    private StaticScheduleResponse responseData;

    public StaticScheduleResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(StaticScheduleResponse responseData) {
        this.responseData = responseData;
    }
}
