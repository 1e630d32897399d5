/*
 * Runs a foreground service that periodically posts a bus's registration number, route name and
 * source and destination ids, all read from SharedPreferenceManager, to the ETA endpoint, and acts
 * on the replies. onStartCommand chooses a job from the "eta_Service_type" extra and posts one of
 * two self-repeating runnables on mHandler. Each runnable calls a request builder that sends
 * through VolleyInvokeWebService with this service as the callback. onJsonResponse parses each
 * reply with Gson and broadcasts it. It fires the alarm once the saved stop's ETA falls to the
 * saved alarm time, ends tracking when the bus reaches the route's last stop, and gives up after
 * three replies without any ETA. Preferences are the state shared with the rest of the app, and
 * the reset methods clear them before the service stops.
 */
package com.raltebex.best.bestapplication.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.BusStopwithETA;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetETAVehicleWiseResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.ETAVehicleWiseResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.utils.receiver.AlarmReceiver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;
import androidx.core.app.NotificationCompat;

/**
 * Foreground service that polls "getetavehiclewise" for two separate jobs: bus tracking (every 60
 * s, request id 700) and the arrival alarm (every 45 s, request id 701). Both arrive in one
 * handler, which tells them apart by the id.
 */
public class TrackBusService extends Service implements VolleyResponseInterface {

    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the service, and every run and re-post happens on that thread.
     */
    Handler mHandler = new Handler();
    /**
     * Stop the alarm watches. It is reloaded from preferences on each start with extras, and set
     * to "" once the alarm fires so later replies cannot match it again.
     */
    private String mStoppageId;
    /**
     * Alarm threshold, compared against the stop's ETA parsed as an integer; the alarm fires when
     * the ETA is less than or equal to this value.
     */
    private int mAlarmTime;
    /**
     * Last "eta_Service_type" extra received; it is overwritten only by a start intent that
     * carries extras.
     */
    private String mIntentAction;

    final Runnable APIRunnable = new Runnable() {

        @Override
        public void run() {
            Log.d("No ALARM ==>", "GET_ETA_VEHICLE_WISE Track Bus Service");
            hitWebService();
            // Re-posts itself with no stop check, so tracking polls continue every 60 s until
            // onDestroy removes the callback.
            mHandler.postDelayed(APIRunnable, 60 * 1000);
        }
    };

    /**
     * Re-posts itself every 45 s until the alarm is cancelled ("no_alarm_Action") or onDestroy.
     */
    final Runnable APIRunnableAlarm = new Runnable() {

        @Override
        public void run() {
            Log.d("ALARM", "GET_ETA_VEHICLE_WISE Track Bus Service");
            if (!(TextUtils.isEmpty(mIntentAction)) && mIntentAction.equals("no_alarm_Action")) {
                mHandler.removeCallbacks(APIRunnableAlarm);
                return;
            }
            hitWebServiceAlarm();
            mHandler.postDelayed(APIRunnableAlarm, 45 * 1000);
        }
    };
    /**
     * Number of consecutive counted replies without any ETA; any ETA resets it to 0, and a third
     * empty reply in a row ends the service.
     */
    private int mNoEtaCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Below O no notification is built and the service is not promoted to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            String channelId = createNotificationChannel(notificationManager);

            Notification notification = new NotificationCompat.Builder(this, channelId).setOngoing(true)
                    .setContentTitle("Bus Tracking").setContentText("Bus is on it's way!").setSmallIcon(R.drawable.ic_icon)
                    .setPriority(4).setCategory(Notification.CATEGORY_SERVICE).build();

            // From Q the location service type is declared along with the notification; both
            // branches use notification id 1204.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(1204, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(1204, notification);
            }
        }
    }

    /**
     * Builds the channel with HIGH importance and then lowers it to NONE before registering, so
     * the registered channel has importance NONE; the id is returned for the notification builder.
     */
    private String createNotificationChannel(NotificationManager notificationManager) {

        String channelId = "my_service_channel_id";
        String channelName = "My Foreground Service";
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, skips this block and leaves the fields as they
        // were; if they were never set, nothing is scheduled.
        if (intent != null && intent.getExtras() != null) {
            mIntentAction = intent.getStringExtra("eta_Service_type");
            // The stop id and alarm time always come from preferences, never from the intent.
            mStoppageId = SharedPreferenceManager.getInstance().getAlarmStoppageId();
            mAlarmTime = SharedPreferenceManager.getInstance().getAlarmTime();
        }

        if (!(TextUtils.isEmpty(mIntentAction))) {
            // Cancelling the alarm clears its preferences, then either stops the whole service
            // when no bus is tracked or only halts alarm polling so tracking keeps running.
            if (mIntentAction.equals("no_alarm_Action")) {
                resetAlarmData();
                if (!SharedPreferenceManager.getInstance().getBusTrackingStatus()) {
                    stopService();
                } else {
                    mHandler.removeCallbacks(APIRunnableAlarm);
                }
            } else if (mIntentAction.equals("set_alarm")) {
                // The first alarm request goes out after 1 s, and only if the alarm preference is
                // still on.
                if (SharedPreferenceManager.getInstance().getAlarmStatus()) {
                    mHandler.postDelayed(APIRunnableAlarm, 1000);
                }
            } else {
                // Any other non-empty action starts tracking, with the first request after 2 s if
                // the tracking preference is on.
                if (SharedPreferenceManager.getInstance().getBusTrackingStatus()) {
                    mHandler.postDelayed(APIRunnable, 2000);
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients only start it.
        return null;
    }

    /**
     * Sends nothing when the tracked registration number or route name is empty, yet the runnable
     * still re-posts, so polling resumes once both are set.
     */
    private void hitWebService() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(SharedPreferenceManager.getInstance().getTrackedBusBusRegNo()) &&
                    !TextUtils.isEmpty(SharedPreferenceManager.getInstance().getTrackedBusRouteName())) {

                jsonObject.put(RequestParamKeys.REG_NO, SharedPreferenceManager.getInstance().getTrackedBusBusRegNo());
                jsonObject.put(RequestParamKeys.ROUTE_NAME, SharedPreferenceManager.getInstance().getTrackedBusRouteName());
                jsonObject.put(RequestParamKeys.SOURCE_ID, SharedPreferenceManager.getInstance().getTrackedBusSourceId());
                jsonObject.put(RequestParamKeys.DEST_ID, SharedPreferenceManager.getInstance().getTrackedBusDestinationId());

                VolleyInvokeWebService volleyInvokeWebService =
                        new VolleyInvokeWebService(Request.Method.POST, this, 1);

                // Id 700 marks the reply in onJsonResponse as a tracking reply.
                volleyInvokeWebService.hitWebService("getetavehiclewise", jsonObject, 700);
            }
        } catch (Exception ex) {
            // Exceptions are caught here, so the calling runnable still reaches its re-post.
            ex.printStackTrace();
        }
    }

    /**
     * Same as hitWebService, but it reads the alarm preferences and tags the request with id 701.
     */
    private void hitWebServiceAlarm() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(SharedPreferenceManager.getInstance().getAlarmBusRegNo()) &&
                    !TextUtils.isEmpty(SharedPreferenceManager.getInstance().getAlarmBusRouteName())) {

                jsonObject.put(RequestParamKeys.REG_NO, SharedPreferenceManager.getInstance().getAlarmBusRegNo());
                jsonObject.put(RequestParamKeys.ROUTE_NAME, SharedPreferenceManager.getInstance().getAlarmBusRouteName());
                jsonObject.put(RequestParamKeys.SOURCE_ID, SharedPreferenceManager.getInstance().getAlarmBusSourceId());
                jsonObject.put(RequestParamKeys.DEST_ID, SharedPreferenceManager.getInstance().getAlarmBusDestinationId());

                VolleyInvokeWebService volleyInvokeWebService =
                        new VolleyInvokeWebService(Request.Method.POST, this, 1);

                volleyInvokeWebService.hitWebService("getetavehiclewise", jsonObject, 701);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onJsonResponse(JSONObject jsonObject, int id) {

        // Both flags are per reply; isEtaExist is set only for replies that count towards the
        // no-ETA limit.
        boolean isAlarmReached = false;
        boolean isEtaExist = false;
        if (id == 700 || id == 701) {
            // An alarm reply counts towards the no-ETA limit only while no bus is tracked.
            boolean countsForNoEta = id == 700 || !SharedPreferenceManager.getInstance().getBusTrackingStatus();
            GetETAVehicleWiseResponseData responseData =
                    new Gson().fromJson(jsonObject.toString(), GetETAVehicleWiseResponseData.class);

            if (responseData != null && responseData.getResponseData() != null) {
                ETAVehicleWiseResponse data = responseData.getResponseData();
                List<BusStopwithETA> stoppageDtlList = data.getStoppageDtlList();

                // An empty or missing stop list skips the scan and both broadcasts, and the reply
                // still counts as one with no ETA below.
                if (stoppageDtlList != null && stoppageDtlList.size() > 0) {
                    for (int i = 0; i < stoppageDtlList.size(); i++) {
                        // A non-empty ETA on any stop resets the counter.
                        if (countsForNoEta && !TextUtils.isEmpty(stoppageDtlList.get(i).getEta())) {
                            mNoEtaCount = 0;
                            isEtaExist = true;
                        }
                        // The alarm only considers its own bus's stop marked upcoming (isUpcoming == 1)
                        // that matches the saved alarm stop.
                        if (id == 701 && stoppageDtlList.get(i).getIsUpcoming() == 1 && !TextUtils.isEmpty(mStoppageId) &&
                                mStoppageId.equals(stoppageDtlList.get(i).getStoppageId())) {
                            // Publishes the matching stop's ETA app-wide even when it is empty.
                            ApplicationClass.getInstance().setAlarmETA(stoppageDtlList.get(i).getEta());
                            if (!TextUtils.isEmpty(stoppageDtlList.get(i).getEta()) &&
                                    Integer.parseInt(stoppageDtlList.get(i).getEta()) <= mAlarmTime) {
                                isAlarmReached = true;
                                mStoppageId = "";
                                break;
                            }
                        }
                    }

                    // Both request ids broadcast the full response on "eta_updates" with type
                    // "eta_success".
                    Intent intent = new Intent();
                    intent.setAction("eta_updates");
                    intent.putExtra("TRACK_BUS", data);
                    intent.putExtra("service_response_type", "eta_success");
                    sendBroadcast(intent);

                    if (isAlarmReached) {
                        // setAlarm also clears the alarm data, so after this only tracking can
                        // keep the service alive.
                        setAlarm();
                        if (!SharedPreferenceManager.getInstance().getBusTrackingStatus()) {
                            stopService();
                        }
                    }

                    // The tracked bus has reached the last stop of the route
                    if (id == 700 && SharedPreferenceManager.getInstance().getBusTrackingStatus() &&
                            data.getVehiclesCurrentLocation() != null &&
                            !TextUtils.isEmpty(data.getVehiclesCurrentLocation().getLastDetectedStopId()) &&
                            data.getVehiclesCurrentLocation().getLastDetectedStopId()
                                    .equals(stoppageDtlList.get(stoppageDtlList.size() - 1).getStoppageId())) {

                        // Read before resetTrackingData blanks it, so the "track_finish" broadcast
                        // still carries the bus number.
                        String trackedBusRegNo = SharedPreferenceManager.getInstance().getTrackedBusBusRegNo();
                        resetTrackingData();

                        Intent trackIntent = new Intent();
                        trackIntent.setAction("eta_updates");
                        trackIntent.putExtra("service_response_type", "track_finish");
                        trackIntent.putExtra("bus_no", trackedBusRegNo);

                        sendBroadcast(trackIntent);

                        // A second broadcast on its own action carries the same response data.
                        Intent trackIconIntent = new Intent();
                        trackIconIntent.setAction("track_icon_action");
                        trackIconIntent.putExtra("TRACK_BUS", data);
                        sendBroadcast(trackIconIntent);

                        if (ApplicationClass.getInstance() != null) {
                            openRatingScreen();
                        }
                        // Keeps running while an alarm is still pending.
                        if (!SharedPreferenceManager.getInstance().getAlarmStatus()) {
                            stopService();
                        }
                    }
                }

                // Worked example: three counted replies in a row with no ETA move the count
                // through 1, 2 and 3; the third shows a toast, broadcasts "no_eta", clears
                // tracking and alarm data and stops. Without an ApplicationClass instance, the
                // counter keeps climbing and the check repeats on every reply.
                if (countsForNoEta && !isEtaExist) {
                    ++mNoEtaCount;
                    if (mNoEtaCount >= 3) {
                        if (ApplicationClass.getInstance() != null) {
                            Toast.makeText(ApplicationClass.getInstance().getCurrentActivity(),
                                    getResources().getString(R.string.no_eta_available), Toast.LENGTH_SHORT).show();
                            Intent noEta = new Intent();
                            noEta.setAction("eta_updates");
                            noEta.putExtra("service_response_type", "no_eta");
                            sendBroadcast(noEta);

                            resetTrackingData();
                            resetAlarmData();
                            stopService();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onJsonArrayResponse(JSONArray jsonArray, int id) {

    }

    @Override
    public void onStringResponse(String response, int id) {

    }

    @Override
    public void onError(VolleyError volleyError, int id) {

    }

    @Override
    public void onStatusCodeResponse(int statusCode, int id) {

    }

    private void openRatingScreen() {
        ((BaseActivity) (ApplicationClass.getInstance().getCurrentActivity())).openRatingScreen();
    }

    /**
     * Posts an ongoing notification, id 1001, whose DISMISS action sends an AlarmReceiver
     * broadcast with "stop_alarm"; on O and later it first registers the "alarm_01" channel.
     */
    private void openAlarmNotification() {
        if (ApplicationClass.getInstance() != null) {
            String CHANNEL_ID = "alarm_01";
            Intent i = new Intent(ApplicationClass.getInstance().getCurrentActivity(), AlarmReceiver.class);
            i.putExtra("alarm_type", "stop_alarm");
            PendingIntent intent = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = "set_alarm";
                NotificationChannel notificationChannel =
                        new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.app_notification_icon)
                    .setContentTitle("Bus Reminder")
                    .setContentText("Get Ready! Your bus is about to arrive")
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .addAction(R.drawable.ic_action_name, "DISMISS", intent);


            builder.setOngoing(true);

            notificationManager.notify(1001, builder.build());
        }
    }

    /**
     * On O and later this first leaves the foreground state and removes the notification. The
     * service then stops, and onDestroy removes its posted runnables.
     */
    private void stopService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        stopSelf();
    }

    /**
     * Clears the tracked-bus preferences and the running flag, but only when ApplicationClass has
     * an instance.
     */
    private void resetTrackingData() {
        if (ApplicationClass.getInstance() != null) {
            SharedPreferenceManager.getInstance().setBusTrackingStatus(false);
            SharedPreferenceManager.getInstance().setTrackedBusRegNo("");
            SharedPreferenceManager.getInstance().setTrackedBusRouteName("");
            SharedPreferenceManager.getInstance().setTrackedBusSourceId("");
            SharedPreferenceManager.getInstance().setTrackedBusDestinationId("");
            ApplicationClass.getInstance().setTrackingServiceRunning(false);
        }
    }

    /**
     * Also resets the in-memory stop id and alarm time, so any reply still in flight cannot match
     * the old stop.
     */
    private void resetAlarmData() {
        if (ApplicationClass.getInstance() != null) {
            SharedPreferenceManager.getInstance().setAlarmStatus(false);
            SharedPreferenceManager.getInstance().setAlarmBusDestinationId("");
            SharedPreferenceManager.getInstance().setAlarmStoppageId("");
            SharedPreferenceManager.getInstance().setAlarmBusSourceId("");
            SharedPreferenceManager.getInstance().setAlarmBusRouteName("");
            SharedPreferenceManager.getInstance().setAlarmBusRegNo("");
            SharedPreferenceManager.getInstance().setAlarmTime(0);
            SharedPreferenceManager.getInstance().setAlarmStop("");

            ApplicationClass.getInstance().setAlarmServiceRunning(false);
            ApplicationClass.getInstance().setAlarmETA("");
            mStoppageId = "";
            mAlarmTime = 0;
        }
    }

    /**
     * If the alarm is still on, schedules an AlarmReceiver "ring_alarm" broadcast at the current
     * time with RTC_WAKEUP, so it fires at once; FLAG_CANCEL_CURRENT replaces any earlier intent
     * with request code 12345. The alarm data is then reset in every case, so each alarm fires
     * only once.
     */
    private void setAlarm() {
        if (SharedPreferenceManager.getInstance().getAlarmStatus()) {
            Intent intent = new Intent(this, AlarmReceiver.class);
            intent.putExtra("alarm_type", "ring_alarm");
            PendingIntent alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 12345, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), alarmIntent);
            openAlarmNotification();
        }
        resetAlarmData();
    }

    @Override
    public void onDestroy() {
        Log.d("On Destroy ==>","Track Bus Service");
        // Removing both runnables stops all further requests once the service ends.
        if (mHandler != null){
            mHandler.removeCallbacks(APIRunnable);
            mHandler.removeCallbacks(APIRunnableAlarm);
        }
        super.onDestroy();
    }
}
