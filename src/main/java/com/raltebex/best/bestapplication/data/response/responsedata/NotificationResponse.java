/*
 * Gson builds one Notification per element of the "notifications" JSON array, in array order, and
 * stores the list here with no copying or sorting. The field starts null, so a response without
 * the key yields null rather than an empty list; callers must guard before iterating.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.Notification;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><NotificationResponse class/></b>
 * <p>The notifications list.</p>
 */
public class NotificationResponse extends ResponseDataMaster {

    @SerializedName("notifications")
    @Expose
    private List<Notification> notifications = null;

    public List<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
    }

}
