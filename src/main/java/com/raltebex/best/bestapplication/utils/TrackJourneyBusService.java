/*
 * Runs a foreground service that fetches a bus registration number and then its ETA from the web
 * service, and broadcasts the ETA results. onCreate copies the route, stop, bus and destination
 * values from SharedPreferenceManager into fields. onStartCommand posts APIRunnableGetBusNo, which
 * sends the bus-number request (tag 500), and the reply to that request posts APIRunnableGetETA,
 * which sends the ETA request (tag 700). A successful ETA reply goes out as an "eta_updates"
 * broadcast, and a failed one is retried through the shared count field. onDestroy removes any
 * pending runnables and clears the tracking values from preferences.
 */
package com.raltebex.best.bestapplication.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetBusRegNoResponseData;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetETAVehicleWiseResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.ETAVehicleWiseResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.core.app.NotificationCompat;

public class TrackJourneyBusService extends Service implements VolleyResponseInterface {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, which
     * is the main thread for a service, so both runnables run there.
     */
    Handler mHandler = new Handler();
    private String routeName = "";
    private String stopName = "";
    private String busNo = "";
    private String stopId = "";
    private String mStoppageId;
    private String destinationId = "";
    /**
     * Counts ETA replies and is never reset, so once two replies have arrived in this instance, no
     * failed reply is retried again.
     */
    private int count;
    private String mIntentAction;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Registers the channel and returns its id for the notification builder. setImportance
     * replaces the importance given to the factory before registration, so the channel is created
     * with IMPORTANCE_NONE. The NotificationChannel API needs API 26 or later, and onCreate checks
     * this before calling.
     */
    private String createNotificationChannel(NotificationManager notificationManager){
        String channelId = "my_service_channel_id";
        String channelName = "My Foreground Service";
        NotificationChannel channel = NotificationChannelFactory.createChannel(channelId,channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
        return channelId ;
    }

    /**
     * Posted by onStartCommand; starts the chain by requesting the bus number.
     */
    final Runnable APIRunnableGetBusNo = new Runnable() {
        @Override
        public void run() {
            Log.d("ALARM", "GET_ETA_VEHICLE_WISE Track Bus Service");
            if (!TextUtils.isEmpty(mIntentAction) && mIntentAction.equals("no_alarm_Action")) {
                mHandler.removeCallbacks(APIRunnableGetBusNo);
            }
            Log.d("GET BUS NO SERVICE", "GET Bus No in Service");
            fetchBusRegNo(routeName, stopId, stopName);
        }
    };
    /**
     * Posted after every tag 500 reply and by ETA retries; sends the ETA request.
     */
    final Runnable APIRunnableGetETA = new Runnable() {
        @Override
        public void run() {
            Log.d("ALARM", "GET_ETA_VEHICLE_WISE Track Bus Service");
            if (!TextUtils.isEmpty(mIntentAction) && mIntentAction.equals("no_alarm_Action")) {
                mHandler.removeCallbacks(APIRunnableGetETA);
            }
            Log.d("BUS LOCATION SERVICE", "GET Bus Location in Service");
            hitWebService();
        }
    };
    /**
     * Posts the route name, stop id and stop name to getbusno with tag 500, so onJsonResponse
     * handles the reply in case 500. An exception while building or sending is printed and
     * swallowed, and then no ETA request follows.
     */
    private void fetchBusRegNo(String routeName, String stopId, String stopName) {
        try {
            JSONObject object = new JSONObject();
            object.put("routeName", routeName);
            object.put("stoppageId", stopId);
            object.put("stopageName", stopName);
            new VolleyInvokeWebService(Request.Method.POST, this, 1).hitWebService("getbusno", object, 500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void hitWebService() {
        JSONObject object = new JSONObject();
        try {


            // Nothing is sent when the bus number or route name is empty, so no tag 700 reply
            // arrives and nothing is posted again. The source id is read from preferences on each
            // call, while the other values come from fields.
            if (!TextUtils.isEmpty(busNo) && !TextUtils.isEmpty(routeName)) {
                object.put("regNo", busNo);
                object.put("routeName", routeName);
                object.put("sourceId", SharedPreferenceManager.getInstance().getTrackedBusSourceId());
                object.put("destinationId", destinationId);
                new VolleyInvokeWebService(Request.Method.POST, this, 1).hitWebService("getetavehiclewise", object, 700);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These values are read once here, so later changes to the preferences are not seen by
        // this instance. The only exception is busNo, which the tag 500 reply can fill.
        routeName = SharedPreferenceManager.getInstance().getTrackedBusRouteName();
        stopId = SharedPreferenceManager.getInstance().getStopId();
        stopName = SharedPreferenceManager.getInstance().getStopName();
        busNo = SharedPreferenceManager.getInstance().getTrackedBusBusRegNo();
        destinationId = SharedPreferenceManager.getInstance().getDestinationId();

        // Below API 26 the service is not put in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String NOTIFICATION_CHANNEL_ID = createNotificationChannel((NotificationManager) getSystemService(NOTIFICATION_SERVICE));

            Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).setOngoing(true).build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 and later accept a foreground service type, and location is declared
                // here. Both branches use notification id 1204.
                startForeground(1204, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(1204, notification);
            }
        }

    }
    @Override
    public void onDestroy() {
        Log.d("On Destroy ==>", "Track Journey Service stopped");
        // Removing both runnables stops a pending post from sending a request after the tracking
        // values below are cleared.
        if (mHandler != null) {
            mHandler.removeCallbacks(APIRunnableGetBusNo);
            mHandler.removeCallbacks(APIRunnableGetETA);
        }
        resetTrackingData();
        stopService();
        super.onDestroy();
    }

    /**
     * Clears the tracked bus, route, source, destination, stop and status preferences and marks
     * tracking as not running. When ApplicationClass has no instance, nothing is cleared.
     */
    private void resetTrackingData() {
        if (ApplicationClass.getInstance()!= null) {
            SharedPreferenceManager.getInstance().setBusTrackingStatus(false);
            SharedPreferenceManager.getInstance().setTrackedBusRegNo("");
            SharedPreferenceManager.getInstance().setTrackedBusRouteName("");
            SharedPreferenceManager.getInstance().setTrackedBusSourceId("");
            SharedPreferenceManager.getInstance().setTrackedBusDestinationId("");
            ApplicationClass.getInstance().setTrackingServiceRunning(false);
            SharedPreferenceManager.getInstance().setStopId("");
            SharedPreferenceManager.getInstance().setStopName("");
            SharedPreferenceManager.getInstance().setDestinationId("");
        }
    }
    /**
     * On API 26 and later this removes the foreground state and its notification (true); below
     * that it calls stopSelf.
     */
    private void stopService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        } else {
            stopSelf();
        }
    }


    @Override
    public void onStringResponse(String response, int reqNo) {

    }

    @Override
    public void onJsonResponse(JSONObject jsonResponse, int reqNo) {
        // The tag given to hitWebService picks the case: 500 for the bus number and 700 for the
        // ETA.
        switch (reqNo) {
            case 500:
                GetBusRegNoResponseData response = new GsonBuilder().create().fromJson(jsonResponse.toString(), GetBusRegNoResponseData.class);
                if (response != null && response.getResponseData() != null) {
                    if (response.getResponseData().getErrorStatus() == 0) {
                        String busNoResponse = response.getResponseData().getBusNo();
                        // A bus number already loaded from preferences wins over the server's; the
                        // reply only fills an empty one.
                        if(TextUtils.isEmpty(busNo)){
                            busNo = busNoResponse;
                        }

                        Log.d("Bus No ", "Bus No." + busNo);
                    }
                }
                // Posted whatever the reply held, including an error status or a null body, so
                // every tag 500 reply leads to an ETA attempt.
                mHandler.postDelayed(APIRunnableGetETA, 0);

                break;

            case 700:
                // Incremented before parsing. Example: the first failed reply makes count 1, and 1
                // < 2, so one retry is posted. The retry's failure makes count 2, and nothing more
                // is posted. A success posts nothing, so each start fetches the ETA once.
                count++;
                GetETAVehicleWiseResponseData busResponse = new Gson().fromJson(jsonResponse.toString(), GetETAVehicleWiseResponseData.class);
                if (busResponse != null && busResponse.getResponseData() != null) {
                    if (busResponse.getResponseData().getErrorStatus() == 0) {
                        ETAVehicleWiseResponse data = busResponse.getResponseData();
                        Intent etaUpdateIntent = new Intent();
                        etaUpdateIntent.setAction("eta_updates");
                        // Receivers filtering on "eta_updates" get the ETAVehicleWiseResponse
                        // under TRACK_BUS, and putExtra accepts it only if it is Serializable or
                        // Parcelable.
                        etaUpdateIntent.putExtra("TRACK_BUS", data);
                        etaUpdateIntent.putExtra("service_response_type", "eta_success");
                        sendBroadcast(etaUpdateIntent);
                    } else {
                        if (count < 2) {
                            mHandler.postDelayed(APIRunnableGetETA, 0);
                        }

                    }
                } else {
                    if (count < 2) {
                        mHandler.postDelayed(APIRunnableGetETA, 0);
                    }
                }
                break;

        }
    }


    @Override
    public void onJsonArrayResponse(JSONArray jsonArray, int reqNo) {

    }

    /**
     * Network errors are not handled, so a failed tag 500 request never starts the ETA request.
     */
    @Override
    public void onError(VolleyError error, int reqNo) {
    }

    @Override
    public void onStatusCodeResponse(int statusCode, int reqNo) {

    }
    /**
     * mIntentAction keeps its last value when a later start carries no extras, so that start posts
     * again if an earlier one set the value. After the system kills the service, START_STICKY
     * recreates it with a null intent and fresh fields, so no request is posted until a start with
     * extras arrives.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null && intent.getExtras() != null) {
            mIntentAction = intent.getStringExtra("eta_Service_type");
            mStoppageId = SharedPreferenceManager.getInstance().getAlarmStoppageId();
         }
        if (!TextUtils.isEmpty(mIntentAction))
            mHandler.postDelayed(APIRunnableGetBusNo, 0);

        return START_STICKY;
    }

}
