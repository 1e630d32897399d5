package com.raltebex.best.bestapplication.data.response.responsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <b><NotificationCountResponse class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class NotificationCountResponse {

    /**
     * Primitive int, so a response without "notificationsCount" reads as 0, the same as a real
     * zero count.
     */
    @SerializedName("notificationsCount")
    @Expose
    private int notificationsCount;

    public int getNotificationsCount() {
        return notificationsCount;
    }

    public void setNotificationsCount(int notificationsCount) {
        this.notificationsCount = notificationsCount;
    }
}
