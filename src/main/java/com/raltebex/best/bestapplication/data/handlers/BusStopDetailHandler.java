/*
 * Drives the detail screen for one bus stop. It fetches ETAs for the stop, its timetable, and
 * direction points from the device position to the stop, and keeps the stop's favourite flag in
 * the local database. Each web request is tagged with a code (200 ETA, 300 directions, 400
 * timetable), and onJsonResponse switches on that code to choose the response class before passing
 * results to the single HandlerCallback. setHandlerCallBack must be called before anything else,
 * because it stores the callback and creates the DatabaseHelper the favourite methods use.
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
import com.raltebex.best.bestapplication.data.response.apiresponse.GetBusStopTimetableResponseData;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetDirectionsResponseData;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetEtaByBusStopResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopGetDirectionsResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopTimetableResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.BusStopWithETAResponse;

import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusStopDetailHandler implements VolleyResponseInterface {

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
        // A new helper is made on each call, bound to whichever activity is current at that
        // moment.
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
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
     * Gets route list.
     *
     * @param nearestBusStop the nearest bus stop
     */
    public void getrouteList(NearestBusStop nearestBusStop) {
        mHandlerCallBack.onStart();

        JSONObject mJsonRequest = new JSONObject();
        try {

            String stoppageId = nearestBusStop.getStoppageId();
            String stopName = nearestBusStop.getStopName();

            // Id and name are sent only when both are non-empty. If either is empty, the request
            // still goes out with an empty JSON body rather than being skipped.
            if (!TextUtils.isEmpty(stoppageId) && !TextUtils.isEmpty(stopName)) {
                mJsonRequest.put("stoppageId", stoppageId);
                mJsonRequest.put("stoppageName", stopName);
            }

            VolleyInvokeWebService mVolley = new VolleyInvokeWebService(
                    Request.Method.POST,
                    this, 1);

            // Code 200 is what onJsonResponse matches to parse the reply as ETA data.
            mVolley.hitWebService(
                    "getetabybusstops",
                    mJsonRequest, 200);

        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // The same type 3 is written here and passed to insertPlace and removePlaceFromFavourite,
        // so these values have to stay consistent. The nickname is always stored empty.
        contentValues.put("TYPE", 3);

        helper.insertPlace(contentValues, busStop.getPlaceName(), 3);
        // Success is reported with a fixed message and method 0 straight after the insert; no
        // result from insertPlace is read.
        mHandlerCallBack.onSuccess("Added Favourite", 0);
    }

    /**
     * Remove bus stop from favourite.
     *
     * @param stopName the stop name
     */
    public void removeBusStopFromFavourite(String stopName) {
        helper.removePlaceFromFavourite(stopName, 3);
        // Removal skips onStart and reports success at once with method 0.
        mHandlerCallBack.onSuccess("Remove Favourite", 0);
    }

    /**
     * Gets the stop's timetable; the answer comes back with method code 400.
     *
     * @param busStop the bus stop
     */
    public void getBusTopTimeTable(NearestBusStop busStop) {
        mHandlerCallBack.onStart();

        JSONObject mJsonRequest = new JSONObject();
        try {

            String stoppageId = busStop.getStoppageId();
            String stopName = busStop.getStopName();

            // Same rule as getrouteList: an empty id or name leaves the body empty, but the
            // request is still sent.
            if (!TextUtils.isEmpty(stoppageId) && !TextUtils.isEmpty(stopName)) {
                mJsonRequest.put("stoppageId", stoppageId);
                mJsonRequest.put("stoppageName", stopName);
            }

            VolleyInvokeWebService mVolley = new VolleyInvokeWebService(
                    Request.Method.POST,
                    this, 1);

            mVolley.hitWebService(
                    "getbusstoptimetable",
                    mJsonRequest, 400);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetch direction points.
     *
     * @param stopLat the stop lat
     * @param stopLon the stop lon
     */
    public void fetchDirectionPoints(String stopLat, String stopLon) {
        mHandlerCallBack.onStart();

        JSONObject mJsonRequest = new JSONObject();
        try {

            Double originLat = ApplicationClass.getInstance().getmLatitude();
            Double originLon = ApplicationClass.getInstance().getmLongitude();

            // A value of exactly 0.0 in either coordinate is treated as no position. In that case
            // none of the four fields is added, and the service receives an empty body.
            if (originLat != 0.0 && originLon != 0.0) {
                mJsonRequest.put("originLat", String.valueOf(originLat));
                mJsonRequest.put("originLon", String.valueOf(originLon));
                mJsonRequest.put("stopLat", stopLat);
                mJsonRequest.put("stopLon", stopLon);
            }

            VolleyInvokeWebService mVolley = new VolleyInvokeWebService(
                    Request.Method.POST,
                    this, 1);

            // Code 300 routes the reply to the directions branch.
            mVolley.hitWebService(
                    "getroutenetwork",
                    mJsonRequest, 300);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStringResponse(String response, int method) {

    }

    @Override
    public void onJsonResponse(JSONObject response, int method) {

        // A null response produces no callback at all. Otherwise the code chosen when the request
        // was sent picks the response class. For 200 and 300, errorStatus 0 delivers the payload,
        // any other status delivers null, and a missing payload becomes an onError carrying a
        // "Parsing Error".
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
                        // A plain Error is passed here while network failures pass a VolleyError,
                        // so the callback's onError receives both kinds.
                        Error error = new Error("Parsing Error");
                        mHandlerCallBack.onError(error, method);
                    }
                    break;

                case 300:
                    GetDirectionsResponseData directionPoints =
                            new GsonBuilder().create()
                                    .fromJson(response.toString(), GetDirectionsResponseData.class);

                    if (directionPoints != null && directionPoints.getResponseData() != null) {

                        if (directionPoints.getResponseData().getErrorStatus() == 0) {
                            BusStopGetDirectionsResponseData responseData =
                                    directionPoints.getResponseData();
                            mHandlerCallBack.onSuccess(responseData, method);
                        } else {
                            mHandlerCallBack.onSuccess(null,
                                    method);
                        }

                    } else {
                        Error error = new Error("Parsing Error");
                        mHandlerCallBack.onError(error, method);
                    }
                    break;

                case 400:
                    GetBusStopTimetableResponseData busStopTimeTable =
                            new GsonBuilder().create()
                                    .fromJson(response.toString(),
                                            GetBusStopTimetableResponseData.class);

                    if (busStopTimeTable != null && busStopTimeTable.getResponseData() != null) {

                        // Unlike 200 and 300, this branch has no errorStatus check: any parsed
                        // payload is passed on as success.
                        BusStopTimetableResponse responseData =
                                busStopTimeTable.getResponseData();
                        mHandlerCallBack.onSuccess(responseData, method);


                    } else {
                        Error error = new Error("Parsing Error");
                        mHandlerCallBack.onError(error, method);
                    }


                    // Codes other than 200, 300 and 400 fall through the switch with no callback.
                    break;
            }
        }
    }

    @Override
    public void onJsonArrayResponse(JSONArray response, int method) {

    }

    @Override
    public void onError(VolleyError error, int method) {
        // Network failures are forwarded unchanged with their request code, so the caller knows
        // which of the three requests failed.
        mHandlerCallBack.onError(error, method);
    }

    @Override
    public void onStatusCodeResponse(int statusCode, int method) {

    }
}
