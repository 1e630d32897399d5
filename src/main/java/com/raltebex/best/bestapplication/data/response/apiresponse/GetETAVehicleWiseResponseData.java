package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.ETAVehicleWiseResponse;

import j2.a_2;
import j2.c_2;

public class GetETAVehicleWiseResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private ETAVehicleWiseResponse responseData;

    /**
     * Hands back the same ETAVehicleWiseResponse instance that was set, or null if nothing was
     * set.
     */
    public ETAVehicleWiseResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(ETAVehicleWiseResponse responseData) {
        this.responseData = responseData;
    }
}
