/*
 * Base activity that gets the device location from Google Play services and passes each fix to a
 * registered callback. getLocationInformation checks Play services and builds and connects the
 * client. onConnected then checks the location settings, and onResult either requests updates at
 * once or shows the settings dialog with request code 200. After an OK from that dialog,
 * onActivityResult waits two seconds and calls getLocation. onLocationChanged stores the
 * coordinates in ApplicationClass and calls mLocationCallback, so setmLocationCallback must be
 * called before the first fix; onDestroy stops the updates.
 */
package com.raltebex.best.bestapplication.utils;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.common.api.ResultCallback;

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
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocSettingsActivity extends PermissionManager implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult>, LocationListener {

    /**
     * Used by both onConnected's settings check and getLocation's update request; it stays null
     * until buildGoogleApiClient runs.
     */
    protected LocationRequest locationRequest;
    private Location mLastLocation;
    private String address;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Receives every location that reaches onLocationChanged, which calls it without a null check.
     */
    private com.raltebex.best.bestapplication.utils.callbacks.LocationCallback mLocationCallback;


    /**
     * check google api avalibity
     *
     * @return boolean
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        300).show();
            } else {
                // When the problem cannot be resolved, the user is told and the activity closes.
                // Both failure paths return false, so no client is built.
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
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        // connect() only starts the connection; the settings check waits for onConnected.
        mGoogleApiClient.connect();
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for updates about every 30 s and accepts them as often as every 5 s, with no
        // minimum distance (0 m) between fixes.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        locationRequest.setSmallestDisplacement(0);
    }


    /**
     * True only when the device has a GPS provider, whether or not it is enabled. A missing
     * LocationManager or provider list gives false.
     */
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
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code that onResult passes to startResolutionForResult.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // get location lat long
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The 2 s wait runs on a background thread so the main thread is not
                            // blocked; getLocation then runs on the UI thread.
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
                // Declining the settings dialog closes the activity.
                Toast.makeText(getApplicationContext(), "GPS is not enabled",
                        Toast.LENGTH_LONG).show();

                finish();
            }

        }
    }

    public void getLocation() {
        try {
            if (mGoogleApiClient != null) {
                if (mGoogleApiClient.isConnected()) {
                    // Removing this listener first keeps a repeated call from registering it
                    // twice.
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient,
                            LocSettingsActivity.this);

                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                            locationRequest, LocSettingsActivity.this);
                } else if (!mGoogleApiClient.isConnected()
                        && !mGoogleApiClient.isConnecting()) {
                    // A client that is neither connected nor connecting is reconnected. That goes
                    // back through onConnected and the settings check instead of straight to
                    // updates.
                    mGoogleApiClient.connect();
                }
            }
        } catch (SecurityException ex) {
            // A SecurityException is raised when location permission is missing; no updates are
            // requested then.
            ex.printStackTrace();
        }
    }


    @Override
    public void onConnected(Bundle bundle) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        // The outcome arrives in onResult, because this activity is the ResultCallback.
        LocationServices.SettingsApi.checkLocationSettings(
                mGoogleApiClient,
                builder.build()).setResultCallback(this);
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
        // This local variable hides the field of the same name; the field is not changed here.
        String address = "";
        String FeatureName = "";
        String Locality = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // Asks for at most one address. Both a geocoder IOException and an
            // IllegalArgumentException for out-of-range coordinates give "Current Location".
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
            return "Current Location";
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return "Current Location";
        }
        if (addresses != null && addresses.size() > 0) {
            Address address1 = addresses.get(0);
            if (address1 != null) {
                // The order of preference is "feature, locality" when both are non-empty, then the
                // first address line, then "Current Location". For example, feature "12" and
                // locality "Riverside" give "12, Riverside".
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
    public void onConnectionFailed(ConnectionResult arg0) {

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
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // Only codes 0 and 6 are handled; for any other status no location is requested.
        switch (status.getStatusCode()) {
            // location settings are satisfied
            case 0:
                getLocation();
                break;
            // location settings can be fixed by showing the user a dialog
            case 6:
                try {
                    // Show the dialog and check the result in onActivityResult().
                    status.startResolutionForResult(LocSettingsActivity.this, 200);
                } catch (IntentSender.SendIntentException e) {
                    //failed to show
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(Location mLocation) {
        if (mLocation != null) {
            ApplicationClass.getInstance().setmLatitude(mLocation.getLatitude());
            ApplicationClass.getInstance().setmLongitude(mLocation.getLongitude());
        }

        // A null location skips the ApplicationClass update but is still passed to the callback.
        mLocationCallback.onGettingLocation(mLocation);
    }

    public void setLocationAddress(String address) {
        // Only stores the text in the field; getLocationAddress neither reads nor writes it.
        this.address = address;
    }

    @Override
    protected void onDestroy() {
        // Stops the updates that getLocation started and lets the client go.
        if (mGoogleApiClient != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }
}
