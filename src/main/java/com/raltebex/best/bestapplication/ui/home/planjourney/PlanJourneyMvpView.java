/*
 * View contract that receives each finished request's result and its request code.
 */
package com.raltebex.best.bestapplication.ui.home.planjourney;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface PlanJourneyMvpView extends MvpView {

    void onSuccess(Object response, Integer requestCode);
}
