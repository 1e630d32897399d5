/*
 * Reads and writes the user's favourites: places, bus stops and journeys are kept in the local
 * database through DatabaseHelper, while home and work places are kept in SharedPreferenceManager.
 * setHandlerCallBack must run first, since it also creates the helper and takes the preference
 * manager. Database reads and writes report through the callback at once, with request code 1 for
 * places, 3 for bus stops, 2 for journeys and 0 for add or remove messages. The home and work
 * methods bypass the callback entirely.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.content.ContentValues;

import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.pojo.Journey;
import com.raltebex.best.bestapplication.data.pojo.Place;

import java.util.List;

public class FavouriteHandler {
    private HandlerCallback mHandlerCallBack;
    private DatabaseHelper helper;
    private SharedPreferenceManager sharedPreferenceManager;

    public void setHandlerCallBack(HandlerCallback handlerCallback) {
        this.mHandlerCallBack = handlerCallback;
        // Calling setHandlerCallBack again replaces both the callback and the database helper.
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
    }

    public void getFavouriteJourneys() {
        mHandlerCallBack.onStart();
        List<Journey> listOfJourneys = helper.getFavouriteJourneys();
        mHandlerCallBack.onSuccess(listOfJourneys, 2);
    }

    public void getFavouritePlaces() {
        mHandlerCallBack.onStart();
        // The type argument matches the request code: 1 selects saved places and 3 selects bus
        // stops.
        List<Place> listOfFavourite = helper.getFavouritePlaces(1);
        mHandlerCallBack.onSuccess(listOfFavourite, 1);
    }

    public void getFavouriteBusStops() {
        mHandlerCallBack.onStart();
        List<Place> listOfBusStops = helper.getFavouritePlaces(3);
        mHandlerCallBack.onSuccess(listOfBusStops, 3);
    }

    /**
     * Stores the place with type 1, the same type getFavouritePlaces reads back, with an empty
     * locality; the place name is passed again alongside the values.
     */
    public void savePlaces(Place place) {
        mHandlerCallBack.onStart();
        ContentValues values = new ContentValues();
        values.put("NAME", place.getPlaceName());
        values.put("LATITUDE", Double.valueOf(place.getPlaceLatitude()));
        values.put("LONGITUDE", Double.valueOf(place.getPlaceLongitude()));
        values.put("LOCALITY", "");
        values.put("NICKNAME", place.getNickname());
        values.put("TYPE", 1);
        helper.insertPlace(values, place.getPlaceName(), 1);
        mHandlerCallBack.onSuccess("Added Favourite", 0);
    }

    /**
     * Unlike the getters and savePlaces, the remove methods do not call onStart before reporting
     * success.
     */
    public void removePlaceFromFavourite(String placeName, int type) {
        helper.removePlaceFromFavourite(placeName, type);
        mHandlerCallBack.onSuccess("Remove Favourite", 0);
    }

    public void removeJourneyFromFavourites(String sourceId, String destinationId) {
        helper.removeJourneyFromFavourite(sourceId, destinationId);
        mHandlerCallBack.onSuccess("Remove Favourite", 0);
    }

    public void saveHomeAndWork(Place place, String type) {
        sharedPreferenceManager.setFavouriteHomeAndWork(place, type);
    }

    public Place getFavouriteHomeAndWork(String type) {
        return sharedPreferenceManager.getFavouriteHomeAndWork(type);
    }

    public void removeHomeAndWork(String type) {
        sharedPreferenceManager.removeFavouriteHomeAndWork(type);
    }

}
