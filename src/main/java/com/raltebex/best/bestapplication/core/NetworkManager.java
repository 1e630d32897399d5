/*
 * Reports whether the device has network access by passing the application instance to
 * AppUtil.isNetworkAvailable.
 */
package com.raltebex.best.bestapplication.core;

import com.raltebex.best.bestapplication.utils.AppUtil;

/**
 * Network state of the device, read through the application context.
 */
public class NetworkManager {

    public static boolean isConnectedToInternet() {
        return AppUtil.isNetworkAvailable(ApplicationClass.getInstance());
    }
}
