/*
 * Extends MasterResponse with a responseData field typed as CityGuideResponse, which Gson fills
 * from the JSON key responseData and the getter hands to callers.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.CityGuideResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCityGuideResponseData extends MasterResponse {
    /**
     * Stays null whenever the server omits responseData, so callers should check before reading
     * it.
     */
    @Expose
    @SerializedName("responseData")
    private CityGuideResponse responseData;

    public CityGuideResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(CityGuideResponse responseData) {
        this.responseData = responseData;
    }

}
