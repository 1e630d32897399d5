/*
 * Extends MasterResponse and adds a responseData object that Gson deserializes as a
 * BusStopTimetableResponse, read back through the getter.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopTimetableResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBusStopTimetableResponseData extends MasterResponse {
    /**
     * Any responseData shape that does not match BusStopTimetableResponse makes Gson fail the
     * whole parse, not just this field.
     */
    @Expose
    @SerializedName("responseData")
    private BusStopTimetableResponse responseData;

    public BusStopTimetableResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(BusStopTimetableResponse responseData) {
        this.responseData = responseData;
    }

}
