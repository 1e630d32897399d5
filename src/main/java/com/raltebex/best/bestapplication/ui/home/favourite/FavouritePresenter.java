/*
 * Passes favourite requests from the view to a FavouriteHandler, covering home and work, saved
 * places, journeys and bus stops. getFavouriteHomeAndWork returns a Place to the caller. The other
 * getters return nothing. The HandlerCallback methods forward onStart, onSuccess and onError to
 * the view, and drop them when no view is attached. attachView must run to register this presenter
 * as the handler's callback.
 */
package com.raltebex.best.bestapplication.ui.home.favourite;

import com.raltebex.best.bestapplication.data.handlers.FavouriteHandler;
import com.raltebex.best.bestapplication.data.handlers.HandlerCallback;
import com.raltebex.best.bestapplication.data.pojo.Journey;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

public class FavouritePresenter extends MvpPresenter<FavouriteMvpView> implements HandlerCallback {

    private FavouriteHandler favouriteHandler;

    FavouritePresenter() {
        favouriteHandler = new FavouriteHandler();
    }

    @Override
    public void attachView(FavouriteMvpView view) {
        super.attachView(view);
        // Registered after super.attachView, so mMvpView is set before the handler can call back
        // into this presenter.
        favouriteHandler.setHandlerCallBack(this);
    }

    /**
     * Unlike the other getters this returns its result directly, so the caller gets the Place
     * without waiting for onSuccess.
     */
    public Place getFavouriteHomeAndWork(String type) {
        return favouriteHandler.getFavouriteHomeAndWork(type);
    }

    public void saveHomeAndWork(Place place, String type) {
        favouriteHandler.saveHomeAndWork(place, type);
    }

    public void removeHomeAndWork(String type){
        favouriteHandler.removeHomeAndWork(type);
    }

    public void getFavouriteJourneys() {
        favouriteHandler.getFavouriteJourneys();
    }

    public void savePlaces(Place place){
        favouriteHandler.savePlaces(place);
    }

    public void getFavouritePlaces(){
        favouriteHandler.getFavouritePlaces();
    }

    public void getFavouriteBusStops() {
        favouriteHandler.getFavouriteBusStops();
    }

    /**
     * A Place is removed by name and type and a Journey by source and destination; any other
     * object, including null, matches neither instanceof test and is ignored.
     */
    public void removeFavourite(Object favourite){
        if (favourite instanceof Place){
            favouriteHandler.removePlaceFromFavourite(((Place) favourite).getPlaceName(), ((Place) favourite).getType());
        }
        else if (favourite instanceof Journey){
            favouriteHandler.removeJourneyFromFavourites(((Journey) favourite).getSource(), ((Journey) favourite).getDestination());
        }
    }

    @Override
    public void onError(Object error, Integer eventType) {
        if (!isViewAttached()) {
            return;
        }
        // Progress is hidden first, matching the showProgress call in onStart, and then the error
        // and its event type go to the view.
        mMvpView.hideProgress();
        mMvpView.onError(error, eventType);
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) {
            return;
        }
        // mProgressMessage is the message held by the MvpPresenter base; it is shown only while a
        // view is attached.
        mMvpView.showProgress(mProgressMessage);
    }

    @Override
    public void onSuccess(Object response, Integer eventType) {
        if (!isViewAttached()) {
            return;
        }
        // Progress is hidden before the result is forwarded, so the view handles the response with
        // the progress indicator already gone.
        mMvpView.hideProgress();
        mMvpView.onSuccess(response, eventType);
    }
}
