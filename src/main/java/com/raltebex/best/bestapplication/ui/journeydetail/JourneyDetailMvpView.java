/*
 * Extends MvpView with a success callback carrying data and request code.
 */
package com.raltebex.best.bestapplication.ui.journeydetail;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface JourneyDetailMvpView extends MvpView {

    void onSuccess(Object data, Integer apiCode);

}
