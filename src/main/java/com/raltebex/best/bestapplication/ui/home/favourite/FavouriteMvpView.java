/*
 * View contract that receives successful favourite results tagged by event type.
 */
package com.raltebex.best.bestapplication.ui.home.favourite;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface FavouriteMvpView extends MvpView {

    void onSuccess(Object response, Integer eventType);
}
