package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.CityGuideResponse;

import j2.a_2;
import j2.c_2;

/**
 * Wraps a CityGuideResponse beside the MasterResponse fields; callers must handle a null
 * responseData.
 */
public class GetCityGuideResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private CityGuideResponse responseData;

    public CityGuideResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(CityGuideResponse responseData) {
        this.responseData = responseData;
    }

}
