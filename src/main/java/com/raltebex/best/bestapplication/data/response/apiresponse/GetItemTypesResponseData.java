/*
 * Extends MasterResponse with a responseData field that Gson deserializes as an ItemTypesResponse,
 * which the getter returns to callers.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.ItemTypesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetItemTypesResponseData extends MasterResponse {
    /**
     * Stays null when the server omits responseData, so callers must guard before using it.
     */
    @Expose
    @SerializedName("responseData")
    private ItemTypesResponse responseData;

    public ItemTypesResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(ItemTypesResponse responseData) {
        this.responseData = responseData;
    }

}
