/*
 * Extends MasterResponse and adds a responseData object typed as ImageResponse, filled by Gson
 * from the JSON key responseData.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.ImageResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetImageResponseData extends MasterResponse {
    /**
     * The setter lets code replace the parsed value, and passing null clears it.
     */
    @Expose
    @SerializedName("responseData")
    private ImageResponse responseData;

    public ImageResponse getResponseData() {
        return responseData;
    }

    public void setResponseData(ImageResponse responseData) {
        this.responseData = responseData;
    }

}
