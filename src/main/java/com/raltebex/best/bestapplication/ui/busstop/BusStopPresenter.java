/*
 * Sends stop detail requests to BusStopHandler when the device is online and relays the handler's
 * start, success and error callbacks to the attached view. Saving, looking up and removing
 * favourites are passed straight to the same handler. attachView registers this presenter as the
 * handler's callback, so it must run before any fetch.
 */
package com.raltebex.best.bestapplication.ui.busstop;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.BusStopHandler;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class BusStopPresenter extends MvpPresenter<BusStopMvpView> implements HandlerCallback {

    private BusStopHandler busStopHandler;


    BusStopPresenter() {
        busStopHandler = new BusStopHandler();
    }

    public void fetchBusStopDetails(NearestBusStop busStop) {
        if (NetworkManager.isConnectedToInternet()) {
            busStopHandler.fetchBusStopDetails(busStop);
        }
        else {
            // When offline, no request is sent; code 200 tells the view's retry which request to
            // repeat.
            mMvpView.showNetworkDialog(200);
        }
    }


    @Override
    public void onError(Object o, Integer serviceCode) {

        // Results that arrive after detachView are dropped.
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
    public void attachView(BusStopMvpView mvpView) {
        super.attachView(mvpView);
        busStopHandler.setHandlerCallBack(this);
    }

    public void saveBusStop(Place place) {
        busStopHandler.saveBusStop(place);
    }

    /**
     * stopId is the key the fragment builds from the stop name, "_" and the stoppage id.
     */
    public boolean isFavourite(String stopId) {
        return busStopHandler.isBusStopFavourite(stopId);
    }

    public void removeBusStopFromFavourite(String stopId) {
        busStopHandler.removeBusStopFromFavourite(stopId);
    }
}
