/*
 * Adds to MvpView a success callback that receives data and its request code.
 */
package com.raltebex.best.bestapplication.ui.journeylist;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface JourneyListMvpView extends MvpView {

    void onSuccess(Object data, Integer apiCode);

}
