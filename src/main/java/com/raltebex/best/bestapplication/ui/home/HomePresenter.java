/*
 * Connects the home screen to HomeHandler: each public check first tests the connection, then
 * either asks the handler or shows the network dialog with request code 100, 700 or 300. Handler
 * results come back through the HandlerCallback methods and reach the view only while it is
 * attached, with progress hidden first. attachView must run before any request, because it
 * registers this presenter as the handler's callback.
 */
package com.raltebex.best.bestapplication.ui.home;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.HomeHandler;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class HomePresenter extends MvpPresenter<HomeMvpView> implements HandlerCallback {

    /**
     * One handler per presenter; its callback is set in attachView.
     */
    private HomeHandler homeHandler = new HomeHandler();

    /**
     * Package-private, so only code in this package can create the presenter.
     */
    HomePresenter() {
    }

    @Override
    public void onError(Object response, Integer requestCode) {
        // Results arriving after the view detaches are dropped.
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onError(response, requestCode);
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        // Uses the inherited progress message; HomeActivity's showProgress does nothing.
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object response, Integer requestCode) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onSuccess(response, requestCode);
    }

    @Override
    public void attachView(HomeMvpView mvpView) {
        super.attachView(mvpView);
        // Registered on every attach, so the handler's results are routed to this presenter.
        homeHandler.setHandlerCallBack(this);
    }

    public void fetchNotificationCount(int mNotificationCount) {
        // The current count is passed to the handler; when offline, request code 100 lets
        // retryOnGettingNetwork refetch.
        if (NetworkManager.isConnectedToInternet()) {
            homeHandler.getNotificationCount(mNotificationCount);
        } else {
            mMvpView.showNetworkDialog(100);
        }
    }

    /**
     * Checks the tracked bus data, or shows the network dialog (request code 700) when offline.
     */
    public void checkForTrackedBusData() {
        if (NetworkManager.isConnectedToInternet()) {
            homeHandler.checkForTrackedBusData();
        } else {
            mMvpView.showNetworkDialog(700);
        }
    }

    /**
     * Checks the alarm service, or shows the network dialog (request code 300) when offline.
     */
    public void checkForAlarmService() {
        if (NetworkManager.isConnectedToInternet()) {
            homeHandler.checkForAlarmService();
        } else {
            mMvpView.showNetworkDialog(300);
        }
    }
}
