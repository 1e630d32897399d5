package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.ItemTypesResponse;

import j2.a_2;
import j2.c_2;

/**
 * One ItemTypesResponse payload on top of MasterResponse; nothing here checks it for null.
 */
public class GetItemTypesResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private ItemTypesResponse responseData;

    public ItemTypesResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(ItemTypesResponse responseData) {
        this.responseData = responseData;
    }

}
