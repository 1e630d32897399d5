/*
 * Handles Firebase Cloud Messaging events for the app. For a message with a notification payload,
 * the body is parsed as JSON and a local broadcast with the app's notification action is sent. A
 * system notification titled "EMS" then shows the body's noteMsg and opens NotificationActivity
 * when tapped. A new token is saved through SharedPreferenceManager and posted with the device ID
 * to the registerfirebasetoken service. The Volley response callbacks are empty, so nothing is
 * done with the server's reply.
 */
package com.raltebex.best.bestapplication.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.ui.notification.NotificationActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.core.app.NotificationCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements VolleyResponseInterface {

    public static String LOG_TAG = "BEST_FCM";
    /**
     * In this class it serves as the PendingIntent request code; the notification itself is posted
     * with id 0.
     */
    public static int NOTIFICATION_ID = 1077045;
    /**
     * Used both to create the channel and to build each notification; the two must match for the
     * notification to appear on Android O and later.
     */
    private static final String PUSH_CHANNEL_ID = "push_01";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // A data payload is only logged; only the notification branch below shows anything to
            // the user.
            Log.d(LOG_TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(LOG_TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            try {
                // The body must be JSON text. A plain-text body throws here and is caught, so no
                // broadcast or notification follows.
                JSONObject notificationBody = new JSONObject(remoteMessage.getNotification().getBody());
                Log.d(LOG_TAG, "Message Notification Body: " + notificationBody.toString());

                Intent broadcastIntent = new Intent("com.raltebex.best.bestapplication.ACTION_LOCAL_NOTIFICATION_BROADCAST_MSG");
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

                // The broadcast has already gone out, so a body without noteMsg still reaches
                // listeners but shows no notification.
                addNotification("EMS", notificationBody.getString("noteMsg"));
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(LOG_TAG, "Error"  + e.getMessage());
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        try {

            Log.d(LOG_TAG, "Refreshed token received");
            // The token is saved before the registration request, so it is kept even if that
            // request fails.
            SharedPreferenceManager.getInstance().saveFCMId(token);
            hitWebServiceFCMRegistration(token);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void addNotification(String noteTitle, String noteMessage) {

        NotificationManager mNotificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification shows only on a channel, as the reminder's does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not add a second one, so calling
            // this for each message is harmless.
            mNotificationManager.createNotificationChannel(
                    new NotificationChannel(PUSH_CHANNEL_ID, getString(R.string.lbl_notifications), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getApplicationContext(), PUSH_CHANNEL_ID)
                        .setSmallIcon(R.drawable.app_logo)
                        .setContentTitle(noteTitle)
                        .setContentText(noteMessage);

// Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(getApplicationContext(), NotificationActivity.class);

        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent. FLAG_IMMUTABLE
        // is required from targetSdk 31.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        getApplicationContext(),
                        NOTIFICATION_ID,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
        builder.setContentIntent(resultPendingIntent);

        // Every message uses id 0, so a new one replaces the previous notification instead of
        // adding another.
        mNotificationManager.notify(0, builder.build());
    }

    private void hitWebServiceFCMRegistration(String fcmId) {
        JSONObject data = new JSONObject();
        try {
            // A null or empty token sends nothing.
            if (!TextUtils.isEmpty(fcmId)) {
                data.put("tokenId", fcmId);
                data.put("deviceId", SharedPreferenceManager.getInstance().getDeviceUniqueId(getApplicationContext()));
                data.put("deviceType", "Android");
                VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(Request.Method.POST, MyFirebaseMessagingService.this, 1);
                volleyInvokeWebService.hitWebService("registerfirebasetoken", data, 100);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStringResponse(String response, int identifier) {

    }

    @Override
    public void onJsonResponse(JSONObject jsonObject, int identifier) {

    }

    @Override
    public void onJsonArrayResponse(JSONArray jsonArray, int identifier) {

    }

    @Override
    public void onError(VolleyError error, int identifier) {

    }

    @Override
    public void onStatusCodeResponse(int statusCode, int identifier) {

    }
}
