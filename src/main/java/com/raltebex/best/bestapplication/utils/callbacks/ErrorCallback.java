/*
 * Tells the implementer to retry the request marked by the given tag; PermissionManager's dialog
 * buttons call it.
 */
package com.raltebex.best.bestapplication.utils.callbacks;

public interface ErrorCallback {

    void retryOnGettingNetwork(int volleyReqNo);

}
