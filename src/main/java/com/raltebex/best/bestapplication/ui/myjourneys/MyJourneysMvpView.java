/*
 * Adds the journeys result callback to the base MVP view contract.
 */
package com.raltebex.best.bestapplication.ui.myjourneys;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface MyJourneysMvpView extends MvpView {
    /**
     * Receives the loaded data and its request code; the activity acts only on 200.
     */
    void onSuccess(Object object, Integer requestCode);
}
