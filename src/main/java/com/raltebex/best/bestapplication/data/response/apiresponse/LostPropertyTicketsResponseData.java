package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.LostPropertyTicketResponse;

import j2.a_2;
import j2.c_2;

/**
 * This class name is plural, but it holds a single LostPropertyTicketResponse payload, null until
 * assigned.
 */
public class LostPropertyTicketsResponseData extends MasterResponse {
  @a_2
  @c_2("responseData")
  private LostPropertyTicketResponse responseData;

  public LostPropertyTicketResponse getResponseData() {
    return responseData;
  }

  public void setResponseData(LostPropertyTicketResponse responseData) {

    this.responseData = responseData;
  }
}
