// Stand-in for the Google Play services client class of the same name, written for this app;
// it holds only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards what Android's LocationManager reports for the GPS provider: the last known GPS fix
 * (if any) first, then every update, all on the main looper.
 */
public final class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
            final LocationListener listener) {
        // Whether the client is connected is not checked; the library throws when it is not.
        LocationManager manager = locationManager(client);
        android.location.LocationListener forwarder = registered.get(listener);
        if (forwarder == null) {
            forwarder = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }
            };
        }
        // Only the GPS provider is used, with interval and displacement; priority and
        // fastestInterval are ignored, unlike the fused provider.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval,
                request.smallestDisplacement, forwarder, Looper.getMainLooper());
        registered.put(listener, forwarder);
        final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            final android.location.LocationListener current = forwarder;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // skipped when the listener was removed meanwhile
                    if (registered.get(listener) == current) {
                        listener.onLocationChanged(last);
                    }
                }
            });
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forwarder = registered.remove(listener);
        if (forwarder != null) {
            locationManager(client).removeUpdates(forwarder);
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
