/*
 * Requests ETA and occupancy data for one route from the web service and hands the parsed result
 * to a HandlerCallback. getBusRoute signals onStart and sends a POST. The network layer later
 * calls onJsonResponse or onError on this object, and both forward to the same callback.
 * setHandlerCallBack must be called first, since every path here dereferences the callback.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetEtaNOccupancyByRouteResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.BusProgressResponse;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusRouteHandler implements VolleyResponseInterface {

    /**
     * The handler call back.
     */
    private HandlerCallback mHandlerCallBack;


    /**
     * method to get bus route
     */
    public void getBusRoute(String userLat, String userLong, Suggestion suggestion) {
        // onStart is signalled before the body is built, so it fires even if building or sending
        // the request throws and the exception is only printed below.
        mHandlerCallBack.onStart();

        JSONObject mJsonRequest = new JSONObject();
        try {
            mJsonRequest.put("userLat", userLat);
            mJsonRequest.put("userLong", userLong);
            mJsonRequest.put("routeId",
                    suggestion.getRouteId());
            mJsonRequest.put("isReverseRoute", "0");

            VolleyInvokeWebService mVolley = new VolleyInvokeWebService(
                    Request.Method.POST,
                    this, 1);

            // The request code 100 comes back as the method argument, which onJsonResponse passes
            // through to the callback unchanged.
            mVolley.hitWebService(
                    "getetanoccupancybyroute",
                    mJsonRequest, 100
            );

            Log.d("Bus Route\u00a0Request",
                    "--> " + mJsonRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sets the handler call back.
     *
     * @param mHandlerCallBack the new handler call back
     */
    public void setHandlerCallBack(HandlerCallback mHandlerCallBack) {
        this.mHandlerCallBack = mHandlerCallBack;
    }

    @Override
    public void onStringResponse(String response, int method) {

    }

    @Override
    public void onJsonResponse(JSONObject response, int method) {
        Gson mGson = new Gson();
        GetEtaNOccupancyByRouteResponseData etaNOccupancyByRoute =
                mGson.fromJson(response.toString(),
                        GetEtaNOccupancyByRouteResponseData.class);

        if (etaNOccupancyByRoute != null && etaNOccupancyByRoute.getResponseData() != null) {
            if (etaNOccupancyByRoute.getResponseData().getErrorStatus() == 0) {
                BusProgressResponse responseData =
                        etaNOccupancyByRoute.getResponseData();

                Log.d("Bus Route\u00a0Response",
                        "--> " + etaNOccupancyByRoute.getResponseData().toString());

                mHandlerCallBack.onSuccess(responseData, method);

            } else {
                mHandlerCallBack.onSuccess(null, method);
            }
        }
    }

    @Override
    public void onJsonArrayResponse(JSONArray response, int method) {

    }

    @Override
    public void onError(VolleyError error, int method) {
        mHandlerCallBack.onError(error, method);
    }

    @Override
    public void onStatusCodeResponse(int statusCode, int method) {

    }
}
