/*
 * Holds one view reference. detachView clears it whatever argument it is given, and BasePresenter
 * checks isViewAttached before calling back.
 */
package com.raltebex.best.bestapplication.ui.base;

public class MvpPresenter<T extends MvpView> {
    public T mMvpView;
    public String mProgressMessage = "Loading...";

    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    public void detachView(T mvpView) {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public T getMvpView() {
        return mMvpView;
    }
}
