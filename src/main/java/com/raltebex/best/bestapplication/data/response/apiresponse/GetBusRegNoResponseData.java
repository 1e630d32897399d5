/*
 * Extends MasterResponse with a responseData field that Gson parses into a BusRegNoResponse, and
 * callers reach that payload through getResponseData.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.BusRegNoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBusRegNoResponseData extends MasterResponse {
    /**
     * Null when the JSON carries no responseData key, so callers must check before use.
     */
    @Expose
    @SerializedName("responseData")
    private BusRegNoResponse responseData;

    public BusRegNoResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(BusRegNoResponse responseData) {
        this.responseData = responseData;
    }

}
