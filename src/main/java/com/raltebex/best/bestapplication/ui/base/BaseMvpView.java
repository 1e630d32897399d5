/*
 * View contract that adds a success callback to MvpView.
 */
package com.raltebex.best.bestapplication.ui.base;

public interface BaseMvpView extends MvpView {
    public void onSuccess(Object responseObject, Integer fromWhichClass);

}
