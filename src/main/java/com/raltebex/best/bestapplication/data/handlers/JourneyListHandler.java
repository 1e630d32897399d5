/*
 * Asks the server for all routes, with arrival estimates, between a chosen source and destination,
 * and stores tracked buses locally. getRouteList sends the two locations with request code 0.
 * onJsonResponse unwraps the route list for the callback. setTrackBusData writes one tracked-bus
 * row through DatabaseHelper. setHandlerCallBack must be called first, because it supplies both
 * the callback and the helper.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.content.ContentValues;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.AllRoute;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetRouteWithETAResponseData;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handler to get the list of all routes corresponding the users source and destination location
 */
public class JourneyListHandler implements VolleyResponseInterface {


    private HandlerCallback mHandlerCallBack;
    private DatabaseHelper helper;

    // Get all routes with ETA
    public void getRouteList(Suggestion source, Suggestion destination) {
        // onStart comes before the body is built; if an exception is thrown, only the stack trace
        // is printed and no further callback arrives.
        mHandlerCallBack.onStart();
        JSONObject params = new JSONObject();
        try {
            params.put("source", source.getLocationName());
            params.put("sLatitude", source.getLatitude());
            params.put("sLongitude", source.getLongitude());
            params.put("destination", destination.getLocationName());
            params.put("dLatitude", destination.getLatitude());
            params.put("dLongitude", destination.getLongitude());
            // The departure time is a fixed string and is not taken from either argument.
            params.put("departTime", "05");

            VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
            // Request code 0 comes back unchanged to onJsonResponse and then to the callback.
            volleyInvokeWebService.hitWebService("getroutewitheta", params, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Handling Volley Operations
    @Override
    public void onJsonResponse(JSONObject response, int requestCode) {
        // Every reply is parsed as a route-with-ETA response whatever its request code, since this
        // class sends only one kind of request.
        Gson converter = new Gson();
        GetRouteWithETAResponseData data = converter.fromJson(response.toString(), GetRouteWithETAResponseData.class);
        if (data != null && data.getResponseData() != null) {
            if (data.getResponseData().getErrorStatus() == 0) {
                List<AllRoute> allRouteList = data.getResponseData().getAllRoutes();
                mHandlerCallBack.onSuccess(allRouteList, requestCode);
            } else {
                // A non-zero errorStatus is reported as a success with a null list, so callers
                // must treat null as no routes available.
                mHandlerCallBack.onSuccess(null, requestCode);
            }
        } else {
            // Only a body that Gson could not map to response data reaches onError from this
            // method.
            mHandlerCallBack.onError(new Error("Error"), requestCode);
        }
    }


    @Override
    public void onJsonArrayResponse(JSONArray response, int requestCode) {

    }

    @Override
    public void onStringResponse(String response, int requestCode) {

    }

    @Override
    public void onStatusCodeResponse(int statusCode, int requestCode) {

    }

    @Override
    public void onError(VolleyError error, int requestCode) {
        // Volley failures are forwarded with the same request code.
        mHandlerCallBack.onError(error, requestCode);
    }

    public void setHandlerCallBack(HandlerCallback handlerCallBack) {
        this.mHandlerCallBack = handlerCallBack;
        // The helper is tied to the activity that ApplicationClass reports as current at the time
        // of this call.
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
    }

    // set track data to internal database
    public void setTrackBusData(TrackBus trackBus) {

        // The column keys match those that setTrackBusData on the helper expects for a tracked
        // bus.
        mHandlerCallBack.onStart();
        ContentValues contentValues = new ContentValues();
        contentValues.put("SOURCE", trackBus.getSource());
        contentValues.put("DESTINATION", trackBus.getDestination());
        contentValues.put("TRACK_DATE_TIME", trackBus.getDateTime());
        contentValues.put("FARE", trackBus.getFare());
        contentValues.put("RATING", trackBus.getRating());
        contentValues.put("TRACK_TIME", trackBus.getTime());
        contentValues.put("ROUTE_ID", trackBus.getRouteId());
        contentValues.put("ROUTE_NAME", trackBus.getRouteName());
        contentValues.put("BUS_NO", trackBus.getBusNo());
        contentValues.put("BUS_SOURCE_ID", trackBus.getSourceId());
        contentValues.put("ROUTE_DISPLAY_NAME", trackBus.getRouteDisplayName());
        contentValues.put("BUS_DEST_ID", trackBus.getDestinationId());
        contentValues.put("TRACK_DATE", trackBus.getDate());

        helper.setTrackBusData(contentValues);
        // Success uses request code 202 and is reported right after the helper call, without
        // checking its result.
        mHandlerCallBack.onSuccess("Success", 202);
    }

}
