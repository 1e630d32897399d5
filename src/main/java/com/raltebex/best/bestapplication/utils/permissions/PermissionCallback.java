/*
 * PermissionManager calls it with the request code once the requested permissions are all granted.
 */
package com.raltebex.best.bestapplication.utils.permissions;

public interface PermissionCallback {
    void onPermissionGranted(int requestCode);
}
