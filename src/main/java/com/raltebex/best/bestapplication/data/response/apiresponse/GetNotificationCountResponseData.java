/*
 * Extends MasterResponse with a responseData field typed as NotificationCountResponse, filled by
 * Gson from the JSON and returned by the getter.
 */
package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.NotificationCountResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNotificationCountResponseData extends MasterResponse {
  /**
   * Null whenever the response body carries no responseData key, so callers need a null check
   * before reading it.
   */
  @Expose
  @SerializedName("responseData")
  private NotificationCountResponse responseData;

  public NotificationCountResponse getResponseData() {
    return responseData;
  }

  public void setResponseData(NotificationCountResponse responseData) {

    this.responseData = responseData;
  }
}
