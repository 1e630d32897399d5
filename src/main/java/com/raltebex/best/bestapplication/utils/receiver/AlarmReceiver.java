/*
 * Starts or stops one alarm sound, depending on an intent extra. The playing Ringtone is kept in a
 * static field, so a later broadcast, which may reach a different receiver object, can still stop
 * it. A missing or unknown alarm_type does nothing.
 */
package com.raltebex.best.bestapplication.utils.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * The bus reminder alarm. Extra "alarm_type": "ring_alarm" starts the default alarm sound,
 * "stop_alarm" (the DISMISS action of notification 1001) stops it and removes that notification.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final int ALARM_NOTIFICATION_ID = 1001;

    private static Ringtone mRingtone;

    @Override
    public void onReceive(Context context, Intent intent) {
        String alarmType = intent.getStringExtra("alarm_type");
        if ("ring_alarm".equals(alarmType)) {
            // Any sound still playing is stopped first, so a second ring never leaves an earlier
            // Ringtone playing with no reference left to stop it.
            stopRinging();
            mRingtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            // getRingtone can return null when the sound cannot be loaded; nothing then plays and
            // the field stays null.
            if (mRingtone != null) {
                mRingtone.play();
            }
        } else if ("stop_alarm".equals(alarmType)) {
            stopRinging();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(ALARM_NOTIFICATION_ID);
        }
    }

    private static void stopRinging() {
        if (mRingtone != null) {
            mRingtone.stop();
            mRingtone = null;
        }
    }
}
