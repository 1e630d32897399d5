// Stand-in for the Google Play services client class of the same name, written for this app;
// it holds only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * The settings pass when Android's GPS provider is on. Otherwise the status asks for a
 * resolution, which opens the system location settings.
 */
public final class SettingsApi {
    private static final int SUCCESS = 0;
    private static final int RESOLUTION_REQUIRED = 6;

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
            LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) client.getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // The request is ignored and only the GPS provider is checked; the library weighs each
        // request's needs.
        Status status = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? new Status(SUCCESS, null)
                : new Status(RESOLUTION_REQUIRED, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        return new PendingResult<>(new LocationSettingsResult(status));
    }
}
