package com.raltebex.best.bestapplication.ui.splash;

import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.SosContactHandler;
import com.raltebex.best.bestapplication.data.pojo.TrustedContact;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

import java.util.List;

/**
 * Splash screen presenter.
 */
public class SplashPresenter extends MvpPresenter<SplashMvpView> implements HandlerCallback {

    private SosContactHandler sosContactHandler;

    SplashPresenter(){
        // The handler has no callback from this presenter until attachView is called.
        sosContactHandler=new SosContactHandler();
    }
    /**
     * storing pre defined list in db.
     * @param emergencyTrustedContacts
     */
    public void insertSosTrustedContact(List<TrustedContact> emergencyTrustedContacts){
        sosContactHandler.insertSosCommonContact(emergencyTrustedContacts);
    }

    /**
     * Called when an error has occurred.
     *
     * @param data
     * @param serviceCode
     */
    @Override
    public void onError(Object data, Integer serviceCode) {
        // Results that arrive after the view is detached are dropped, so the view is never touched
        // after detach.
        if (!isViewAttached()) return;
        mMvpView.hideProgress();
        mMvpView.onError(data,serviceCode);
    }

    /**
     * Called before request to server before any processing starts.
     */
    @Override
    public void onStart() {
        if (!isViewAttached()) return;
        // mProgressMessage is inherited from MvpPresenter. SplashActivity's showProgress does
        // nothing with it.
        mMvpView.showProgress(mProgressMessage);
    }

    /**
     * Called when data is fetched successfully.
     *
     * @param data
     * @param serviceCode
     */
    @Override
    public void onSuccess(Object data, Integer serviceCode) {
        if (!isViewAttached()) return;
        mMvpView.hideProgress();
        mMvpView.onSuccess(data,serviceCode);
    }

    /**
     * Attach view with presenter while creating presenter instance.
     *
     * @param mvpView
     */
    @Override
    public void attachView(SplashMvpView mvpView) {
        super.attachView(mvpView);
        // The callback is registered only here, so handler results reach this presenter only after
        // a view is attached.
        sosContactHandler.setHandlerCallBack(this);
    }
}
