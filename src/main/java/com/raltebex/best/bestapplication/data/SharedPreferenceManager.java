/*
 * Gives typed getters and setters over Android SharedPreferences, with one fixed key per setting
 * for tracking, alarm, user profile, language and saved-place data. Most calls go through
 * AppUtil's preference helpers with the application context. A few read or edit the PREF_NAME file
 * directly so they can supply their own default or remove a key. Every call fetches the context
 * from ApplicationClass.getInstance, so nothing here works before the application's onCreate has
 * run. The object caches no values and every read goes to storage, so all instances see the same
 * data.
 */
package com.raltebex.best.bestapplication.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.utils.AppUtil;

/**
 * The app's preferences, all kept in the one file AppUtil writes ("PREF_NextBus"), reached through
 * the application context. An absent String reads as "", a boolean as false, an int as 0.
 */
public class SharedPreferenceManager {

    /**
     * Must match the file AppUtil writes, because getNotificationStatus, getTrackPosition and
     * removeFavouriteHomeAndWork touch this file directly while their setters go through AppUtil.
     */
    private static final String PREF_NAME = "PREF_NextBus";

    /**
     * These key strings are what is stored on the device; renaming one leaves the values saved
     * under the old name unreachable.
     */
    private static final String KEY_TRACKED_BUS_REG_NO = "tracked_bus_reg_no";
    private static final String KEY_TRACKED_BUS_ROUTE_NAME = "tracked_bus_route_name";
    private static final String KEY_TRACKED_BUS_SOURCE_ID = "tracked_bus_source_id";
    private static final String KEY_TRACKED_BUS_DESTINATION_ID = "tracked_bus_destination_id";
    private static final String KEY_ROUTE_ID = "route_id";
    private static final String KEY_STOP_ID = "stop_id";
    private static final String KEY_STOP_NAME = "stop_name";
    private static final String KEY_DESTINATION_ID = "destination_id";
    private static final String KEY_ALARM_BUS_REG_NO = "alarm_bus_reg_no";
    private static final String KEY_ALARM_BUS_ROUTE_NAME = "alarm_bus_route_name";
    private static final String KEY_ALARM_STOPPAGE_ID = "alarm_stoppage_id";
    private static final String KEY_ALARM_BUS_SOURCE_ID = "alarm_bus_source_id";
    private static final String KEY_ALARM_BUS_DESTINATION_ID = "alarm_bus_destination_id";
    private static final String KEY_ALARM_STOP = "alarm_stop";
    private static final String KEY_USER_FIRST_NAME = "user_first_name";
    private static final String KEY_USER_LAST_NAME = "user_last_name";
    private static final String KEY_USER_MOBILE = "user_mobile";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_USER_IMAGE = "user_image";
    private static final String KEY_FCM_ID = "fcm_id";
    private static final String KEY_BUS_TRACKING_STATUS = "bus_tracking_status";
    private static final String KEY_ALARM_STATUS = "alarm_status";
    private static final String KEY_NOTIFICATION_STATUS = "notification_status";
    private static final String KEY_HOW_TO_USE_STATUS = "how_to_use_status";
    private static final String KEY_ALARM_TIME = "alarm_time";
    private static final String KEY_READ_NOTIFICATION_COUNT = "read_notification_count";
    private static final String KEY_LANGUAGE_PREF = "language_pref";
    private static final String KEY_TRACK_POSITION = "track_position";
    private static final String KEY_FAVOURITE_PREFIX = "favourite_";

    /**
     * Created lazily by getInstance. The constructor is public, so other instances can exist, but
     * they share everything because the state lives only in preferences.
     */
    private static SharedPreferenceManager mInstance;

    public SharedPreferenceManager() {
    }

    /**
     * synchronized so that two threads calling it at the same time cannot both create an instance.
     */
    public static synchronized SharedPreferenceManager getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPreferenceManager();
        }
        return mInstance;
    }

    /**
     * Null until ApplicationClass.onCreate has run, and every accessor below depends on it.
     */
    private static Context getContext() {
        return ApplicationClass.getInstance();
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app. The system caches the
     * SharedPreferences object per name, so repeated calls are cheap.
     */
    private static SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBusTrackingStatus() {
        return AppUtil.getBooleanValueFromPrefrence(getContext(), KEY_BUS_TRACKING_STATUS);
    }

    public void setBusTrackingStatus(boolean value) {
        AppUtil.saveBooleanValueInPrefrence(getContext(), KEY_BUS_TRACKING_STATUS, value);
    }

    public boolean getAlarmStatus() {
        return AppUtil.getBooleanValueFromPrefrence(getContext(), KEY_ALARM_STATUS);
    }

    public void setAlarmStatus(boolean value) {
        AppUtil.saveBooleanValueInPrefrence(getContext(), KEY_ALARM_STATUS, value);
    }

    /**
     * Reads directly with a default of true, unlike the other flags, so notifications count as
     * enabled until setNotificationStatus(false) is saved.
     */
    public boolean getNotificationStatus() {
        return getPreferences().getBoolean(KEY_NOTIFICATION_STATUS, true);
    }

    public void setNotificationStatus(boolean value) {
        AppUtil.saveBooleanValueInPrefrence(getContext(), KEY_NOTIFICATION_STATUS, value);
    }

    public boolean getHowToUseStatus() {
        return AppUtil.getBooleanValueFromPrefrence(getContext(), KEY_HOW_TO_USE_STATUS);
    }

    public void saveHowToUseStatus(boolean value) {
        AppUtil.saveBooleanValueInPrefrence(getContext(), KEY_HOW_TO_USE_STATUS, value);
    }

    public int getAlarmTime() {
        return AppUtil.getIntValueFromPrefrence(getContext(), KEY_ALARM_TIME);
    }

    public void setAlarmTime(int value) {
        AppUtil.saveIntValueInPrefrence(getContext(), KEY_ALARM_TIME, value);
    }

    /**
     * Only stores a number; to change it a caller must read, add and write back, and these steps
     * are not atomic across threads.
     */
    public int getReadNotificationCount() {
        return AppUtil.getIntValueFromPrefrence(getContext(), KEY_READ_NOTIFICATION_COUNT);
    }

    public void setReadNotificationCount(int value) {
        AppUtil.saveIntValueInPrefrence(getContext(), KEY_READ_NOTIFICATION_COUNT, value);
    }

    public int getLanguagePref() {
        return AppUtil.getIntValueFromPrefrence(getContext(), KEY_LANGUAGE_PREF);
    }

    public void setLanguagePref(int value) {
        AppUtil.saveIntValueInPrefrence(getContext(), KEY_LANGUAGE_PREF, value);
    }

    public String getTrackedBusBusRegNo() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_TRACKED_BUS_REG_NO);
    }

    public void setTrackedBusRegNo(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_TRACKED_BUS_REG_NO, value);
    }

    public String getTrackedBusRouteName() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_TRACKED_BUS_ROUTE_NAME);
    }

    public void setTrackedBusRouteName(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_TRACKED_BUS_ROUTE_NAME, value);
    }

    public String getTrackedBusSourceId() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_TRACKED_BUS_SOURCE_ID);
    }

    public void setTrackedBusSourceId(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_TRACKED_BUS_SOURCE_ID, value);
    }

    public String getTrackedBusDestinationId() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_TRACKED_BUS_DESTINATION_ID);
    }

    public void setTrackedBusDestinationId(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_TRACKED_BUS_DESTINATION_ID, value);
    }

    public void setRouteId(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_ROUTE_ID, value);
    }

    public String getStopId() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_STOP_ID);
    }

    public void setStopId(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_STOP_ID, value);
    }

    public String getStopName() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_STOP_NAME);
    }

    public void setStopName(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_STOP_NAME, value);
    }

    public String getDestinationId() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_DESTINATION_ID);
    }

    public void setDestinationId(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_DESTINATION_ID, value);
    }

    /**
     * The alarm_* keys are separate from the tracked_bus_* keys, so an alarm and a tracked bus can
     * be saved for different buses at the same time.
     */
    public String getAlarmBusRegNo() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_ALARM_BUS_REG_NO);
    }

    public void setAlarmBusRegNo(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_ALARM_BUS_REG_NO, value);
    }

    public String getAlarmBusRouteName() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_ALARM_BUS_ROUTE_NAME);
    }

    public void setAlarmBusRouteName(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_ALARM_BUS_ROUTE_NAME, value);
    }

    public String getAlarmStoppageId() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_ALARM_STOPPAGE_ID);
    }

    public void setAlarmStoppageId(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_ALARM_STOPPAGE_ID, value);
    }

    public String getAlarmBusSourceId() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_ALARM_BUS_SOURCE_ID);
    }

    public void setAlarmBusSourceId(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_ALARM_BUS_SOURCE_ID, value);
    }

    public String getAlarmBusDestinationId() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_ALARM_BUS_DESTINATION_ID);
    }

    public void setAlarmBusDestinationId(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_ALARM_BUS_DESTINATION_ID, value);
    }

    public String getAlarmStop() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_ALARM_STOP);
    }

    public void setAlarmStop(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_ALARM_STOP, value);
    }

    /**
     * Each profile field is its own key, so updating one leaves the others as they were.
     */
    public String getUserFirstName() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_USER_FIRST_NAME);
    }

    public void setUserFirstName(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_USER_FIRST_NAME, value);
    }

    public String getUserLastName() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_USER_LAST_NAME);
    }

    public void setUserLastName(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_USER_LAST_NAME, value);
    }

    public String getUserMobile() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_USER_MOBILE);
    }

    public void setUserMobile(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_USER_MOBILE, value);
    }

    public String getUserEmail() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_USER_EMAIL);
    }

    public void setUserEmail(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_USER_EMAIL, value);
    }

    public String getUserImage() {
        return AppUtil.getStringValueFromPrefrence(getContext(), KEY_USER_IMAGE);
    }

    public void setUserImage(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_USER_IMAGE, value);
    }

    public void saveFCMId(String value) {
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_FCM_ID, value);
    }

    /**
     * The position of the tracked leg of a journey; -1 when none is saved.
     */
    public int getTrackPosition() {
        // Reads directly so that the default can be -1, which keeps an unsaved position apart from
        // a saved position 0.
        return getPreferences().getInt(KEY_TRACK_POSITION, -1);
    }

    public void saveTrackPoaition(int position) {
        AppUtil.saveIntValueInPrefrence(getContext(), KEY_TRACK_POSITION, position);
    }

    /**
     * Home or work place, stored as Gson JSON under the given type. An unset type reads as an
     * empty Place, never null.
     */
    public Place getFavouriteHomeAndWork(String type) {
        // The key is the prefix plus the type; for example, type "work" reads key
        // "favourite_work".
        String json = AppUtil.getStringValueFromPrefrence(getContext(), KEY_FAVOURITE_PREFIX + type);
        // An empty string means nothing was saved, so this returns a blank Place with null names,
        // 0.0 coordinates and type 0.
        if (json.isEmpty()) {
            return new Place();
        }
        // Builds a new Gson on each call. Stored text that is not valid Place JSON makes fromJson
        // throw JsonSyntaxException, which is not caught here.
        return new Gson().fromJson(json, Place.class);
    }

    public void setFavouriteHomeAndWork(Place place, String type) {
        // Gson writes Place's field names as the JSON keys, so renaming a Place field stops
        // favourites saved earlier from loading that field.
        AppUtil.saveStringValueInPrefrence(getContext(), KEY_FAVOURITE_PREFIX + type, new Gson().toJson(place));
    }

    public void removeFavouriteHomeAndWork(String type) {
        // commit writes synchronously on the calling thread and its boolean result is ignored;
        // after this, a get for the same type returns an empty Place.
        getPreferences().edit().remove(KEY_FAVOURITE_PREFIX + type).commit();
    }

    /**
     * Uses the caller's context rather than the application context.
     */
    public String getDeviceUniqueId(Context context) {
        return AppUtil.getDeviceId(context);
    }

    /**
     * Empties the whole preference file.
     */
    public void clearSharedPrefData() {
        // Runs synchronously through commit; afterwards getNotificationStatus returns true and
        // getTrackPosition returns -1.
        getPreferences().edit().clear().commit();
    }
}
