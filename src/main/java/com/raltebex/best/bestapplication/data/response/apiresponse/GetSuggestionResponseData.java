package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.SuggestionResponse;

import j2.a_2;
import j2.c_2;

/**
 * Wraps a SuggestionResponse; the getter passes back the stored instance or null.
 */
public class GetSuggestionResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private SuggestionResponse responseData;

    public SuggestionResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(SuggestionResponse responseData) {
        this.responseData = responseData;
    }

}
