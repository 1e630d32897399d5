package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.NotificationResponse;

import j2.a_2;
import j2.c_2;

/**
 * Wraps a NotificationResponse; the getter returns the stored reference, and null if unset.
 */
public class GetNotificationResponseData extends MasterResponse {
  @a_2
  @c_2("responseData")
  private NotificationResponse responseData;

  public NotificationResponse getResponseData() {
    return responseData;
  }

  public void setResponseData(NotificationResponse responseData) {

    this.responseData = responseData;
  }
}
