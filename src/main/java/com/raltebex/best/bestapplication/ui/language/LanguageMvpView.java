/*
 * View contract adding a success callback with a result and an API id.
 */
package com.raltebex.best.bestapplication.ui.language;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface LanguageMvpView  extends MvpView {
    void onSuccess(Object data, Integer apiId);
}
