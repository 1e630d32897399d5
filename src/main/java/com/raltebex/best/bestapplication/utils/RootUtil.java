/*
 * Reports a device as rooted when either check fires: the build tags contain test-keys, or any
 * path in a fixed list exists. The checks run in that order and stop at the first hit. Nothing is
 * cached, so each call looks again.
 */
package com.raltebex.best.bestapplication.utils;

import android.os.Build;

import java.io.File;

/**
 * Signs of a rooted phone: a build signed with test keys, or a su binary or Superuser app in
 * Android's usual places.
 */
public class RootUtil {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
    };

    public static boolean isDeviceRooted() {
        return isTestKeysBuild() || hasSuBinary();
    }

    private static boolean isTestKeysBuild() {
        String buildTags = Build.TAGS;
        // A null TAGS value counts as not signed with test keys.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            // One existing path is enough; the rest of the list is not checked.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
