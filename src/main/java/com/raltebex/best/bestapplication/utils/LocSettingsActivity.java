package com.raltebex.best.bestapplication.utils;

import U0.h_2;

import V0.i_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.utils.permissions.PermissionManager;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Call getLocationInformation to start. Each fix is stored in ApplicationClass and forwarded to
 * the callback given to setmLocationCallback, which must be set before any fix arrives.
 */
public class LocSettingsActivity extends PermissionManager implements
        V0.e_2.b_2,
        V0.e_2.c_2,
        i_2, p1.c_2 {

    protected LocationRequest locationRequest;
    private Location mLastLocation;
    private String address;
    protected V0.e_2 mGoogleApiClient;
    private com.raltebex.best.bestapplication.utils.callbacks.LocationCallback mLocationCallback;


    /**
     * check google api avalibity
     *
     * @return boolean
     */
    private boolean checkPlayServices() {
        h_2 googleAPI = h_2.r();
        // Both nonzero branches return false, so no client is built and getLocation then does
        // nothing.
        int result = googleAPI.i(this);
        // 0 means the services are available
        if (result != 0) {
            if (googleAPI.m(result)) {
                googleAPI.o(this, result,
                        300).show();
            } else {
                Toast.makeText(getApplicationContext(),
                        "This device is not supported.", Toast.LENGTH_LONG)
                        .show();
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Creating google api client object
     */
    private void buildGoogleApiClient() {
        mGoogleApiClient = new V0.e_2.a_2(this).a(p1.d_2.a).b(this).c(this).d();
        mGoogleApiClient.c();
        locationRequest = LocationRequest.h();
        // high accuracy priority
        locationRequest.q(100);
        locationRequest.p(30 * 1000);
        locationRequest.n(5 * 1000);
        locationRequest.r(0);
    }


    public boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null) {
            return false;
        }
        final List<String> providers = mgr.getAllProviders();
        if (providers == null) {
            return false;
        }
        // A listed GPS provider does not mean it is enabled.
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when the settings dialog is shown in onResult. Only
        // RESULT_OK goes on to request a location; any other result closes the activity.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // get location lat long
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The two-second wait runs off the UI thread. getLocation then runs
                            // back on the UI thread.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getLocation();
                            }
                        });
                    }
                }).start();
            } else {
                Toast.makeText(getApplicationContext(), "GPS is not enabled",
                        Toast.LENGTH_LONG).show();

                finish();
            }

        }
    }

    /**
     * Does nothing when no client was built. A SecurityException, such as one from missing
     * location permission, is printed and swallowed, so no updates start.
     */
    public void getLocation() {
        try {
            if (mGoogleApiClient != null) {
                if (mGoogleApiClient.j()) {
                    p1.d_2.b.b(mGoogleApiClient,
                            LocSettingsActivity.this);

                    p1.d_2.b.a(mGoogleApiClient,
                            locationRequest, LocSettingsActivity.this);
                } else if (!mGoogleApiClient.j()
                        && !mGoogleApiClient.k()) {
                    mGoogleApiClient.c();
                }
            }
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onConnected(Bundle bundle) {
        // The settings check uses the same locationRequest that getLocation later uses for
        // updates.
        p1.e_2.a_2 builder = new p1.e_2.a_2().a(locationRequest);
        builder.c(true);
        p1.d_2.d.a(
                mGoogleApiClient,
                builder.b()).e(this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * for getting address string from lat and lang
     *
     * @param latitude  latitude
     * @param longitude longitude
     * @return String
     */

    public String getLocationAddress(double latitude,
                                     double longitude) {
        // Never returns null or empty. It uses "Feature, Locality" when both are present,
        // otherwise the first address line, otherwise "Current Location".
        String address = "";
        String FeatureName = "";
        String Locality = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // Runs on the caller's thread and may block on the network. Out-of-range coordinates
            // throw IllegalArgumentException, which also yields "Current Location".
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
            return "Current Location";
        } catch (IllegalArgumentException e) {
            Double.toString(latitude);
            Double.toString(longitude);
            e.printStackTrace();
            return "Current Location";
        }
        if (addresses != null && addresses.size() > 0) {
            Address address1 = addresses.get(0);
            if (address1 != null) {
                if (!TextUtils.isEmpty(address1.getFeatureName()) && !TextUtils.isEmpty(address1.getLocality())) {
                    FeatureName = address1.getFeatureName();
                    Locality = address1.getLocality();
                    address = FeatureName + ", " +
                            Locality;
                } else if (address1.getMaxAddressLineIndex() > -1 && !TextUtils.isEmpty(address1.getAddressLine(0))) {
                    address = address1.getAddressLine(0);
                } else {
                    address = "Current Location";
                }
            } else {
                address = "Current Location";
            }
        } else {
            address = "Current Location";
        }
        return address;
    }

    @Override
    public void onConnectionFailed(U0.b_2 arg0) {

    }

    public void setmLocationCallback(com.raltebex.best.bestapplication.utils.callbacks.LocationCallback locationCallback) {
        this.mLocationCallback = locationCallback;
    }

    public void getLocationInformation() {
        if (checkPlayServices()) {
            buildGoogleApiClient();
        }
    }

    @Override
    public void onResult(V0.h_2 locationSettingsResult) {
        final Status status = locationSettingsResult.b();
        // Status codes other than 0 and 6 do nothing, so no request starts and the callback is
        // never called.
        switch (status.k()) {
            // location settings are satisfied
            case 0:
                getLocation();
                break;
            // location settings can be fixed by showing the user a dialog
            case 6:
                try {
                    // Show the dialog and check the result in onActivityResult().
                    status.r(LocSettingsActivity.this, 200);
                } catch (IntentSender.SendIntentException e) {
                    //failed to show
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(Location mLocation) {
        // Coordinates are stored only for a non-null fix, but the callback receives null as well.
        if (mLocation != null) {
            ApplicationClass.getInstance().setmLatitude(mLocation.getLatitude());
            ApplicationClass.getInstance().setmLongitude(mLocation.getLongitude());
        }

        mLocationCallback.onGettingLocation(mLocation);
    }

    public void setLocationAddress(String address) {
        this.address = address;
    }
}
