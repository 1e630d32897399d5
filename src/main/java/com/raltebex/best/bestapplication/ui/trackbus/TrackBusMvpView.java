/*
 * Adds a success callback, tagged with its request code, to the base view.
 */
package com.raltebex.best.bestapplication.ui.trackbus;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface TrackBusMvpView extends MvpView {
    void onSuccess(Object data, Integer requestCode);
}
