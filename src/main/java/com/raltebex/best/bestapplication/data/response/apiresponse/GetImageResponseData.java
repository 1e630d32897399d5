package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.ImageResponse;

import j2.a_2;
import j2.c_2;

public class GetImageResponseData extends MasterResponse {
    @a_2
    @c_2("responseData")
    private ImageResponse responseData;

    /**
     * Returns the held ImageResponse reference directly; null when no payload has been assigned
     * yet.
     */
    public ImageResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(ImageResponse responseData) {
        this.responseData = responseData;
    }

}
