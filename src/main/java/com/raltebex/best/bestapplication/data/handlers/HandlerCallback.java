package com.raltebex.best.bestapplication.data.handlers;

/**
 * Callback through which the Handlers report the start, result or error
 * of a request, together with the request code it belongs to.
 * */

public interface HandlerCallback {

    void onStart();

    /**
     * requestCode tells which request the pojo answers; pojo may be null.
     */
    void onSuccess(Object pojo, Integer requestCode);

    /**
     * error may be null.
     */
    void onError(Object error, Integer requestCode) ;

}
