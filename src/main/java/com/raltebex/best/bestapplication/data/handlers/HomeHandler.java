/*
 * Polls the web service for the notification count and for the ETA state of a bus the user has set
 * an alarm on or is tracking. It then starts TrackBusService or clears the stored bus details.
 * getNotificationCount, checkForAlarmService and checkForTrackedBusData send requests tagged 100,
 * 300 and 700, and onJsonResponse picks its branch by that code. The alarm and tracked-bus details
 * live in SharedPreferenceManager. When no upcoming stop remains, the matching reset clears them,
 * after which the check methods send nothing because the registration number is empty.
 * mCurrentNotificationCount carries the caller's count from the request to the reply.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.BusStopwithETA;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetETAVehicleWiseResponseData;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetNotificationCountResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.NotificationCountResponse;
import com.raltebex.best.bestapplication.utils.TrackBusService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeHandler implements VolleyResponseInterface {
    private HandlerCallback mHandlerCallBack;
    /**
     * Set to the caller's count when the request is sent, then replaced by the reported count once
     * the reply arrives.
     */
    private int mCurrentNotificationCount;

    public void setHandlerCallBack(HandlerCallback handlerCallback) {
        this.mHandlerCallBack = handlerCallback;
    }

    @Override
    public void onJsonResponse(JSONObject jsonResponse, int requestCode) {

        if (jsonResponse != null) {
            switch (requestCode) {

                case 100:
                    GetNotificationCountResponseData getNotificationCountResponseData = new GsonBuilder().create().fromJson(jsonResponse.toString(), GetNotificationCountResponseData.class);
                    // The count is passed on only when responseData is present; otherwise no
                    // callback is made.
                    NotificationCountResponse notificationCountResponse = getNotificationCountResponseData.getResponseData();
                    if (notificationCountResponse != null)
                        setNotificationCount(notificationCountResponse.getNotificationsCount(), requestCode);
                    break;
                case 300:
                    GetETAVehicleWiseResponseData getEtaVehicleWiseResponseData = new Gson().fromJson(jsonResponse.toString(),GetETAVehicleWiseResponseData.class);

                    if (getEtaVehicleWiseResponseData != null && getEtaVehicleWiseResponseData.getResponseData() != null) {
                        List<BusStopwithETA> busStopwithETAList = getEtaVehicleWiseResponseData.getResponseData().getStoppageDtlList();
                        // A missing or empty stop list leaves the stored alarm as it is, whereas
                        // the tracking branch resets in that case.
                        if (busStopwithETAList != null && busStopwithETAList.size() > 0) {
                            // find the first upcoming stop; none left means the alarm is over
                            int stopIndex;
                            for (stopIndex = 0; stopIndex<busStopwithETAList.size();stopIndex++){
                                if (busStopwithETAList.get(stopIndex).getIsUpcoming()==1){
                                    break;
                                }
                            }
                            // stopIndex reaches size only when the loop runs through without a
                            // break. With isUpcoming flags 0,0,1 it stops at 2 and the alarm
                            // service starts; with 0,0 it ends at 2, equal to size, and the alarm
                            // is reset.
                            if (stopIndex == busStopwithETAList.size()){
                                resetAlarmData();
                            }else {
                                // The running flag is set before the service starts. The alarm and
                                // tracking branches differ only in this flag and in the extra
                                // value, set_alarm here and get_eta below.
                                ApplicationClass.getInstance().setAlarmServiceRunning(true);
                                Intent serviceIntent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), TrackBusService.class);
                                serviceIntent.putExtra("eta_Service_type", "set_alarm");
                                // startForegroundService exists only from API 26, so older devices
                                // fall back to startService.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ApplicationClass.getInstance().getCurrentActivity().startForegroundService(serviceIntent);
                                } else {
                                    ApplicationClass.getInstance().getCurrentActivity().startService(serviceIntent);
                                }

                            }
                        }

                    }

                    break;
                case 700:

                    GetETAVehicleWiseResponseData getEtaVehicleWiseResponseDatatracking = new Gson().fromJson(jsonResponse.toString(),GetETAVehicleWiseResponseData.class);

                    if (getEtaVehicleWiseResponseDatatracking != null && getEtaVehicleWiseResponseDatatracking.getResponseData() != null) {

                        List<BusStopwithETA> busStopwithETAList = getEtaVehicleWiseResponseDatatracking.getResponseData().getStoppageDtlList();
                        if (busStopwithETAList != null && busStopwithETAList.size() > 0) {
                            // find the first upcoming stop; none left means tracking is over
                            int stopIndex;
                            for (stopIndex = 0; stopIndex<busStopwithETAList.size();stopIndex++){
                                if (busStopwithETAList.get(stopIndex).getIsUpcoming()==1){
                                    break;
                                }
                            }
                            if (stopIndex == busStopwithETAList.size()){
                                resetTrackingData();
                            }else {
                                ApplicationClass.getInstance().setTrackingServiceRunning(true);
                                Intent serviceIntent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), TrackBusService.class);
                                serviceIntent.putExtra("eta_Service_type", "get_eta");
                                // As for the alarm: from Android O on, startForegroundService.
                                ContextCompat.startForegroundService(ApplicationClass.getInstance().getCurrentActivity(), serviceIntent);
                            }
                        }else {
                            // An empty or missing stop list is treated the same as tracking being
                            // over.
                            resetTrackingData();
                        }

                    }

                    break;
            }
        } else {
            // The error object passed here is null, so receivers cannot assume a non-null error.
            mHandlerCallBack.onError(null, requestCode);
        }
    }

    @Override
    public void onJsonArrayResponse(JSONArray jsonArray, int requestCode) {

    }

    @Override
    public void onStringResponse(String response, int requestCode) {

    }

    @Override
    public void onStatusCodeResponse(int statusCode, int requestCode) {

    }

    @Override
    public void onError(VolleyError error, int requestCode) {
        // Volley errors go straight to the callback with the same request code.
        mHandlerCallBack.onError(error, requestCode);
    }

    /**
     * The count argument becomes the baseline that setNotificationCount compares the server's
     * total against.
     */
    public void getNotificationCount(int count) {
        mCurrentNotificationCount = count;
        try {
            VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(Request.Method.POST, this, 0);
            volleyInvokeWebService.hitWebService("getnotificationscount", null, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the server total into the figure reported. If the total fell below the caller's
     * baseline or below the stored read count, the read count is reset to 0 and the total is
     * reported as is: a total of 5 with a baseline of 8 gives 5. Otherwise the read count is
     * subtracted: a total of 10, baseline 8 and read count 3 gives 7.
     */
    private void setNotificationCount(int count, int requestCode) {
        int readNotificationCount = SharedPreferenceManager.getInstance().getReadNotificationCount();
        if (count < mCurrentNotificationCount || count < readNotificationCount) {
            SharedPreferenceManager.getInstance().setReadNotificationCount(0);
            mCurrentNotificationCount = count;
        } else {
            mCurrentNotificationCount = count - readNotificationCount;
        }
        mHandlerCallBack.onSuccess(mCurrentNotificationCount, requestCode);
    }

    /**
     * Sends only when both the registration number and the route name are stored; source and
     * destination ids are sent even if empty. A failed put is printed, and the request still goes
     * out with the fields added so far.
     */
    public void checkForAlarmService() {
        if (!TextUtils.isEmpty(SharedPreferenceManager.getInstance().getAlarmBusRegNo())&&
        !TextUtils.isEmpty(SharedPreferenceManager.getInstance().getAlarmBusRouteName())){

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("regNo", SharedPreferenceManager.getInstance().getAlarmBusRegNo());
                jsonObject.put("routeName", SharedPreferenceManager.getInstance().getAlarmBusRouteName());
                jsonObject.put("sourceId", SharedPreferenceManager.getInstance().getAlarmBusSourceId());
                jsonObject.put("destinationId", SharedPreferenceManager.getInstance().getAlarmBusDestinationId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
            volleyInvokeWebService.hitWebService("getetavehiclewise", jsonObject, 300);


        }
    }

    /**
     * Works like checkForAlarmService but reads the tracked-bus preferences and tags the request
     * 700.
     */
    public void checkForTrackedBusData() {
        if (!TextUtils.isEmpty(SharedPreferenceManager.getInstance().getTrackedBusBusRegNo())&&
                !TextUtils.isEmpty(SharedPreferenceManager.getInstance().getTrackedBusRouteName())){

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("regNo", SharedPreferenceManager.getInstance().getTrackedBusBusRegNo());
                jsonObject.put("routeName", SharedPreferenceManager.getInstance().getTrackedBusRouteName());
                jsonObject.put("sourceId", SharedPreferenceManager.getInstance().getTrackedBusSourceId());
                jsonObject.put("destinationId", SharedPreferenceManager.getInstance().getTrackedBusDestinationId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
            volleyInvokeWebService.hitWebService("getetavehiclewise", jsonObject, 700);

        }
    }

    /**
     * Clears every alarm preference to empty, zero or false and marks the alarm service as
     * stopped. The whole reset is skipped when ApplicationClass has no instance.
     */
    private void resetAlarmData(){
        if (ApplicationClass.getInstance()!=null){
            SharedPreferenceManager.getInstance().setAlarmStatus(false);
            SharedPreferenceManager.getInstance().setAlarmBusDestinationId("");
            SharedPreferenceManager.getInstance().setAlarmStoppageId("");
            SharedPreferenceManager.getInstance().setAlarmBusSourceId("");
            SharedPreferenceManager.getInstance().setAlarmBusRouteName("");
            SharedPreferenceManager.getInstance().setAlarmBusRegNo("");
            SharedPreferenceManager.getInstance().setAlarmTime(0);
            ApplicationClass.getInstance().setAlarmServiceRunning(false);
        }


    }

    /**
     * Clears the tracked-bus preferences and marks the tracking service as stopped, so
     * checkForTrackedBusData sends nothing until new values are stored.
     */
    private void resetTrackingData(){
        SharedPreferenceManager.getInstance().setBusTrackingStatus(false);
        SharedPreferenceManager.getInstance().setTrackedBusRegNo("");
        SharedPreferenceManager.getInstance().setTrackedBusRouteName("");
        SharedPreferenceManager.getInstance().setTrackedBusSourceId("");
        SharedPreferenceManager.getInstance().setTrackedBusDestinationId("");
        ApplicationClass.getInstance().setTrackingServiceRunning(false);
    }
}
