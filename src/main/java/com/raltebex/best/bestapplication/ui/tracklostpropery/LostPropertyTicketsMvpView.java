/*
 * View contract for the lost-property tickets screen that adds a success callback carrying a
 * result and a path id.
 */
package com.raltebex.best.bestapplication.ui.tracklostpropery;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface LostPropertyTicketsMvpView extends MvpView {
  void onSuccess(Object result, Integer pathId);
}
