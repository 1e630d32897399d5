package com.raltebex.best.bestapplication.data.response.apiresponse;

import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.NotificationCountResponse;

import j2.a_2;
import j2.c_2;

/**
 * Holds a NotificationCountResponse payload; readers must check for null before using it.
 */
public class GetNotificationCountResponseData extends MasterResponse {
  @a_2
  @c_2("responseData")
  private NotificationCountResponse responseData;

  public NotificationCountResponse getResponseData() {
    return responseData;
  }

  public void setResponseData(NotificationCountResponse responseData) {

    this.responseData = responseData;
  }
}
