/*
 * Starts the journey list request through JourneyListHandler when online, and turns the handler's
 * start, success and error callbacks into progress and result calls on the view. attachView
 * registers this presenter as the handler's callback, so results reach the view only after
 * attaching.
 */
package com.raltebex.best.bestapplication.ui.journeylist;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.JourneyListHandler;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class JourneyListPresenter extends MvpPresenter<JourneyListMvpView> implements HandlerCallback {

    private JourneyListHandler journeyListHandler = new JourneyListHandler();

    JourneyListPresenter() {}

    @Override
    public void attachView(JourneyListMvpView mvpView) {
        super.attachView(mvpView);
        journeyListHandler.setHandlerCallBack(this);
    }

    /**
     * Method to get the journey list
     */
    public void getRouteList(Suggestion originSuggestion, Suggestion destinationSuggestion) {
        // When offline, no request is made and the view shows a network dialog with this request's
        // code.
        if (NetworkManager.isConnectedToInternet()) {
            journeyListHandler.getRouteList(originSuggestion, destinationSuggestion);
        } else {
            mMvpView.showNetworkDialog(101);
        }
    }

    /**
     * Every callback does nothing once the view is detached, so results that arrive later are
     * discarded.
     */
    @Override
    public void onStart() {
        if (!isViewAttached()) return;
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object data, Integer apiCode) {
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

}
