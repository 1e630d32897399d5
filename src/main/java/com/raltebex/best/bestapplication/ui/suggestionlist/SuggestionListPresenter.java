/*
 * Connects the suggestion-list screen to a SuggestionListHandler. The screen calls the fetch and
 * insert methods, and the handler reports back through onSuccess or onError. Each result is
 * relayed to the attached view after its progress indicator is hidden. attachView must run before
 * any handler response is expected, because that is where this presenter registers as the
 * handler's callback.
 */
package com.raltebex.best.bestapplication.ui.suggestionlist;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.SuggestionListHandler;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class SuggestionListPresenter extends MvpPresenter<SuggestionListMvpView>
        implements HandlerCallback {

    private SuggestionListHandler mSuggestionListHandler;

    SuggestionListPresenter() {
        mSuggestionListHandler = new SuggestionListHandler();

    }

    @Override
    public void onStart() {
        if (!isViewAttached())
            return;
        // mProgressMessage comes from the base presenter. Nothing is shown when no view is
        // attached.
        mMvpView.showProgress(mProgressMessage);
    }

    public void getRecentPlaces() {
        mSuggestionListHandler.fetchRecentPlaces();
    }

    public void setRecentPlaces(Suggestion mSuggestion) {
        mSuggestionListHandler.insertRecentPlace(mSuggestion);
    }

    /**
     * When offline, the handler is not called and the same requestCode goes to the view's network
     * dialog.
     */
    public void getSuggestionsList(String srcName, int requestCode) {
        if (NetworkManager.isConnectedToInternet())
            mSuggestionListHandler.getSuggestions(srcName, requestCode);
        else
            mMvpView.showNetworkDialog(requestCode);
    }

    @Override
    public void onSuccess(Object data, Integer requestCode) {
        if (!isViewAttached())
            return;
        mMvpView.hideProgress();
        mMvpView.onSuccess(data, requestCode);
    }

    @Override
    public void onError(Object data, Integer errorCode) {
        if (!isViewAttached())
            return;
        mMvpView.hideProgress();
        mMvpView.onError(data, errorCode);
    }

    @Override
    public void attachView(SuggestionListMvpView mvpView) {
        super.attachView(mvpView);
        mSuggestionListHandler.setHandlerCallBack(this);
    }
}
