/*
 * Supplies place and route suggestions for search input, reverse geocoding of a coordinate, and a
 * local list of recently used places. getSuggestions picks the endpoint by request code: 110 for
 * text search, 111 for a route number. onJsonResponse parses replies under the same two codes,
 * returning location suggestions or route suggestions respectively. fetchRecentPlaces and
 * insertRecentPlace work only against DatabaseHelper. setHandlerCallBack must be called before any
 * of them.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.content.ContentValues;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetSuggestionResponseData;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SuggestionListHandler implements VolleyResponseInterface {

    private HandlerCallback mHandlerCallBack;
    private DatabaseHelper helper;

    @Override
    public void onStringResponse(String responseString, int responseCode) {
    }

    @Override
    public void onJsonResponse(JSONObject responseJson, int responseCode) {
        // A single Gson instance serves both cases.
        Gson gson= new Gson();
        switch(responseCode) {
            case 110:
                 // Both codes parse the same GetSuggestionResponseData envelope; 110 reads its
                 // location suggestions and 111 its route suggestions.
                 GetSuggestionResponseData getSuggestionResponseData= gson.fromJson(responseJson.toString(),GetSuggestionResponseData.class);
                 if(getSuggestionResponseData!=null && getSuggestionResponseData.getResponseData()!=null){
                 // errorStatus 0 gives the list; any other value is reported as success with a
                 // null payload, so callers check for null rather than waiting for onError.
                 if(getSuggestionResponseData.getResponseData().getErrorStatus()==0){
                     List<Suggestion> suggestions= getSuggestionResponseData.getResponseData().getLocationSuggestions();
                     mHandlerCallBack.onSuccess(suggestions,responseCode);
                 }else{
                     mHandlerCallBack.onSuccess(null,responseCode);
                 }
                 }else{
                     // Only a missing envelope or missing responseData is reported as an error.
                     mHandlerCallBack.onError(new Error("Error"),responseCode);
                 }


                break;

            case 111:
                // The variable declared in case 110 is reused here, since both cases share one
                // switch scope.
                getSuggestionResponseData= gson.fromJson(responseJson.toString(),GetSuggestionResponseData.class);
                if(getSuggestionResponseData!=null && getSuggestionResponseData.getResponseData()!=null){
                if(getSuggestionResponseData.getResponseData().getErrorStatus()==0){
                    List<Suggestion> suggestions= getSuggestionResponseData.getResponseData().getRouteSuggestions();
                    mHandlerCallBack.onSuccess(suggestions,responseCode);
                }else{
                    mHandlerCallBack.onSuccess(null,responseCode);
                }
                }else{
                    mHandlerCallBack.onError(new Error("Error"),responseCode);
                }
                break;

        }

        }

    @Override
    public void onJsonArrayResponse(JSONArray responseJsonArray, int responseCode) {

    }

    @Override
    public void onStatusCodeResponse(int statusCode, int responseCode) {

    }

    @Override
    public void onError(VolleyError error, int responseCode) {
        mHandlerCallBack.onError(error, responseCode);
    }

    public void setHandlerCallBack(HandlerCallback mHandlerCallBack) {
        this.mHandlerCallBack = mHandlerCallBack;
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
    }


    /**
     * Answers synchronously with code 109, which keeps it apart from the 110 and 111 network
     * replies in the same callback.
     */
    public void fetchRecentPlaces() {
        mHandlerCallBack.onStart();
        List<Place> recentPlaces = helper.getRecentPlaces();
        mHandlerCallBack.onSuccess(recentPlaces, 109);

    }

    public void getSuggestions(String inputText, int requestCode) {
        mHandlerCallBack.onStart();
        // The service and body are built before the switch; a requestCode other than 110 or 111
        // sends nothing.
        VolleyInvokeWebService webService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
        JSONObject params = new JSONObject();

        switch(requestCode){
            case 110:
                try {
                    params.put("text", inputText);
                    webService.hitWebService("getsuggestions", params, 110);


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 111:
                try {
                    // Route lookups send the input under "routeNo", where text search sends it
                    // under "text".
                    params.put("routeNo", inputText);
                    webService.hitWebService("getroutestartingpoints", params,  111);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }

    }

    /**
     * The reply comes back under the caller's requestCode, so onJsonResponse parses it only when
     * that code is 110 or 111.
     */
    public void getGeoAddress(String lat, String lng, int requestCode) {
        mHandlerCallBack.onStart();
        VolleyInvokeWebService webService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
        JSONObject params = new JSONObject();
        try {
            params.put("latitude", lat);
            params.put("longitude", lng);
            webService.hitWebService("getreversegeocoding", params, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertRecentPlace(Suggestion selectedSuggestion) {
        mHandlerCallBack.onStart();
        ContentValues values = new ContentValues();

        // Trailing and leading spaces are trimmed from the stored NAME column, while the key
        // passed to insertRecentPlace below is the name as given.
        values.put("NAME", selectedSuggestion.getLocationName().trim());
        values.put("LATITUDE", selectedSuggestion.getLatitude());
        values.put("LONGITUDE", selectedSuggestion.getLongitude());
        values.put("LOCALITY", selectedSuggestion.getLocalityName());
        int locationType=0;
        // The type column is 3 when the location type is exactly "Bus Stop" and 1 for any other
        // value, e.g. "Bus Stop" stores 3 and "bus stop" stores 1.
        if(selectedSuggestion.getLocationType().equals("Bus Stop")){
            locationType=3;
        }else{
            locationType=1;
        }

        values.put("TYPE",locationType);

        helper.insertRecentPlace(values, selectedSuggestion.getLocationName());

        mHandlerCallBack.onSuccess("Success", 0);
    }
}
