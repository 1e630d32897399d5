/*
 * Extends the base view contract with a success callback carrying the result and its API code.
 */
package com.raltebex.best.bestapplication.ui.helpsupport.contactus;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface ContactUsMvpView extends MvpView {

    void onSuccess(Object data, Integer apiCode);
}
