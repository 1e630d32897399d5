/*
 * Presenter that asks CityGuideHandler for the city guide or one of its images when the device is
 * online, and otherwise asks the view to show a network dialog. The handler reports back through
 * the HandlerCallback methods, which show or hide progress and forward results to the view.
 * attachView registers this presenter as the handler's callback.
 */
package com.raltebex.best.bestapplication.ui.cityguide;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.CityGuideHandler;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class CityGuidePresenter extends MvpPresenter<CityGuideMvpView> implements HandlerCallback {

  /**
   * One handler per presenter; it reports back through the callback registered in attachView.
   */
  private CityGuideHandler cityGuideHandler = new CityGuideHandler();


  //This method will get the City guide from server

  public void getCityGuide() {
    if (NetworkManager.isConnectedToInternet()) {
      cityGuideHandler.getCityGuide();
    } else {
      // Offline requests never reach the handler, and each request type passes its own dialog
      // code.
      mMvpView.showNetworkDialog(600);
    }
  }

  //This method will get the City guide image from server
  public void getImage(String imageName) {
    if (NetworkManager.isConnectedToInternet()) {
      cityGuideHandler.getImage(imageName);
    } else {
      mMvpView.showNetworkDialog(601);
    }
  }

  @Override
  public void onError(Object data, Integer taskId) {
    // Results that arrive after the view has detached are dropped, and progress is left as it was.
    if (!isViewAttached()) {
      return;
    }
    mMvpView.hideProgress();
    mMvpView.onError(data, taskId);
  }

  @Override
  public void onStart() {
    if (!isViewAttached()) {
      return;
    }
    mMvpView.showProgress(mProgressMessage);
  }

  @Override
  public void onSuccess(Object data, Integer taskId) {
    if (!isViewAttached()) {
      return;
    }
    mMvpView.hideProgress();
    mMvpView.onSuccess(data, taskId);
  }

  @Override
  public void attachView(CityGuideMvpView mvpView) {
    super.attachView(mvpView);
    // Registering here means results are delivered to this presenter only after a view has been
    // attached.
    cityGuideHandler.setHandlerCallBack(this);
  }
}
