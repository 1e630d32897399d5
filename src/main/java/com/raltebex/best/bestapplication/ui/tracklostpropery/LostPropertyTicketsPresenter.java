/*
 * Presenter that asks a lost-item ticket handler for the tickets of a registered mobile number and
 * relays the handler's start, success and error callbacks to the attached view. It shows progress
 * on start and hides it on success or error. attachView must run before getLostItemTicketsList,
 * because attaching is what registers this presenter as the handler's callback.
 */
package com.raltebex.best.bestapplication.ui.tracklostpropery;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.LostItemTicketHandler;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;
import com.raltebex.best.bestapplication.ui.journeylist.JourneyListMvpView;

public class LostPropertyTicketsPresenter extends MvpPresenter<JourneyListMvpView>
    implements HandlerCallback {

  private LostItemTicketHandler lostItemTicketListHandler;

  LostPropertyTicketsPresenter() {
    lostItemTicketListHandler = new LostItemTicketHandler();
  }

  public void getLostItemTicketsList(String regMobNumber) {
    // When offline, no request is made and the view is asked to show the network dialog with type
    // 401.
    if (NetworkManager.isConnectedToInternet()) {
      lostItemTicketListHandler.getLostItemTicketList(regMobNumber);
    } else {
      mMvpView.showNetworkDialog(401);
    }
  }

  @Override public void onError(Object result, Integer pathId) {
    // Callbacks that arrive after the view has detached are dropped, so a late response never
    // touches a destroyed screen.
    if (!isViewAttached()) return;
    mMvpView.hideProgress();
    mMvpView.onError(result, pathId);
  }

  @Override public void onStart() {
    if (!isViewAttached()) return;
    mMvpView.showProgress(mProgressMessage);
  }

  @Override public void onSuccess(Object result, Integer pathId) {
    if (!isViewAttached()) return;
    mMvpView.hideProgress();
    mMvpView.onSuccess(result, pathId);
  }

  @Override public void attachView(JourneyListMvpView mvpView) {
    super.attachView(mvpView);
    lostItemTicketListHandler.setHandlerCallBack(this);
  }
}
