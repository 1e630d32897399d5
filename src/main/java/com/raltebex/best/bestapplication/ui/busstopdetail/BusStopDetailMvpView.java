/*
 * Lets the bus-stop detail screen receive a successful response together with the request type it
 * answers.
 */
package com.raltebex.best.bestapplication.ui.busstopdetail;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface BusStopDetailMvpView extends MvpView {

    void onSuccess(Object response, Integer requestType);
}
