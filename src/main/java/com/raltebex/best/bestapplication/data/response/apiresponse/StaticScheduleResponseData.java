package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.StaticScheduleResponse;

import j2.a_2;
import j2.c_2;

/**
 * Carries a StaticScheduleResponse payload on top of MasterResponse; callers must handle it being
 * null.
 */
public class StaticScheduleResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private StaticScheduleResponse responseData;

    public StaticScheduleResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(StaticScheduleResponse responseData) {
        this.responseData = responseData;
    }
}
