// Stand-in for the Google Play services client class of the same name, written for this app;
// it holds only the members the app calls.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
