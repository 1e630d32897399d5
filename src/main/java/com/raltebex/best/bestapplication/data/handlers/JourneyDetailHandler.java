/*
 * Connects the journey detail screen to the server and to the local database. The route-point and
 * bus-number lookups each build a JSON body and send it through VolleyInvokeWebService with their
 * own request code. The reply comes back to onJsonResponse, which uses that code (102 or 500) to
 * pick the Gson response class and hand the result to the HandlerCallback. Favourite journeys and
 * tracked-bus records go straight to DatabaseHelper and report success in the same call.
 * setHandlerCallBack must run before any other method, because it sets both the callback and the
 * database helper that the rest use.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.content.ContentValues;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.Journey;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.pojo.TripPlanedPath;
import com.raltebex.best.bestapplication.data.pojo.ViaPoint;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetBusRegNoResponseData;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetRoutePointsResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.BusRegNoResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Journey detail activity handler.
 */
public class JourneyDetailHandler implements VolleyResponseInterface {


    /**
     * Receives onStart, onSuccess and onError for every operation here; it is set only by
     * setHandlerCallBack.
     */
    private HandlerCallback mHandlerCallBack;
    /**
     * Database access for favourites and tracked buses; it is created in setHandlerCallBack, so it
     * stays null until that is called.
     */
    private DatabaseHelper helper;

    // Get the route points of the journey
    public void getJourneyRouteDetail(double userLat, double userLon, String sLat, String sLng, String dLat, String dLng, List<ViaPoint> viaPtDtlList) {
        // onStart fires before the body is built, so if building or sending throws, the catch only
        // prints the trace and no success or error callback follows.
        mHandlerCallBack.onStart();
        try {
            VolleyInvokeWebService volley = new VolleyInvokeWebService(Request.Method.POST, this, 1);
            JSONObject params = new JSONObject();
            Gson converter = new Gson();
            // The string from converter.toJson is parsed back into a JSONArray so "viaPoints" goes
            // out as a nested array rather than a quoted string; if parsing fails, the catch below
            // runs and no request is sent.
            String viaPtStrJSON = converter.toJson(viaPtDtlList);
            JSONArray viaPointJSONArray = new JSONArray(viaPtStrJSON);

            // The user position arrives as doubles and is sent as strings, so 19.07 goes out as
            // "19.07"; the origin and destination are already strings and are sent unchanged.
            params.put("userLat", String.valueOf(userLat));
            params.put("userLon", String.valueOf(userLon));
            params.put("originLat", sLat);
            params.put("originLon", sLng);
            params.put("destinationLat", dLat);
            params.put("destinationLon", dLng);
            params.put("viaPoints", viaPointJSONArray);

            // Request code 102 is what routes the server reply to the route-points branch of
            // onJsonResponse.
            volley.hitWebService("getroutepoints", params, 102);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // fetch bus registration number
    public void fetchBusRegNo(String routeName, String stopId, String stopName) {
        mHandlerCallBack.onStart();
        try {
            VolleyInvokeWebService volley = new VolleyInvokeWebService(Request.Method.POST, this, 1);
            JSONObject params = new JSONObject();
            params.put("routeName", routeName);
            params.put("stoppageId", stopId);
            params.put("stopageName", stopName);

            // Request code 500 selects the bus-registration branch of onJsonResponse.
            volley.hitWebService("getbusno", params, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // save journey
    public void saveJourney(Journey journey) {
        mHandlerCallBack.onStart();
        ContentValues contentValues = new ContentValues();
        // The keys are the column names of the favourite-journey row that insertFavouriteJourney
        // receives.
        contentValues.put("SOURCE_NAME", journey.getSource());
        contentValues.put("DESTINATION_NAME", journey.getDestination());
        contentValues.put("SOURCE_LAT", journey.getSourceLatitude());
        contentValues.put("SOURCE_LONG", journey.getSourceLongitude());
        contentValues.put("DESTINATION_LAT", journey.getDestLatitude());
        contentValues.put("DESTINATION_LONG", journey.getDestLongitude());

        // Source and destination names are also passed separately, alongside the row values.
        helper.insertFavouriteJourney(contentValues, journey.getSource(), journey.getDestination());
        // Success is reported with request code 0 as soon as the helper call returns; nothing from
        // the insert is checked first.
        mHandlerCallBack.onSuccess("Added Favourite", 0);
    }

    public void removeJourneyFromFavourites(String sourceName, String destinationName) {
        mHandlerCallBack.onStart();
        helper.removeJourneyFromFavourite(sourceName, destinationName);
        mHandlerCallBack.onSuccess("Remove Favourite", 0);
    }

    // check journey is favourite or not
    public boolean isJourneyFavourite(String sourceName, String destinationName) {
        // Answers synchronously from the database and does not go through the callback.
        return helper.isJourneyFavourite(sourceName, destinationName);
    }

    // Handling Volley Operations
    @Override
    public void onJsonResponse(JSONObject response, int requestCode) {
        // Request codes other than 102 and 500 fall through the switch and produce no callback.
        switch (requestCode) {
            case 102: {
                Gson converter = new Gson();
                GetRoutePointsResponseData data = converter.fromJson(response.toString(), GetRoutePointsResponseData.class);
                // There are three outcomes: an unparsed or empty body gives onError; errorStatus 0
                // gives the parsed path; any other status gives onSuccess with null.
                if (data != null && data.getResponseData() != null) {
                    if (data.getResponseData().getErrorStatus() == 0) {
                        TripPlanedPath tripPlanedPath = data.getResponseData().getTripPlanedPath();
                        mHandlerCallBack.onSuccess(tripPlanedPath, requestCode);
                    } else {
                        // A server-reported error is delivered as a success with a null payload,
                        // so the caller must check for null rather than rely on onError.
                        mHandlerCallBack.onSuccess(null, requestCode);
                    }
                } else {
                    mHandlerCallBack.onError(new Error("Error"), requestCode);
                }
                break;
            }
            case 500: {
                // GsonBuilder().create() with no options behaves like new Gson() here.
                GetBusRegNoResponseData data = new GsonBuilder().create().fromJson(response.toString(), GetBusRegNoResponseData.class);
                if (data != null && data.getResponseData() != null) {
                    if (data.getResponseData().getErrorStatus() == 0) {
                        // The whole response-data object is forwarded, not one field taken from
                        // it.
                        BusRegNoResponse busRegNoResponse = data.getResponseData();
                        mHandlerCallBack.onSuccess(busRegNoResponse, requestCode);
                    } else {
                        mHandlerCallBack.onSuccess(null, requestCode);
                    }
                } else {
                    mHandlerCallBack.onError(new Error("Error"), requestCode);
                }
                break;
            }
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
        // Network failures are passed on unchanged, with the request code that was given when the
        // call was made.
        mHandlerCallBack.onError(error, requestCode);
    }

    public void setHandlerCallBack(HandlerCallback handlerCallBack) {
        this.mHandlerCallBack = handlerCallBack;
        // The helper is built from whatever activity ApplicationClass reports as current, and
        // calling this again replaces it.
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
    }

    public void setTrackBusData(TrackBus trackBus) {

        // The keys are the tracked-bus column names that setTrackBusData on the helper stores.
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
        // Completion is reported with request code 202, so a shared callback can tell it apart
        // from the network replies.
        mHandlerCallBack.onSuccess("Success", 202);
    }

}
