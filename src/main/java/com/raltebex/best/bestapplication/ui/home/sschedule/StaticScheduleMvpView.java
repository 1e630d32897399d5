/*
 * View contract the schedule presenter hands each successful result to, with its request code.
 */
package com.raltebex.best.bestapplication.ui.home.sschedule;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface StaticScheduleMvpView extends MvpView{

    void onSuccess(Object response, Integer requestCode);
}
