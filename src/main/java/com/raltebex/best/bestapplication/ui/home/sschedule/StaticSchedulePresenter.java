/*
 * Relays schedule requests from the view to ScheduleHandler and routes the handler's
 * HandlerCallback events back. onStart shows progress, and onSuccess and onError hide it and pass
 * the result on with its request code; all three are ignored once the view is detached. attachView
 * registers this presenter as the handler's callback, so it has to come before any fetch.
 */
package com.raltebex.best.bestapplication.ui.home.sschedule;

import androidx.annotation.NonNull;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.ScheduleHandler;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class StaticSchedulePresenter extends MvpPresenter<StaticScheduleMvpView> implements HandlerCallback {

    private ScheduleHandler scheduleHandler;

    StaticSchedulePresenter(){
        scheduleHandler = new ScheduleHandler();
    }

    @Override
    public void attachView(@NonNull StaticScheduleMvpView mvpView) {
        super.attachView(mvpView);
        scheduleHandler.setHandlerCallBack(this);
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) return;
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onError(Object error, Integer requestCode) {
        if (!isViewAttached()) return;
        mMvpView.hideProgress();
        mMvpView.onError(error, requestCode);

    }

    @Override
    public void onSuccess(Object response, Integer requestCode) {
        if (!isViewAttached()) return;
        mMvpView.hideProgress();
        mMvpView.onSuccess(response, requestCode);
    }

    public void fetchScheduleEntities(String routeNo) {
        // Without a connection no request is made and the view gets request code 100, the same
        // code its onSuccess and retry paths use for schedules.
        if (NetworkManager.isConnectedToInternet()) {
            scheduleHandler.fetchScheduleEntities(routeNo);
        } else {
            mMvpView.showNetworkDialog(100);
        }
    }

    public void getFavouritePlaces(){
        // Favourite places are fetched without a connection check; the fragment treats request
        // code 1 as this list.
        scheduleHandler.getFavouritePlaces();
    }
}
