/*
 * Saves and reads the app language preference through the SharedPreferenceManager singleton.
 * setHandlerCallBack must run first, because it both sets the callback and fetches that singleton.
 */
package com.raltebex.best.bestapplication.data.handlers;

import com.raltebex.best.bestapplication.data.SharedPreferenceManager;

/**
 * Handler to set the app language
 */
public class LanguageHandler {

    private SharedPreferenceManager sharedPreferenceManager;
    private HandlerCallback mHandlerCallBack;

    public void setHandlerCallBack(HandlerCallback mHandlerCallBack) {
        this.mHandlerCallBack = mHandlerCallBack;
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
    }

    public void setLanguagePref(int langPref) {
        sharedPreferenceManager.setLanguagePref(langPref);
        // Each write is acknowledged with a null payload and request code 0.
        mHandlerCallBack.onSuccess(null, 0);
    }

    public int getLanguagePref() {
        return sharedPreferenceManager.getLanguagePref();
    }
}
