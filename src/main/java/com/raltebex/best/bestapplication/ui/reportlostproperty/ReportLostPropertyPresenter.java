/*
 * Forwards the lost-property screen's requests to a ReportLostPropertyHandler and relays the
 * handler's start, success and error callbacks to the attached view. There are three requests:
 * item categories, submitting a report and recently tracked buses. attachView registers this
 * presenter as the handler's callback, so results from requests made before any view is attached
 * are not delivered here. Callbacks that arrive while no view is attached are dropped.
 */
package com.raltebex.best.bestapplication.ui.reportlostproperty;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.ReportLostPropertyHandler;
import com.raltebex.best.bestapplication.data.request.ReportLostPropertyRequest;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class ReportLostPropertyPresenter extends MvpPresenter<ReportLostPropertyMvpView>
        implements HandlerCallback {
    private ReportLostPropertyHandler reportLostPropertyHandler;

    ReportLostPropertyPresenter() {
        reportLostPropertyHandler = new ReportLostPropertyHandler();
    }

    @Override
    public void attachView(ReportLostPropertyMvpView mvpView) {
        super.attachView(mvpView);
        // Only after this call does the handler report back to this presenter.
        reportLostPropertyHandler.setHandlerCallBack(this);
    }

    @Override
    public void onError(Object responseData, Integer apiCode) {
        if (!isViewAttached()) {
            return;
        }
        // Progress is hidden before the error is passed on, so the dialog shown by onStart does
        // not remain open.
        mMvpView.hideProgress();
        mMvpView.onError(responseData, apiCode);
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object responseObject, Integer apicode) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onSuccess(responseObject, apicode);
    }

    public void getItemTypes() {
        if (NetworkManager.isConnectedToInternet()) {
            reportLostPropertyHandler.getItemCategory();
        } else {
            // Offline, no request is sent and the view is asked for its network dialog with code
            // 215. sendData uses 400 in the same situation.
            mMvpView.showNetworkDialog(215);
        }
    }

    public void sendData(ReportLostPropertyRequest reportLostPropertyRequest) {
        if (NetworkManager.isConnectedToInternet()) {
            reportLostPropertyHandler.sendData(reportLostPropertyRequest);
        } else {
            mMvpView.showNetworkDialog(400);
        }
    }

    public void getRecentlyTracked(){
        // Unlike the two methods above, this call has no connectivity check, so it reaches the
        // handler even when offline.
        reportLostPropertyHandler.getTrackBuses();
    }
}
