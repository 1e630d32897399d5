package com.raltebex.best.bestapplication.ui.notification;

import com.raltebex.best.bestapplication.ui.base.MvpView;

/**
 * Interface class for Notification MVP View
 */
public interface NotificationMvpView extends MvpView
{

    /**
     * Called when the data that is requested to server is successfully received.
     *
     * @param object      object sent by server which can either be in string format or list of some data model.
     * @param operationId defines which operation is invoked among multiple operations.
     */
    void onSuccess(Object object, Integer operationId);
}
