/*
 * View contract that receives successful explore results tagged by event type.
 */
package com.raltebex.best.bestapplication.ui.home.explore;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface ExploreMvpView extends MvpView {

    void onSuccess(Object response, Integer eventType);
}
