/*
 * Relays journey loading between MyJourneysHandler and the attached view. attachView registers
 * this presenter as the handler's callback, and getJourneysData starts a load. The handler's
 * onStart, onSuccess and onError reach the view as progress shown, or as progress hidden plus the
 * result or error. Each callback returns early when no view is attached, so results that arrive
 * after detachment are dropped.
 */
package com.raltebex.best.bestapplication.ui.myjourneys;

import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.MyJourneysHandler;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class MyJourneysPresenter extends MvpPresenter<MyJourneysMvpView> implements HandlerCallback {
    /**
     * One handler per presenter, created with it; its callback is set only in attachView.
     */
    private MyJourneysHandler myJourneysHandler = new MyJourneysHandler();

    MyJourneysPresenter() {
    }

    public void getJourneysData() {
        myJourneysHandler.getJourneysData();
    }

    @Override
    public void onError(Object error, Integer request_code) {
        if (!isViewAttached()) {
            return;
        }
        // Progress is hidden before the error is forwarded, in the same order as onSuccess.
        mMvpView.hideProgress();
        mMvpView.onError(error, request_code);
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object result, Integer request_code) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onSuccess(result, request_code);
    }

    @Override
    public void attachView(MyJourneysMvpView mvpView) {
        super.attachView(mvpView);
        // Without this registration the handler has no callback to report to, so attachView must
        // precede getJourneysData.
        myJourneysHandler.setHandlerCallBack(this);
    }
}
