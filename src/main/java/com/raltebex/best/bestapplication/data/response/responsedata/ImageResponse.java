/*
 * Keeps the encoded image text exactly as Gson read it from the "image" key. Decoding it into
 * bytes or a bitmap is up to the caller, and a missing key leaves it null.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <b><ImageResponse class/></b>
 * <p>A city-guide image, Base64-encoded.</p>
 */
public class ImageResponse extends ResponseDataMaster {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
