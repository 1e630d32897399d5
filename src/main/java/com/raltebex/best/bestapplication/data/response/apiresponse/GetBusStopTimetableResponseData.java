package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopTimetableResponse;

import j2.a_2;
import j2.c_2;

public class GetBusStopTimetableResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private BusStopTimetableResponse responseData;

    /**
     * Returns the stored object itself, not a copy, so changes made to it show up in this
     * response.
     */
    public BusStopTimetableResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(BusStopTimetableResponse responseData) {
        this.responseData = responseData;
    }

}
