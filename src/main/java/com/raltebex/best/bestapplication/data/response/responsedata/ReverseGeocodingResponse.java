/*
 * Gson maps the JSON array under the singular key "address" into GeoAddress objects, in the order
 * the server sent them, so the nearest match is at index 0. An absent key leaves the list null
 * rather than empty, so callers check it first.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.GeoAddress;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><ReverseGeocodingResponse class/></b>
 * <p>Addresses found for a point, nearest first.</p>
 */
public class ReverseGeocodingResponse extends ResponseDataMaster {

    @SerializedName("address")
    @Expose
    private List<GeoAddress> address = null;

    public List<GeoAddress> getAddress() {
        return address;
    }

    public void setAddress(List<GeoAddress> address) {
        this.address = address;
    }

}
