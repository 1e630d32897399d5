/*
 * View contract through which the lost-property presenter hands a successful API response, with
 * its code, to the screen.
 */
package com.raltebex.best.bestapplication.ui.reportlostproperty;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface ReportLostPropertyMvpView extends MvpView {

    void onSuccess(Object responseData, Integer apiCode);
}
