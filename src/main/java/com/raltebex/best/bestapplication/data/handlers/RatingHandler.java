/*
 * Sends a trip rating to the server and, once the server accepts it, writes the overall rating
 * into the local database row for the same trip. saveRatingData builds the JSON body and stores
 * the trip and overall rating in fields. It then posts under request code 216, and onJsonResponse
 * reads those fields back when the reply arrives. setHandlerCallBack must run first because it
 * supplies both the callback and the DatabaseHelper. Rejections from the server and Volley
 * transport errors both reach the caller through HandlerCallback.onError.
 */
package com.raltebex.best.bestapplication.data.handlers;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.response.MasterResponse;

import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

public class RatingHandler implements VolleyResponseInterface {

    private HandlerCallback mHandlerCallBack;
    private DatabaseHelper helper;
    /**
     * Trip from the latest saveRatingData call, used when the 216 reply arrives to find the row to
     * update.
     */
    private TrackBus trackBus;
    /**
     * Overall rating for the local row, which can differ from the value sent to the server (see
     * saveRatingData).
     */
    private int overallRating;

    @Override
    public void onStringResponse(String responseString, int responseCode) {
    }


    @Override
    public void onJsonResponse(JSONObject responseJson, int responseCode) {
        switch (responseCode) {
            // 216 is the code saveRatingData passes to hitWebService; replies under any other code
            // are ignored.
            case 216:
                if(responseJson!=null){
                MasterResponse response= new GsonBuilder().create().fromJson(responseJson.toString(), MasterResponse.class);
                // A status code of 0 means the rating was saved, and only then is the local row
                // updated, keyed by source id, destination id and trip date-time, before success
                // is reported with no payload.
                if(response.getResponseStatus().getStatusCode()==0){
                    helper.updateUserRating(overallRating, trackBus.getSourceId(), trackBus.getDestinationId(),trackBus.getDateTime() );
                    mHandlerCallBack.onSuccess(null, responseCode);
                }else{
                    // The server's own message is wrapped in an Error so the caller can show it.
                    mHandlerCallBack.onError(new Error(response.getResponseStatus().getMessage()),responseCode);
                }
            } else{
                    mHandlerCallBack.onError(new Error("Empty Response"),responseCode);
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

    /**
     * Must be called before any other method, since every method uses the callback and the
     * response path uses the DatabaseHelper built here from the current activity.
     */
    public void setHandlerCallBack(HandlerCallback mHandlerCallBack) {
        this.mHandlerCallBack = mHandlerCallBack;
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
    }

    public void saveRatingData(TrackBus trackBus, int totalRating, int driverRating, int conductorRating, int busQualityRating, String comment) {

        // onStart fires before the body is built, so if building throws, the exception is only
        // printed and neither onSuccess nor onError follows.
        mHandlerCallBack.onStart();

        JSONObject params = new JSONObject();
        try {
            params.put("busRegNo", trackBus.getBusNo());
            params.put("routeId", trackBus.getRouteId());
            params.put("routeName", trackBus.getRouteName());
            params.put("originName", trackBus.getSource());
            params.put("destinationName", trackBus.getDestination());
            params.put("overAllRating", totalRating);
            params.put("driverBehaviourRating", driverRating);
            params.put("conducterBehaviourRating", conductorRating);
            params.put("busQualityRating", busQualityRating);
            params.put("journeyStartTime", trackBus.getDateTime());
            params.put("comment",comment);


            VolleyInvokeWebService webService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
            // The fields are set before the request is sent so they are ready when the reply
            // arrives; a second call before the first reply overwrites them.
            this.trackBus = trackBus;
            // The server always receives totalRating unchanged; only the stored value is adjusted
            // below, e.g. totalRating 0 with driverRating 4 sends 0 but stores 1.
            this.overallRating=totalRating;
            // Sub-ratings given without an overall rating count as a one-star overall rating locally
            if((driverRating>0 || conductorRating>0 || busQualityRating>0) && totalRating==0 ){
                this.overallRating=1;
            }
            webService.hitWebService("saveexperiencedata", params, 216);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
