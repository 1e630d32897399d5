package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.RoutePointsResponse;

import j2.a_2;
import j2.c_2;

/**
 * Holds one RoutePointsResponse payload; the field has no initializer and is null until assigned.
 */
public class GetRoutePointsResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private RoutePointsResponse responseData;

    public RoutePointsResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(RoutePointsResponse responseData) {
        this.responseData = responseData;
    }

}
