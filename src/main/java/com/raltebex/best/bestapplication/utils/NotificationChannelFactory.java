/*
 * Builds notification channels through one static method that wraps the NotificationChannel
 * constructor, as TrackJourneyBusService does.
 */
package com.raltebex.best.bestapplication.utils;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {

    public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }

}
