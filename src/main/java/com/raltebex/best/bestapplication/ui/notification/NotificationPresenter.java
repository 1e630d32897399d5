package com.raltebex.best.bestapplication.ui.notification;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.NotificationHandler;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

/**
 * Presenter Class for Notification MVPView
 */
public class NotificationPresenter extends MvpPresenter<NotificationMvpView> implements HandlerCallback {

    private NotificationHandler notificationHandler;

    /**
     * Constructor for NotificationPresenter class.
     */
    NotificationPresenter()
    {
        notificationHandler = new NotificationHandler();
    }

    /**
     * Method that is called when operation is invoked to fetch the Notification details from
     * backend server.
     */
    public void fetchNotifications()
    {
        // When offline the handler is not called. The view gets showNetworkDialog with the same
        // 210 id that onSuccess and showNoData check.
        if (NetworkManager.isConnectedToInternet())
            notificationHandler.getNotifications();
        else
            mMvpView.showNetworkDialog(210);
    }

    /**
     * Attaches the MVP View and registers this presenter as the handler callback.
     * @param mvpView
     */
    @Override
    public void attachView(NotificationMvpView mvpView) {
        super.attachView(mvpView);
        // The callback is registered only on attach, so attachView must run before
        // fetchNotifications for results to reach this presenter.
        notificationHandler.setHandlerCallBack(this);
    }

    @Override
    public void onError(Object object, Integer operationId)
    {
        // Results can arrive after the view detached. Each callback drops them in that case.
        if (!isViewAttached())
            return;
        mMvpView.hideProgress();
        mMvpView.onError(object, operationId);
    }

    @Override
    public void onStart()
    {
        if (!isViewAttached())
            return;
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object object, Integer operationId)
    {
        if (!isViewAttached())
            return;
        mMvpView.hideProgress();
        mMvpView.onSuccess(object, operationId);
    }
}
