package com.raltebex.best.bestapplication.ui.sossettings;

import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.SosContactHandler;
import com.raltebex.best.bestapplication.data.pojo.TrustedContact;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

/**
 * Lists, adds, changes and removes the user's SOS contacts in the local database. The handler
 * answers synchronously with code 0: the list for a read, "Success" for a change.
 */
public class SosSettingsPresenter extends MvpPresenter<SosSettingsMvpView> implements HandlerCallback {

    private SosContactHandler sosContactHandler;

    SosSettingsPresenter() {
        sosContactHandler = new SosContactHandler();
    }

    @Override
    public void attachView(SosSettingsMvpView mvpView) {
        super.attachView(mvpView);
        // The handler opens its database with the current activity, so the view sets that first.
        sosContactHandler.setHandlerCallBack(this);
    }

    public void getSosTrustedContacts(String type) {
        sosContactHandler.getSosTrustedContacts(type);
    }

    public void addSosContact(TrustedContact contact) {
        sosContactHandler.insertSosTrustedContact(contact);
    }

    public void updateSosContact(TrustedContact oldContact, TrustedContact newContact) {
        sosContactHandler.updateSosContact(oldContact, newContact);
    }

    public void removeSosContact(TrustedContact contact) {
        sosContactHandler.removeSosContact(contact);
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object data, Integer requestCode) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onSuccess(data, requestCode);
    }

    @Override
    public void onError(Object error, Integer requestCode) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onError(error, requestCode);
    }
}
