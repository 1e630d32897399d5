package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.RequestTypeResponse;

import j2.a_2;
import j2.c_2;

/**
 * Carries a RequestTypeResponse payload; it has no default value, so it stays null until assigned.
 */
public class GetRequestTypeResponseData extends MasterResponse {
  @a_2
  @c_2("responseData")
  private RequestTypeResponse responseData;

  public RequestTypeResponse getResponseData() {
    return responseData;
  }

  public void setResponseData(RequestTypeResponse responseData) {

    this.responseData = responseData;
  }
}
