/*
 * Extends MasterResponse with a responseData field that Gson parses into a BusProgressResponse,
 * and callers read that payload through getResponseData.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.BusProgressResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEtaNOccupancyByRouteResponseData extends MasterResponse {
  /**
   * Null if the JSON has no responseData key, so callers should test it before reading its values.
   */
  @Expose
  @SerializedName("responseData")
  private BusProgressResponse responseData;

  public BusProgressResponse getResponseData() {
    return responseData;
  }

  public void setResponseData(BusProgressResponse responseData) {

    this.responseData = responseData;
  }
}
