/*
 * Extends MvpView with onSuccess, the callback the rating presenter forwards successful handler
 * results to.
 */
package com.raltebex.best.bestapplication.ui.rating;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface RatingMvpView extends MvpView {
    void onSuccess(Object data,Integer requestCode);
}
