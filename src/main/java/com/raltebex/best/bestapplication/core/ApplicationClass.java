/*
 * Holds process-wide state as a singleton: onCreate publishes the instance through a static field,
 * and other classes reach the application context, the foreground activity and shared flags
 * through getInstance. Activities must register themselves with setCurrentActivity, because
 * switchFragment runs its transaction on that stored activity. Every field lives only in memory,
 * so all of them reset when the process is restarted.
 */
package com.raltebex.best.bestapplication.core;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raltebex.best.bestapplication.R;

/**
 * The application: holds the current activity, the last known location and app-wide flags.
 * The location stays null until the first fix.
 */
public class ApplicationClass extends Application {

    /**
     * Set in onCreate, so getInstance returns null to any code that runs before
     * Application.onCreate.
     */
    private static ApplicationClass mInstance;

    private AppCompatActivity mCurrentActivity;
    /**
     * These are primitive doubles that start at 0.0, so the boxed getters return 0.0, not null,
     * before the first set.
     */
    private double mLatitude;
    private double mLongitude;
    private boolean trackingServiceRunning;
    private boolean alarmServiceRunning;
    private String alarmETA;
    private boolean languageChange;

    public static ApplicationClass getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public AppCompatActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Keeps a strong reference to the activity until the next call replaces it; nothing here
     * clears it.
     */
    public void setCurrentActivity(AppCompatActivity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    public Double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public Double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public boolean isTrackingServiceRunning() {
        return trackingServiceRunning;
    }

    public void setTrackingServiceRunning(boolean trackingServiceRunning) {
        this.trackingServiceRunning = trackingServiceRunning;
    }

    public boolean isAlarmServiceRunning() {
        return alarmServiceRunning;
    }

    public void setAlarmServiceRunning(boolean alarmServiceRunning) {
        this.alarmServiceRunning = alarmServiceRunning;
    }

    public String getAlarmETA() {
        return alarmETA;
    }

    public void setAlarmETA(String alarmETA) {
        this.alarmETA = alarmETA;
    }

    public boolean isLanguageChange() {
        return languageChange;
    }

    public void setLanguageChange(boolean languageChange) {
        this.languageChange = languageChange;
    }

    /**
     * Puts a new instance of fragmentClass, with args, into R.id.container of the current
     * activity, tagged with the class name.
     */
    public void switchFragment(Class<?> fragmentClass, boolean addToBackStack, Bundle args) {
        try {
            // Reflection needs a public no-argument constructor. A class that is not a Fragment
            // throws ClassCastException, which the catch below does not handle.
            Fragment fragment = (Fragment) fragmentClass.newInstance();
            fragment.setArguments(args);
            // Throws NullPointerException if no activity has been set yet.
            FragmentTransaction transaction = mCurrentActivity.getSupportFragmentManager().beginTransaction();
            // The class name serves as both the tag and the back-stack name, so findFragmentByTag
            // or popBackStack can later use fragmentClass.getName().
            transaction.replace(R.id.container, fragment, fragmentClass.getName());
            if (addToBackStack) {
                transaction.addToBackStack(fragmentClass.getName());
            }
            // commit schedules the change asynchronously and throws IllegalStateException once the
            // activity has saved its instance state.
            transaction.commit();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
