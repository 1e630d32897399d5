/*
 * Fetches the notification list from the server and records its size in shared preferences.
 * getNotifications sends an empty body with request code 210. onJsonResponse parses the reply,
 * stores the count through SharedPreferenceManager and then calls the HandlerCallback.
 * setHandlerCallBack must be called before getNotifications.
 */
package com.raltebex.best.bestapplication.data.handlers;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetNotificationResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.NotificationResponse;

import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handler to fetch the list of notifications
 */
public class NotificationHandler implements VolleyResponseInterface {

    private HandlerCallback mHandlerCallBack;

    public void getNotifications() {
        mHandlerCallBack.onStart();
        try {
            VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(
                    Request.Method.POST, this,
                    0);
            // No parameters are sent; code 210 is the only request code the reply switch handles.
            volleyInvokeWebService.hitWebService("getnotifications", null, 210);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJsonArrayResponse(JSONArray response, int requestCode) {

    }

    @Override
    public void onJsonResponse(JSONObject response, int requestCode) {
        // A null reply is the one case here that reaches onError with a locally made Error.
        if (response != null) {
            switch (requestCode) {
                case 210: {
                    GetNotificationResponseData data = new GsonBuilder().create().fromJson(response.toString(), GetNotificationResponseData.class);
                    // If Gson gives no object or no response data, the case ends without any
                    // callback, so onStart is left unanswered.
                    if (data != null && data.getResponseData() != null) {
                        if (data.getResponseData().getErrorStatus() == 0) {
                            NotificationResponse notificationResponse = data.getResponseData();
                            // A null notification list counts as 0, and otherwise its size is
                            // used; three notifications store 3.
                            int count = notificationResponse.getNotifications() != null ? notificationResponse.getNotifications().size() : 0;
                            // The count is stored before onSuccess, so code running inside the
                            // callback already sees the new value.
                            SharedPreferenceManager.getInstance().setReadNotificationCount(count);
                            mHandlerCallBack.onSuccess(notificationResponse, requestCode);
                        } else {
                            // A non-zero errorStatus resets the stored count to 0 and delivers a
                            // null payload.
                            SharedPreferenceManager.getInstance().setReadNotificationCount(0);
                            mHandlerCallBack.onSuccess(null, requestCode);
                        }
                    }
                    break;
                }
            }
        } else {
            mHandlerCallBack.onError(new Error("Null object"), requestCode);
        }
    }

    @Override
    public void onStringResponse(String response, int requestCode) {

    }

    @Override
    public void onStatusCodeResponse(int statusCode, int requestCode) {

    }

    @Override
    public void onError(VolleyError error, int requestCode) {
        // Network errors skip the count update and go straight to the callback.
        mHandlerCallBack.onError(error, requestCode);

    }

    public void setHandlerCallBack(HandlerCallback handlerCallBack) {
        this.mHandlerCallBack = handlerCallBack;
    }

}
