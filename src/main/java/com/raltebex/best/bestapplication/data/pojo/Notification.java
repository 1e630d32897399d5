/*
 * Holds one notification as Gson maps it from JSON: a date, a description, a numeric id and a
 * time. The getters and setters only read and write these four fields.
 */
package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

@Expose
@SerializedName("notificationDate")
private String notificationDate;
@Expose
@SerializedName("notificationDescription")
private String notificationDescription;
/**
 * The id is a primitive int, so a JSON object without "notificationId" leaves it at 0 rather than
 * null; callers cannot tell a missing id from an id of 0.
 */
@Expose
@SerializedName("notificationId")
private int notificationId;
@Expose
@SerializedName("notificationTime")
private String notificationTime;

public String getNotificationDate() {
return notificationDate;
}

public String getNotificationDescription() {
return notificationDescription;
}

public int getNotificationId() {
return notificationId;
}

public String getNotificationTime() {
return notificationTime;
}

public void setNotificationDate(String notificationDate) {
this.notificationDate = notificationDate;
}

public void setNotificationDescription(String notificationDescription) {
this.notificationDescription = notificationDescription;
}

public void setNotificationId(int notificationId) {
this.notificationId = notificationId;
}

public void setNotificationTime(String notificationTime) {
this.notificationTime = notificationTime;
}

}
