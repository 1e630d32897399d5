package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.BusProgressResponse;

import j2.a_2;
import j2.c_2;

/**
 * The payload is a BusProgressResponse; it has no initializer and is null until assigned.
 */
public class GetEtaNOccupancyByRouteResponseData extends MasterResponse {
  @a_2
  @c_2("responseData")
  private BusProgressResponse responseData;

  public BusProgressResponse getResponseData() {
    return responseData;
  }

  public void setResponseData(BusProgressResponse responseData) {

    this.responseData = responseData;
  }
}
