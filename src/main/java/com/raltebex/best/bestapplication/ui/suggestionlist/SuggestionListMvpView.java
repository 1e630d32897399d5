/*
 * Extends the base view contract with a success callback tagged by request code.
 */
package com.raltebex.best.bestapplication.ui.suggestionlist;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface SuggestionListMvpView extends MvpView {

    void onSuccess(Object data, Integer requestCode);

}
