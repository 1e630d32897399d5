/*
 * Connects the bus-stop detail view to a BusStopDetailHandler. Requests from the view go to the
 * handler, and the handler reports back through this presenter's HandlerCallback methods. Those
 * methods hide the progress and pass the result or error to the view with its request type. The
 * callback is registered in attachView. Network requests go out only when NetworkManager reports a
 * connection; otherwise the view shows a network dialog with a code that differs per request.
 * Favourite lookups and changes go straight to the handler without a connectivity check.
 */
package com.raltebex.best.bestapplication.ui.busstopdetail;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.BusStopDetailHandler;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class BusStopDetailPresenter extends MvpPresenter<BusStopDetailMvpView> implements HandlerCallback {


    private BusStopDetailHandler busStopDetailHandler = new BusStopDetailHandler();

    BusStopDetailPresenter() {

    }

    @Override
    public void attachView(BusStopDetailMvpView mvpView) {
        super.attachView(mvpView);
        busStopDetailHandler.setHandlerCallBack(this);
    }

    @Override
    public void onStart() {
        // Callbacks can arrive when no view is attached; they are then dropped, including the
        // progress shown for a started request.
        if (!isViewAttached()) {
            return;
        }

        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object data, Integer type) {
        if (!isViewAttached()) {
            return;
        }

        mMvpView.hideProgress();
        mMvpView.onSuccess(data, type);
    }

    @Override
    public void onError(Object object, Integer requestType) {
        if (!isViewAttached()) {
            return;
        }

        mMvpView.hideProgress();
        mMvpView.onError(object, requestType);

    }

    public void getRouteList(NearestBusStop nearestBusStop) {
        if (NetworkManager.isConnectedToInternet()) {
            busStopDetailHandler.getrouteList(nearestBusStop);
        } else {
            // Offline codes are 200 for routes, 400 for the timetable and 300 for direction
            // points.
            mMvpView.showNetworkDialog(200);
        }
    }

    public void getBusStopTimeTable(NearestBusStop nearestBusStop) {
        if (NetworkManager.isConnectedToInternet()) {
            busStopDetailHandler.getBusTopTimeTable(nearestBusStop);
        } else {
            mMvpView.showNetworkDialog(400);
        }
    }

    public boolean isFavourite(String fromPlaceId) {
        return busStopDetailHandler.isBusStopFavourite(fromPlaceId);
    }

    public void saveBusStop(Place place) {
        busStopDetailHandler.saveBusStop(place);
    }

    public void removeBusStopFromFavourite(String fromPlaceId) {
        busStopDetailHandler.removeBusStopFromFavourite(fromPlaceId);
    }

    public void fetchDirectionPoints(String stopLat, String stopLon) {
        if (NetworkManager.isConnectedToInternet()) {
            busStopDetailHandler.fetchDirectionPoints(stopLat, stopLon);
        } else {
            mMvpView.showNetworkDialog(300);
        }
    }
}
