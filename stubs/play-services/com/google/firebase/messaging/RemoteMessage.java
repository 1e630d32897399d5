// Stand-in for the Firebase Cloud Messaging client class of the same name, written for this app;
// it holds only the members the app calls.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A pushed message: its data pairs and, when it has a title or body, its notification. */
public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, String notificationTitle, String notificationBody) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = notificationTitle == null && notificationBody == null
                ? null : new Notification(notificationTitle, notificationBody);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
