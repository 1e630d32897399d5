/*
 * Connects the rating screen to RatingHandler. saveRatingData checks connectivity, then either
 * passes the scores and comment to the handler or asks the view for a network dialog with request
 * code 216. attachView registers this presenter as the handler's callback, so it must run before a
 * save for onStart, onSuccess and onError to arrive here. Each callback returns early when no view
 * is attached; otherwise it shows or hides progress and forwards to the view.
 */
package com.raltebex.best.bestapplication.ui.rating;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.core.NetworkManager;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.handlers.RatingHandler;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class RatingPresenter extends MvpPresenter<RatingMvpView> implements HandlerCallback {

    private RatingHandler ratingHandler;

    RatingPresenter() {
        ratingHandler = new RatingHandler();
    }

    @Override
    public void attachView(RatingMvpView mvpView) {
        super.attachView(mvpView);
        ratingHandler.setHandlerCallBack(this);
    }

    @Override
    public void onError(Object data, Integer requestCode) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onError(data,requestCode);
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        // Resolves the loading text through the application's current activity, which the rating
        // activity sets in onCreate and onResume.
        mMvpView.showProgress(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.loading));
    }

    @Override
    public void onSuccess(Object data, Integer requestCode) {
        if (!isViewAttached()) {
            return;
        }
        mMvpView.hideProgress();
        mMvpView.onSuccess(data,requestCode);
    }

    public void saveRatingData(TrackBus trackBus, int rating,
                               int driverRating, int conductorRating, int busQualityRating, String comments) {
        if (NetworkManager.isConnectedToInternet()) {
            ratingHandler.saveRatingData(trackBus,rating,driverRating, conductorRating, busQualityRating, comments);
        }else{
            // When offline the handler is never called, so no progress is shown and no result
            // callback follows for this attempt.
            mMvpView.showNetworkDialog(216);
        }
    }
}
