/*
 * Gson model of one request type; both fields come from the keys named in their SerializedName.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One maintenance request type from JSON: a name and its numeric requestTypeId.
 */
public class RequestDtlList {

    @SerializedName("requestType")
    @Expose
    private String requestType;
    /**
     * A boxed Integer, so a missing requestTypeId stays null, and unboxing it to int in a caller
     * would throw.
     */
    @SerializedName("requestTypeId")
    @Expose
    private Integer requestTypeId;

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public Integer getRequestTypeId() {
        return requestTypeId;
    }

    public void setRequestTypeId(Integer requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

}
