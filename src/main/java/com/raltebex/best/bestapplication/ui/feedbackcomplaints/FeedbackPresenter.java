/*
 * Relays feedback work to a FeedbackHandler and forwards its start, success and error callbacks to
 * the attached view. attachView registers this presenter as the handler's callback, so it must run
 * before any request whose results should reach the view. Each callback returns early when no view
 * is attached.
 */
package com.raltebex.best.bestapplication.ui.feedbackcomplaints;

import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.FeedbackHandler;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.request.FeedbackRequest;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class FeedbackPresenter extends MvpPresenter<FeedbackMvpView>
implements HandlerCallback{

    /**
     * Created once per presenter and reused for every request.
     */
    private FeedbackHandler feedbackHandler;

    public FeedbackPresenter(){
        feedbackHandler = new FeedbackHandler();
    }

    public void getRecentlyTracked(){

        feedbackHandler.getTrackBuses();
    }

    @Override
    public void onError(Object errorObj, Integer requestId) {

        if(!isViewAttached()){
            return;
        }

        // Hides progress before reporting, so the indicator that onStart showed does not stay up
        // after an error.
        mMvpView.hideProgress();
        mMvpView.onError(errorObj, requestId);
    }

    @Override
    public void onStart() {

        if(!isViewAttached()){
            return;
        }

        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object successObj, Integer requestId) {

        if(!isViewAttached()){
            return;
        }

        mMvpView.hideProgress();
        mMvpView.onSuccess(successObj, requestId);
    }

    @Override
    public void attachView(FeedbackMvpView mvpView) {
        super.attachView(mvpView);

        feedbackHandler.setHandlerCallBack(this);
    }



    public void sendData(FeedbackRequest feedbackRequest) {

        // Without connectivity the request is dropped rather than queued, and the view is asked to
        // show its network dialog instead.
        if(NetworkManager.isConnectedToInternet()){
            feedbackHandler.sendData(feedbackRequest);
        }
        else {
            mMvpView.showNetworkDialog(300);
        }
    }
}
