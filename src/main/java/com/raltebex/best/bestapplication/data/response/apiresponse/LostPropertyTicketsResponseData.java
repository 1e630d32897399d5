/*
 * Extends MasterResponse and adds a responseData object that Gson deserializes as a
 * LostPropertyTicketResponse, which callers reach through getResponseData.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.LostPropertyTicketResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LostPropertyTicketsResponseData extends MasterResponse {
  /**
   * Null if the JSON lacks a responseData key, so callers must check it before reading the ticket
   * data.
   */
  @Expose
  @SerializedName("responseData")
  private LostPropertyTicketResponse responseData;

  public LostPropertyTicketResponse getResponseData() {
    return responseData;
  }

  public void setResponseData(LostPropertyTicketResponse responseData) {

    this.responseData = responseData;
  }
}
