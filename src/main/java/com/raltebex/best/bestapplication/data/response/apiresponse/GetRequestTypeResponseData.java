/*
 * Extends MasterResponse with a responseData field that Gson parses into a RequestTypeResponse,
 * which callers read through the getter.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.RequestTypeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRequestTypeResponseData extends MasterResponse {
  /**
   * Stays null when the JSON omits responseData, so callers should test it first.
   */
  @Expose
  @SerializedName("responseData")
  private RequestTypeResponse responseData;

  public RequestTypeResponse getResponseData() {
    return responseData;
  }

  public void setResponseData(RequestTypeResponse responseData) {

    this.responseData = responseData;
  }
}
