/*
 * View contract: show and hide progress, report errors, show a network dialog.
 */
package com.raltebex.best.bestapplication.ui.base;

public interface MvpView {
    void showProgress(String message);
    void hideProgress();
    void onError(Object errorMessage, Integer fromWhere);
    void showNetworkDialog(int fromWhere);

}
