/*
 * Receives a Location; the type parameter T is not used by its method.
 */
package com.raltebex.best.bestapplication.utils.callbacks;

import android.location.Location;

public interface LocationCallback<T>{
    void onGettingLocation(Location location);
}
