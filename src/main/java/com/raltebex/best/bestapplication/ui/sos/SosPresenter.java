/*
 * Passes SOS contact reads and edits straight through to one SosContactHandler and relays its
 * callbacks to the attached view, hiding progress before each result. The handler holds the only
 * state. It reports here only once attachView has registered the presenter, and each callback
 * returns early if the view has been detached.
 */
package com.raltebex.best.bestapplication.ui.sos;

import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.SosContactHandler;
import com.raltebex.best.bestapplication.data.pojo.TrustedContact;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

/**
 * Reads the SOS contacts of one type ("c" helplines, "u" the user's trusted contacts) from the
 * local database and passes the list to the view; adds, changes and removes the user's contacts.
 * The handler answers synchronously with code 0: the list for a read, "Success" for a change.
 */
public class SosPresenter extends MvpPresenter<SosMvpView> implements HandlerCallback {

    /**
     * Created in the constructor, but it has no callback until attachView runs.
     */
    private SosContactHandler sosContactHandler;

    public SosPresenter() {
        sosContactHandler = new SosContactHandler();
    }

    /**
     * The list arrives synchronously in the view's onSuccess.
     */
    public void getSosTrustedContacts(String type) {
        sosContactHandler.getSosTrustedContacts(type);
    }

    /**
     * The view receives "Success" afterwards; SosSettingsActivity answers that by reading the list
     * again.
     */
    public void addSosContact(TrustedContact contact) {
        sosContactHandler.insertSosTrustedContact(contact);
    }

    /**
     * oldContact identifies the stored record that newContact replaces.
     */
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
        // Hidden for both outcomes, so the progress never stays up after a result.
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

    @Override
    public void attachView(SosMvpView mvpView) {
        super.attachView(mvpView);
        // The handler opens its database with the current activity, so the view sets that first.
        sosContactHandler.setHandlerCallBack(this);
    }
}
