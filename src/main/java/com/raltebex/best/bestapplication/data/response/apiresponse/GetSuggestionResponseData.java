/*
 * Extends MasterResponse with a responseData field typed as SuggestionResponse, filled by Gson and
 * returned through getResponseData.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.SuggestionResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSuggestionResponseData extends MasterResponse {
    /**
     * Stays null when the server sends no responseData, so callers should check before use.
     */
    @Expose
    @SerializedName("responseData")
    private SuggestionResponse responseData;

    public SuggestionResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(SuggestionResponse responseData) {
        this.responseData = responseData;
    }

}
