/*
 * Supports the journey planning screen. It stores and lists recent journeys in the local database
 * and turns a latitude and longitude into addresses through the server. The database methods
 * finish in the same call, while getGeoAddress answers later through onJsonResponse.
 * setHandlerCallBack must be called first, because it creates both the callback link and the
 * DatabaseHelper used by the other methods.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.content.ContentValues;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.GeoAddress;
import com.raltebex.best.bestapplication.data.pojo.Journey;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetReverseGeocodingResponseData;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own Volley listener, so server replies come back to the onJsonResponse below.
 */
public class PlanJourneyHandler implements VolleyResponseInterface {

    private HandlerCallback mHandlerCallBack;
    private DatabaseHelper helper;

    public void setHandlerCallBack(HandlerCallback handlerCallBack) {
        this.mHandlerCallBack = handlerCallBack;
        // The helper is built from the activity ApplicationClass reports as current at the time of
        // this call.
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
    }

    // save recent journey
    public void insertSaveJourney(Journey journey) {
        // Writes one recent-journey row whose keys are the column names; success with code 0
        // follows as soon as the helper returns.
        mHandlerCallBack.onStart();
        ContentValues contentValues = new ContentValues();
        contentValues.put("SOURCE_NAME", journey.getSource());
        contentValues.put("DESTINATION_NAME", journey.getDestination());
        contentValues.put("SOURCE_LAT", journey.getSourceLatitude());
        contentValues.put("SOURCE_LONG", journey.getSourceLongitude());
        contentValues.put("DESTINATION_LAT", journey.getDestLatitude());
        contentValues.put("DESTINATION_LONG", journey.getDestLongitude());

        helper.insertRecentJourney(contentValues);


        mHandlerCallBack.onSuccess("Success", 0);
    }

    // get recent journey
    public void fetchRecentJourney() {
        mHandlerCallBack.onStart();

        List<Journey> journeyList = helper.getRecentJourneys();
        // Recent journeys come back synchronously, with request code 106.
        mHandlerCallBack.onSuccess(journeyList, 106);
    }

    // Convert latlng to address
    public void getGeoAddress(String sLat, String sLng, int requestType) {
        // The caller picks the request code, but onJsonResponse handles only 112, so any other
        // code gets no success or error from a normal reply.
        mHandlerCallBack.onStart();
        // PlanJourneyHandler.this is this instance, written in qualified form.
        VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(Request.Method.POST, PlanJourneyHandler.this, 1);
        JSONObject params = new JSONObject();
        try {
            params.put("latitude", sLat);
            params.put("longitude", sLng);
            // requestType goes out as the Volley request code and comes back as requestCode in the
            // reply handlers.
            volleyInvokeWebService.hitWebService("getreversegeocoding", params, requestType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onJsonArrayResponse(JSONArray response, int requestCode) {

    }

    @Override
    public void onJsonResponse(JSONObject response, int requestCode) {
        // One Gson instance is created for each reply, before the switch picks how to parse it.
        Gson converter = new Gson();
        switch (requestCode) {
            case 112: {
                GetReverseGeocodingResponseData data = converter.fromJson(response.toString(), GetReverseGeocodingResponseData.class);
                // When parsing yields no object or no response data, this branch sends no callback
                // at all.
                if (data != null && data.getResponseData() != null) {
                    if (data.getResponseData().getErrorStatus() == 0) {
                        List<GeoAddress> addressList = data.getResponseData().getAddress();
                        mHandlerCallBack.onSuccess(addressList, requestCode);
                    } else {
                        // A non-zero errorStatus is reported as a success with a null address
                        // list.
                        mHandlerCallBack.onSuccess(null, requestCode);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onStringResponse(String response, int requestCode) {

    }

    @Override
    public void onStatusCodeResponse(int statusCode, int requestCode) {

    }

    @Override
    public void onError(VolleyError error, int requestCode) {
        // Volley failures are forwarded whatever requestType the caller chose.
        mHandlerCallBack.onError(error, requestCode);
    }


}
