/*
 * Sits between the journey detail view and JourneyDetailHandler. It starts bus and route requests
 * only when online, and it turns the handler's start, success and error callbacks into calls on
 * the view. attachView registers this presenter as the handler's callback, so results reach the
 * view only after attaching. Favourite, save and tracking calls pass straight to the handler with
 * no network check.
 */
package com.raltebex.best.bestapplication.ui.journeydetail;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.JourneyDetailHandler;
import com.raltebex.best.bestapplication.data.pojo.Journey;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.pojo.ViaPoint;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

import java.util.List;

public class JourneyDetailPresenter extends MvpPresenter<JourneyDetailMvpView> implements HandlerCallback {

    private JourneyDetailHandler journeyDetailHandler = new JourneyDetailHandler();

    JourneyDetailPresenter() {}

    @Override
    public void attachView(JourneyDetailMvpView mvpView) {
        super.attachView(mvpView);
        journeyDetailHandler.setHandlerCallBack(this);
    }

    /**
     * When offline, no fetch is made and the view gets a network dialog with this request's own
     * code; getJourneyDetail does the same with a different code.
     */
    public void getBusRegNo(String routeName, String stopId, String stopName) {
        if (NetworkManager.isConnectedToInternet()) {
            journeyDetailHandler.fetchBusRegNo(routeName, stopId, stopName);
        } else {
            mMvpView.showNetworkDialog(500);
        }
    }

    public void getJourneyDetail(double userLat, double userLon, String originLat, String originLon, String destinationLat, String destinationLon, List<ViaPoint> viaPoints) {
        if (NetworkManager.isConnectedToInternet()) {
            journeyDetailHandler.getJourneyRouteDetail(userLat, userLon, originLat, originLon, destinationLat, destinationLon, viaPoints);
        } else {
            mMvpView.showNetworkDialog(102);
        }
    }


    /**
     * Each callback returns early once the view is detached, so late results are dropped rather
     * than delivered to a missing view.
     */
    @Override
    public void onStart() {
        if (!isViewAttached()) return;
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object data, Integer apiCode) {
        // The spinner is hidden before the result or error is handed over.
        if (!isViewAttached()) return;
        mMvpView.hideProgress();
        mMvpView.onSuccess(data, apiCode);
    }


    @Override
    public void onError(Object error, Integer apiCode) {
        if (!isViewAttached()) return;
        mMvpView.hideProgress();
        mMvpView.onError(error, apiCode);
    }

    public void saveJourney(Journey journey) {
        journeyDetailHandler.saveJourney(journey);
    }

    public void removeFavourite(String origin, String destination) {
        journeyDetailHandler.removeJourneyFromFavourites(origin, destination);
    }

    /**
     * A null origin or destination answers false without consulting the handler.
     */
    public boolean isFavourite(String origin, String destination) {
        if (origin == null || destination == null) {
            return false;
        }
        return journeyDetailHandler.isJourneyFavourite(origin, destination);
    }

    public void setTrackBusData(TrackBus trackBus) {
        journeyDetailHandler.setTrackBusData(trackBus);
    }


}
