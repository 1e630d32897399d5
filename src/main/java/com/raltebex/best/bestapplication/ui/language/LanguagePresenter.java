/*
 * Sits between the language screens and LanguageHandler: preference reads and writes pass straight
 * through, and handler callbacks come back here. Each callback is dropped when no view is
 * attached. Otherwise onStart shows progress with the please-wait string, taken from
 * ApplicationClass's current activity, and onSuccess and onError hide the progress before
 * forwarding the result to the view.
 */
package com.raltebex.best.bestapplication.ui.language;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.LanguageHandler;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class LanguagePresenter extends MvpPresenter<LanguageMvpView> implements HandlerCallback {
    private LanguageHandler languageHandler=new LanguageHandler();

    LanguagePresenter() {}

    public int getLanguagePref() {
        return languageHandler.getLanguagePref();
    }


    @Override
    public void attachView(LanguageMvpView mvpView) {
        super.attachView(mvpView);
        // Registers this presenter as the handler's callback. This must happen before any handler
        // work whose result should reach the view.
        languageHandler.setHandlerCallBack(this);
    }

    public void setLanguagePref(int langPref) {
        languageHandler.setLanguagePref(langPref);
    }

    @Override
    public void onError(Object result, Integer apiId) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onError(result, apiId);
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.showProgress(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.please_wait));
    }

    @Override
    public void onSuccess(Object result, Integer apiId) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onSuccess(result, apiId);
    }
}
