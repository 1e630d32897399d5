/*
 * Sends explore requests from the view to an ExploreHandler and passes the handler's callbacks
 * back to the view. Each fetch first checks connectivity through NetworkManager. When offline, it
 * asks the view for a network dialog and makes no handler call. attachView registers this
 * presenter as the handler's callback. Each callback is dropped when no view is attached.
 */
package com.raltebex.best.bestapplication.ui.home.explore;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.ExploreHandler;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.pojo.NearestBus;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class ExplorePresenter extends MvpPresenter<ExploreMvpView> implements HandlerCallback {

    private ExploreHandler exploreHandler;

    ExplorePresenter() {
        exploreHandler = new ExploreHandler();
    }

    public void fetchNearbyEntities(Suggestion destination) {
        if (NetworkManager.isConnectedToInternet()) {
            exploreHandler.fetchNearByEntities(destination);
        } else {
            // No request is made while offline; the dialog code 100 differs from the 700 used by
            // fetchUpcomingStops, so the view can tell the two callers apart.
            mMvpView.showNetworkDialog(100);
        }
    }

    public void fetchUpcomingStops(NearestBus nearestBus) {
        if (NetworkManager.isConnectedToInternet()) {
            exploreHandler.fetchRouteBusStops(nearestBus);
        } else {
            mMvpView.showNetworkDialog(700);
        }
    }

    @Override
    public void attachView(ExploreMvpView view) {
        super.attachView(view);
        // Runs after super.attachView, so mMvpView is already set when the handler is given this
        // presenter as its callback.
        exploreHandler.setHandlerCallBack(this);
    }

    @Override
    public void onError(Object error, Integer eventType) {
        if (!isViewAttached()) {
            return;
        }
        // Progress is hidden before the error is forwarded, undoing the showProgress call made in
        // onStart.
        mMvpView.hideProgress();
        mMvpView.onError(error, eventType);
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object response, Integer eventType) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onSuccess(response, eventType);
    }
}
