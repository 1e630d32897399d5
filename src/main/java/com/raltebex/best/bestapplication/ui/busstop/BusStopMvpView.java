/*
 * Bus stop view contract, adding a success callback that carries the result and its service code.
 */
package com.raltebex.best.bestapplication.ui.busstop;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface BusStopMvpView extends MvpView {

    void onSuccess(Object object, Integer serviceCode);
}
