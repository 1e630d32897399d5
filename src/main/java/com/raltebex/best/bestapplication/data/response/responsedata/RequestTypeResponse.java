/*
 * Wraps the request detail list from a server reply, which Gson reads from the key requestDtlList
 * beside the fields inherited from ResponseDataMaster.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.RequestDtlList;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><RequestTypeResponse class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class RequestTypeResponse   extends ResponseDataMaster {

    /**
     * This stays null if the key is missing. The getter returns the list object itself, so changes
     * a caller makes to it show up in this response.
     */
    @SerializedName("requestDtlList")
    @Expose
    private List<RequestDtlList> requestDtlList = null;

    public List<RequestDtlList> getRequestDtlList() {
        return requestDtlList;
    }

    public void setRequestDtlList(List<RequestDtlList> requestDtlList) {
        this.requestDtlList = requestDtlList;
    }

}
