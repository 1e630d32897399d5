/*
 * Sends user feedback to the web service and reads tracked buses from the local database,
 * reporting both through a HandlerCallback. sendData serialises the request with Gson and posts it
 * tagged with request code 300. onJsonResponse then passes the parsed MasterResponse to onSuccess.
 * getTrackBuses answers at once with code 200. setHandlerCallBack must run before either, because
 * it also creates the DatabaseHelper.
 */
package com.raltebex.best.bestapplication.data.handlers;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.request.FeedbackRequest;
import com.raltebex.best.bestapplication.data.response.MasterResponse;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackHandler implements VolleyResponseInterface {

    private HandlerCallback mHandlerCallBack;
    private DatabaseHelper helper;

    public void setHandlerCallBack(HandlerCallback handlerCallback) {
        this.mHandlerCallBack = handlerCallback;
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
    }

    public void getTrackBuses() {
        mHandlerCallBack.onStart();
        List<TrackBus> trackBusList = helper.getTrackBuses();
        mHandlerCallBack.onSuccess(trackBusList, 200);
    }

    /**
     * Only code 300 is handled, and the MasterResponse is handed on whole without checking any
     * status inside it. A null reply, or any other code, produces no callback at all.
     */
    @Override
    public void onJsonResponse(JSONObject jsonResponse, int requestCode) {
        if (jsonResponse != null) {
            switch (requestCode) {
                case 300:
                    MasterResponse masterResponse = new Gson().fromJson(jsonResponse.toString(), MasterResponse.class);
                    mHandlerCallBack.onSuccess(masterResponse, requestCode);
                    break;
            }
        }
    }

    @Override
    public void onJsonArrayResponse(JSONArray jsonArray, int requestCode) {

    }

    @Override
    public void onStringResponse(String response, int requestCode) {

    }

    @Override
    public void onStatusCodeResponse(int statusCode, int requestCode) {

    }

    /**
     * Volley errors are forwarded with their request code.
     */
    @Override
    public void onError(VolleyError error, int requestCode) {
        mHandlerCallBack.onError(error, requestCode);
    }

    /**
     * The Gson output is parsed again into a JSONObject because hitWebService takes a JSONObject.
     * A failure here is only printed, after onStart has already fired.
     */
    public void sendData(FeedbackRequest feedbackRequest) {
        try {
            mHandlerCallBack.onStart();
            Gson gson = new Gson();
            String feedbackRequestJson = gson.toJson(feedbackRequest);
            JSONObject jsonObject = new JSONObject(feedbackRequestJson);
            VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
            volleyInvokeWebService.hitWebService("saveappsuggestioncomplaint", jsonObject, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
