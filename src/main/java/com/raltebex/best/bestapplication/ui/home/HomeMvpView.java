/*
 * Adds to MvpView a success callback carrying a response and its request code.
 */
package com.raltebex.best.bestapplication.ui.home;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface HomeMvpView extends MvpView {
    void onSuccess(Object response, Integer requestCode);
}
