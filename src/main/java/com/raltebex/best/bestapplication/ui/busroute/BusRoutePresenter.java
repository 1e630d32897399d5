/*
 * Asks BusRouteHandler for a route when the device is online. It relays the handler's start,
 * success and error callbacks to the attached view as progress and result calls. attachView must
 * run before getBusRoute, because attachView is where this presenter registers itself as the
 * handler's callback.
 */
package com.raltebex.best.bestapplication.ui.busroute;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.BusRouteHandler;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class BusRoutePresenter extends MvpPresenter<BusRouteMvpView> implements HandlerCallback {

    private BusRouteHandler busRouteHandler;

    public BusRoutePresenter() {
        busRouteHandler = new BusRouteHandler();
    }

    public void getBusRoute(String userLat, String userLong, Suggestion route) {
        if(NetworkManager.isConnectedToInternet()) {
            busRouteHandler.getBusRoute(userLat, userLong, route);
        }
        else {
            // When offline, no request is made and the view is asked to show the network dialog
            // with service code 100.
            mMvpView.showNetworkDialog(100);
        }
    }

    @Override
    public void onError(Object o, Integer serviceCode) {
        // Callbacks that arrive after the view is detached are dropped, so no UI call reaches a
        // view that is gone.
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onError(o, serviceCode);
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object o, Integer serviceCode) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onSuccess(o, serviceCode);
    }

    @Override
    public void attachView(BusRouteMvpView mvpView) {
        super.attachView(mvpView);
        busRouteHandler.setHandlerCallBack(this);
    }
}
