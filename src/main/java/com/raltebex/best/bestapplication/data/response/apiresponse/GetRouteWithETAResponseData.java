package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.RouteWithEtaResponse;

import j2.a_2;
import j2.c_2;

/**
 * The payload type spells Eta in mixed case, RouteWithEtaResponse, unlike this class name; null
 * until assigned.
 */
public class GetRouteWithETAResponseData extends MasterResponse {

    @a_2
    @c_2("responseData")
    private RouteWithEtaResponse responseData;

    public RouteWithEtaResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(RouteWithEtaResponse responseData) {
        this.responseData = responseData;
    }
}
