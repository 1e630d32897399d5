/*
 * Adds a plain string "responseData" beside the inherited status, so one Gson parse gives both the
 * outcome and the returned number. The string stays null when the key is absent or JSON null.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of savereportlostpropertydata: "responseData" is the case number as a plain string.
 */
public class GetReportLostPropResponseData extends MasterResponse {

    @SerializedName("responseData")
    @Expose
    private String responseData;

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

}
