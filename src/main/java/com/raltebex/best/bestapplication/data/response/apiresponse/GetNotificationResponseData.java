/*
 * Extends MasterResponse and adds a responseData object that Gson deserializes as a
 * NotificationResponse, exposed through getResponseData.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.NotificationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNotificationResponseData extends MasterResponse {
  /**
   * A missing responseData key leaves this null, so callers must check it before use.
   */
  @Expose
  @SerializedName("responseData")
  private NotificationResponse responseData;

  public NotificationResponse getResponseData() {
    return responseData;
  }

  public void setResponseData(NotificationResponse responseData) {

    this.responseData = responseData;
  }
}
