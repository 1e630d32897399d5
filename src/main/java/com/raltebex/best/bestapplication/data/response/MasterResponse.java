/*
 * Gson fills the single field from the "responseStatus" JSON object. Because the field is marked
 * @Expose, a Gson built to skip unannotated fields still reads it. A missing key leaves it null.
 */
package com.raltebex.best.bestapplication.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <b><MasterResponse class/></b>
 * <p>Envelope of every server response: the "responseStatus" block; subclasses add "responseData".</p>
 */
public class MasterResponse {

    @SerializedName("responseStatus")
    @Expose
    private ResponseStatus responseStatus;

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

}
