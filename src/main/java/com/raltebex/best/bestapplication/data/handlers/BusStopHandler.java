/*
 * Fetches ETA details for one bus stop and keeps that stop's favourite status in the local
 * database, reporting both through a HandlerCallback. Only request code 200 is used, and
 * onJsonResponse parses that reply into a BusStopWithETAResponse. setHandlerCallBack creates the
 * DatabaseHelper, so it has to be called before the favourite methods or they have no helper to
 * use.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.content.ContentValues;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.NearestBusStop;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetEtaByBusStopResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopWithETAResponse;

import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles bus stop details and favourite bus stops.
 */
public class BusStopHandler implements VolleyResponseInterface {

    /**
     * The Database helper.
     */
    private DatabaseHelper helper;

    /**
     * The handler call back.
     */
    private HandlerCallback mHandlerCallBack;

    /**
     * Sets the handler call back.
     *
     * @param mHandlerCallBack the new handler call back
     */
    public void setHandlerCallBack(HandlerCallback mHandlerCallBack) {
        this.mHandlerCallBack = mHandlerCallBack;
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
    }

    /**
     * Fetch BusStop Details.
     */
    public void fetchBusStopDetails(NearestBusStop nearestBusStop) {
        mHandlerCallBack.onStart();

        JSONObject mJsonRequest = new JSONObject();
        try {

            String stoppageId = nearestBusStop.getStoppageId();
            String stopName = nearestBusStop.getStopName();

            // When either the id or the name is empty, neither is added, and the request is sent
            // with an empty body.
            if (!TextUtils.isEmpty(stoppageId) && !TextUtils.isEmpty(stopName)) {
                mJsonRequest.put("stoppageId", stoppageId);
                mJsonRequest.put("stoppageName", stopName);
            }

            VolleyInvokeWebService mVolley = new VolleyInvokeWebService(
                    Request.Method.POST,
                    this, 1);

            // Code 200 comes back as the method and selects the only branch in onJsonResponse.
            mVolley.hitWebService(
                    "getetabybusstops",
                    mJsonRequest, 200);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Is bus stop favourite boolean.
     *
     * @param stopName the stop name
     * @return the boolean
     */
    public boolean isBusStopFavourite(String stopName) {
        return helper.isBusStopFavourite(stopName);
    }

    /**
     * Save bus stop.
     *
     * @param busStop the bus stop
     */
    public void saveBusStop(Place busStop) {
        mHandlerCallBack.onStart();
        ContentValues contentValues;

        contentValues = new ContentValues();
        contentValues.put("NAME", busStop.getPlaceName());
        contentValues.put("LATITUDE", Double.valueOf(busStop.getPlaceLatitude()));
        contentValues.put("LONGITUDE", Double.valueOf(busStop.getPlaceLongitude()));
        contentValues.put("LOCALITY", busStop.getLocality());
        contentValues.put("NICKNAME", "");
        // Type 3 is the value both this method and removeBusStopFromFavourite use for stop rows,
        // so the two must change together. The nickname is always stored empty.
        contentValues.put("TYPE", 3);

        helper.insertPlace(contentValues, busStop.getPlaceName(), 3);
        // Success is reported with a fixed message and method 0 straight after the insert; no
        // result is read back.
        mHandlerCallBack.onSuccess("Added Favourite", 0);
    }

    /**
     * Remove bus stop from favourite.
     *
     * @param stopName the stop name
     */
    public void removeBusStopFromFavourite(String stopName) {
        helper.removePlaceFromFavourite(stopName, 3);
        // There is no onStart here, and the removal is reported as success with method 0 without
        // checking whether a row existed.
        mHandlerCallBack.onSuccess("Remove Favourite", 0);
    }

    @Override
    public void onStringResponse(String response, int method) {

    }

    @Override
    public void onJsonResponse(JSONObject response, int method) {

        // A non-null reply is parsed by code. errorStatus 0 delivers the payload, any other status
        // delivers null, and a missing payload yields an Error with "Parsing Error". Other codes
        // fall through with no callback.
        if (response != null) {
            switch (method) {
                case 200:
                    GetEtaByBusStopResponseData busStopWithETA =
                            new GsonBuilder().create()
                                    .fromJson(response.toString(), GetEtaByBusStopResponseData.class);

                    if (busStopWithETA != null && busStopWithETA.getResponseData() != null) {

                        if (busStopWithETA.getResponseData().getErrorStatus() == 0) {
                            BusStopWithETAResponse responseData =
                                    busStopWithETA.getResponseData();
                            mHandlerCallBack.onSuccess(responseData, method);
                        } else {
                            mHandlerCallBack.onSuccess(null, method);
                        }

                    } else {
                        Error error = new Error("Parsing Error");
                        mHandlerCallBack.onError(error, method);
                    }
                    break;
            }
        } else {
            // A null reply is handed to onError as the error object itself, so the receiver gets
            // null together with the method code.
            mHandlerCallBack.onError(response, method);
        }
    }

    @Override
    public void onJsonArrayResponse(JSONArray response, int method) {

    }

    @Override
    public void onError(VolleyError error, int method) {
        // Volley failures pass straight through with their request code.
        mHandlerCallBack.onError(error, method);
    }

    @Override
    public void onStatusCodeResponse(int statusCode, int method) {

    }

}
