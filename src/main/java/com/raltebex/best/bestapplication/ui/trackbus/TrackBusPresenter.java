/*
 * Drives the bus-tracking screen through a TrackBusHandler. The screen passes route and bus
 * details to the handler through the setters, then asks for route stops or an SOS report. The
 * handler's onSuccess or onError results go to the attached view after progress is hidden. This
 * presenter registers as the handler's callback in attachView, so attach the view before issuing
 * requests whose results it needs.
 */
package com.raltebex.best.bestapplication.ui.trackbus;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.TrackBusHandler;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.pojo.VehicleCurrentLocation;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class TrackBusPresenter extends MvpPresenter<TrackBusMvpView>
        implements HandlerCallback {

    private TrackBusHandler trackBusHandler;

    TrackBusPresenter() {
        trackBusHandler = new TrackBusHandler();
    }

    @Override
    public void onStart() {
        if (!isViewAttached())
            return;
        mMvpView.showProgress(mProgressMessage);
    }

    /**
     * When offline, no request is made and the view shows its network dialog with code 700.
     * informSos does the same with 203, so each call hands the dialog its own code.
     */
    public void fetchBusStops(TrackBus requestInfo) {
        if (NetworkManager.isConnectedToInternet())
            trackBusHandler.fetchRouteBusStops(requestInfo);
        else
            mMvpView.showNetworkDialog(700);
    }

    public void informSos(TrackBus requestInfo, String sourceId, String destinationId, VehicleCurrentLocation vehicleCurrentLocation) {
        if (NetworkManager.isConnectedToInternet()) {
            trackBusHandler.informSos(requestInfo, sourceId, destinationId, vehicleCurrentLocation);
        } else
            mMvpView.showNetworkDialog(203);
    }

    @Override
    public void onSuccess(Object data, Integer requestCode) {
        if (!isViewAttached())
            return;
        mMvpView.hideProgress();
        mMvpView.onSuccess(data, requestCode);
    }

    /**
     * Ignored when no view is attached, so a late error neither hides progress nor reaches a view.
     */
    @Override
    public void onError(Object data, Integer errorCode) {
        if (!isViewAttached())
            return;
        mMvpView.hideProgress();
        mMvpView.onError(data, errorCode);
    }

    @Override
    public void attachView(TrackBusMvpView mvpView) {
        super.attachView(mvpView);
        // Registration follows super.attachView so that results arriving through the callback find
        // mMvpView already set.
        trackBusHandler.setHandlerCallBack(this);
    }

    public void setTrackBusData(TrackBus busData) {
        trackBusHandler.setTrackBusData(busData);
    }

    public void setTrackBusReqInfo(String busNo, String routeName, String sourceId, String destinationId) {
        trackBusHandler.setTrackBusRequestInfo(busNo, routeName, sourceId, destinationId);
    }
}
