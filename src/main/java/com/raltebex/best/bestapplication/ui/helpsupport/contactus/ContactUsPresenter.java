/*
 * Passes contact loading between a ContactUsHandler and the attached view. attachView registers
 * the presenter as the handler's callback, so it must run before getContacts for results to arrive
 * here. Each callback returns early when no view is attached. Otherwise onStart shows progress,
 * and onSuccess and onError hide it before passing on the data and API code.
 */
package com.raltebex.best.bestapplication.ui.helpsupport.contactus;

import com.raltebex.best.bestapplication.data.handlers.ContactUsHandler;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class ContactUsPresenter extends MvpPresenter<ContactUsMvpView> implements HandlerCallback {
    private ContactUsHandler contactUsHandler;
    ContactUsPresenter(){
        contactUsHandler = new ContactUsHandler();
    }

    public void getContacts(){
        contactUsHandler.getContacts();
    }
    @Override
    public void onError(Object error, Integer apiCode) {
        if(!isViewAttached()){
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onError(error,apiCode);
    }

    @Override
    public void onStart() {
        if(!isViewAttached()){
            return;
        }
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object data, Integer apiCode) {
        if(!isViewAttached()){
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onSuccess(data,apiCode);
    }

    @Override
    public void attachView(ContactUsMvpView mvpView) {
        super.attachView(mvpView);
        contactUsHandler.setHandlerCallBack(this);
    }
}
