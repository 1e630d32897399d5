/*
 * Bus route view contract, adding a success callback that carries the result and its service code.
 */
package com.raltebex.best.bestapplication.ui.busroute;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface BusRouteMvpView extends MvpView {

    void onSuccess(Object object, Integer serviceCode);
}
