/*
 * Drives the maintenance request screen. Request types and submissions go through
 * MaintenanceRequestHandler, but only when NetworkManager reports a connection; recent journeys go
 * through MyJourneysHandler. Both handlers call back into this presenter, which forwards results
 * to the attached view. Their callbacks reach here only after attachView has registered the
 * presenter, and each callback returns early if the view has since been detached.
 */
package com.raltebex.best.bestapplication.ui.maintenancerequest;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.MaintenanceRequestHandler;
import com.raltebex.best.bestapplication.data.handlers.MyJourneysHandler;
import com.raltebex.best.bestapplication.data.request.MaintenanceRequest;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

/**
 * Relays the request types (214), the submit result (300) and the recently tracked buses read
 * from the local database (200) to the attached view.
 */
public class MaintenanceRequestPresenter extends MvpPresenter<MaintenanceRequestMvpView>
        implements HandlerCallback {

    /**
     * Both handlers share this presenter as their callback, so the view can tell their results
     * apart only by requestId.
     */
    private MaintenanceRequestHandler maintenanceRequestHandler;
    private MyJourneysHandler myJourneysHandler;

    MaintenanceRequestPresenter() {
        maintenanceRequestHandler = new MaintenanceRequestHandler();
        myJourneysHandler = new MyJourneysHandler();
    }

    @Override
    public void attachView(MaintenanceRequestMvpView mvpView) {
        super.attachView(mvpView);
        // Registered on every attach, so both handlers report to this presenter.
        maintenanceRequestHandler.setHandlerCallBack(this);
        myJourneysHandler.setHandlerCallBack(this);
    }

    /**
     * Local read, so no connectivity check.
     */
    public void getRecentlyTracked() {
        myJourneysHandler.getJourneysData();
    }

    public void getRequestType() {
        // Offline, nothing is sent; the view gets the network dialog with the same code, 214, that
        // a request-type result carries.
        if (NetworkManager.isConnectedToInternet()) {
            maintenanceRequestHandler.getRequestType();
        } else {
            mMvpView.showNetworkDialog(214);
        }
    }

    public void sendData(MaintenanceRequest maintenanceRequest) {
        // Offline, the request is not sent and the dialog carries the submit code 300.
        if (NetworkManager.isConnectedToInternet()) {
            maintenanceRequestHandler.sendMaintenenceData(maintenanceRequest);
        } else {
            mMvpView.showNetworkDialog(300);
        }
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        // mProgressMessage is inherited from MvpPresenter.
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object successObj, Integer requestId) {
        if (!isViewAttached()) {
            return;
        }
        // Progress is hidden before every success or error is forwarded, so a result that reaches
        // an attached view never leaves the spinner showing.
        mMvpView.hideProgress();
        mMvpView.onSuccess(successObj, requestId);
    }

    @Override
    public void onError(Object errorObj, Integer requestId) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onError(errorObj, requestId);
    }
}
