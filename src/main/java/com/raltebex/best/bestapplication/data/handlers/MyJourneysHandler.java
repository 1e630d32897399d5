/*
 * Reads the tracked journeys saved in the local database and hands them to the callback.
 * setHandlerCallBack creates the DatabaseHelper, so it must run before getJourneysData.
 */
package com.raltebex.best.bestapplication.data.handlers;

import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;

import java.util.List;

/**
 * Handler to fetch the user's tracked journeys
 */
public class MyJourneysHandler {

    private HandlerCallback mHandlerCallBack;
    private DatabaseHelper helper;

    public void setHandlerCallBack(HandlerCallback handlerCallBack) {
        this.mHandlerCallBack = handlerCallBack;
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
    }

    // Fetches the list of saved journeys from local database
    public void getJourneysData() {


        mHandlerCallBack.onStart();

        // The query runs synchronously, between the onStart and onSuccess calls.
        List<TrackBus> buses = helper.getTrackBuses();


        // The list is delivered with request code 200, whatever the helper returns.
        mHandlerCallBack.onSuccess(buses, 200);


    }
}
