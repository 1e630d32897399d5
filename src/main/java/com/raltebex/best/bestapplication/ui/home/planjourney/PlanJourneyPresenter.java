/*
 * Mediates between a plan-journey view and PlanJourneyHandler. The view calls getGeoAddress,
 * setRecentJourney or getRecentJourneys, the handler does the work and reports back through the
 * HandlerCallback methods, which show or hide progress and forward results to the view with their
 * request code. attachView has to be called before any request, because that is where the
 * handler's callback is set to this presenter.
 */
package com.raltebex.best.bestapplication.ui.home.planjourney;

import androidx.annotation.NonNull;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.PlanJourneyHandler;
import com.raltebex.best.bestapplication.data.pojo.Journey;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class PlanJourneyPresenter extends MvpPresenter<PlanJourneyMvpView> implements HandlerCallback {

    private PlanJourneyHandler mPlanJourneyHandler;

    PlanJourneyPresenter() {
        mPlanJourneyHandler = new PlanJourneyHandler();
    }

    @Override
    public void attachView(@NonNull PlanJourneyMvpView mvpView) {
        super.attachView(mvpView);
        mPlanJourneyHandler.setHandlerCallBack(this);
    }

    @Override
    public void onStart() {
        // Each callback checks isViewAttached first, so events that arrive after the view detaches
        // are dropped.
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

    /**
     * Geocoding starts only when NetworkManager reports a connection; otherwise the view shows its
     * network dialog with the same request code, so that request can be retried.
     */
    public void getGeoAddress(String latitude, String longitude, int requestCode) {
        if (NetworkManager.isConnectedToInternet()) {
            mPlanJourneyHandler.getGeoAddress(latitude, longitude, requestCode);
        } else {
            mMvpView.showNetworkDialog(requestCode);
        }
    }

    public void setRecentJourney(Journey journey) {
        mPlanJourneyHandler.insertSaveJourney(journey);
    }

    public void getRecentJourneys() {
        mPlanJourneyHandler.fetchRecentJourney();
    }
}
