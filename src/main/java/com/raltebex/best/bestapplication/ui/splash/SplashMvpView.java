package com.raltebex.best.bestapplication.ui.splash;

import com.raltebex.best.bestapplication.ui.base.MvpView;

/**
 * Interface for client to contact back to View layer.
 */
public interface SplashMvpView extends MvpView {
    /**
     * Called when data is fetched successfully.
     *
     * @param data
     * @param serviceCode
     */
    void onSuccess(Object data,Integer serviceCode);
}
