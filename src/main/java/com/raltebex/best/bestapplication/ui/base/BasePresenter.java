/*
 * Connects BaseHandler to the attached view. It asks the handler for the track bus list and relays
 * the handler's start, error and success callbacks: it shows progress on start and hides it before
 * passing on results. Callbacks that arrive while no view is attached are dropped.
 */
package com.raltebex.best.bestapplication.ui.base;

import com.raltebex.best.bestapplication.data.handlers.BaseHandler;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;

public class BasePresenter extends MvpPresenter<BaseMvpView> implements HandlerCallback {

    private BaseHandler baseHandler;

    BasePresenter() {
        baseHandler = new BaseHandler();
    }

    public void fetchTrackBusList() {
        baseHandler.getTrackBusList();
    }

    public void clearData() {
        baseHandler.clearData();
    }


    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onError(Object errorMessage, Integer fromWhere) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onError(errorMessage, fromWhere);
    }

    @Override
    public void onSuccess(Object json, Integer fromWhere) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onSuccess(json, fromWhere);
    }

    @Override
    public void attachView(BaseMvpView mvpView) {
        super.attachView(mvpView);
        // The handler's callback is set only here, so fetchTrackBusList should be called after
        // attachView.
        baseHandler.setHandlerCallBack(this);
    }
}
