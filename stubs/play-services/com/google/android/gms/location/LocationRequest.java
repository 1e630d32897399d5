// Stand-in for the Google Play services client class of the same name, written for this app;
// it holds only the members the app calls.
package com.google.android.gms.location;

/** What a caller asks of location updates; FusedLocationProviderApi reads it. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Defaults here are high accuracy and zero interval; the library's are balanced power and one
     * hour.
     */
    int priority = PRIORITY_HIGH_ACCURACY;
    long interval;
    long fastestInterval;
    float smallestDisplacement;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        this.smallestDisplacement = meters;
        return this;
    }
}
