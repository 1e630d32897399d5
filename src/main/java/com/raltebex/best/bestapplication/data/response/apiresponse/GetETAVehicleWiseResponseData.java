/*
 * Extends MasterResponse with a responseData field of type ETAVehicleWiseResponse, which Gson
 * fills from the JSON and getResponseData returns to callers.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.ETAVehicleWiseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetETAVehicleWiseResponseData extends MasterResponse {
    /**
     * A response without the responseData key leaves this null, so callers must check before
     * dereferencing it.
     */
    @Expose
    @SerializedName("responseData")
    private ETAVehicleWiseResponse responseData;

    public ETAVehicleWiseResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(ETAVehicleWiseResponse responseData) {
        this.responseData = responseData;
    }
}
