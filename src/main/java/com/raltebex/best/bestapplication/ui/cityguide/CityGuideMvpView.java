/*
 * View contract for the city guide screen, adding per-task success callbacks.
 */
package com.raltebex.best.bestapplication.ui.cityguide;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface CityGuideMvpView extends MvpView {

  void onSuccess(Object data, Integer taskId);
}
