/*
 * Loads city guide content and single images from the web service and hands the parsed results to
 * a HandlerCallback. getCityGuide sends code 600 and getImage sends code 601, and onJsonResponse
 * switches on that code to pick the response class. Both requests call onStart first, so
 * setHandlerCallBack must have been called before either.
 */
package com.raltebex.best.bestapplication.data.handlers;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetCityGuideResponseData;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetImageResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.CityGuideResponse;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityGuideHandler implements VolleyResponseInterface {

    /**
     * The handler call back.
     */
    private HandlerCallback mHandlerCallBack;

    /**
     * method to get city guide information
     */
    public void getCityGuide() {
        mHandlerCallBack.onStart();

        JSONObject mJsonRequest = new JSONObject();
        try {
            // The city name is fixed here; no parameter lets callers ask for another.
            mJsonRequest.put("cityName", "mumbai");

            VolleyInvokeWebService mVolley = new VolleyInvokeWebService(
                    Request.Method.POST,
                    this, 1);

            mVolley.hitWebService(
                    "getcityguide",
                    mJsonRequest, 600
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getImage(String imageId) {
        mHandlerCallBack.onStart();

        JSONObject mJsonRequest = new JSONObject();
        try {
            // The city id is a fixed "1", while the image name comes from the caller.
            mJsonRequest.put("cityId", "1");
            mJsonRequest.put("imageName", imageId);

            VolleyInvokeWebService mVolley = new VolleyInvokeWebService(
                    Request.Method.POST,
                    this, 1);

            mVolley.hitWebService("getimage",
                    mJsonRequest, 601);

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
        // One Gson instance serves both branches, and the body is turned back into a string before
        // parsing.
        Gson mGson = new Gson();
        switch (method) {

            case 600:
                GetCityGuideResponseData cityGuideRes =
                        mGson.fromJson(response.toString(),
                                GetCityGuideResponseData.class);

                if (cityGuideRes != null && cityGuideRes.getResponseData() != null) {
                    // For the guide, success means at least one record. A totalRecords of 0 or
                    // less is delivered as onSuccess with null, not as an error.
                    if (cityGuideRes.getResponseData().getTotalRecords() > 0) {
                        CityGuideResponse responseData = cityGuideRes.getResponseData();
                        mHandlerCallBack.onSuccess(responseData, method);
                    } else {
                        mHandlerCallBack.onSuccess(null, method);
                    }
                } else {
                    // A missing payload is reported as a plain Error with "Parsing Error",
                    // distinct from the VolleyError passed on network failure.
                    Error error = new Error("Parsing Error");
                    mHandlerCallBack.onError(error, method);
                }
                break;

            case 601:
                GetImageResponseData cityGuideImage =
                        mGson.fromJson(response.toString(), GetImageResponseData.class);
                if (cityGuideImage != null && cityGuideImage.getResponseData() != null) {
                    // Images use errorStatus instead: 0 passes the payload on, and any other value
                    // passes null.
                    if (cityGuideImage.getResponseData().getErrorStatus() == 0) {
                        mHandlerCallBack.onSuccess(cityGuideImage.getResponseData(), method);
                    } else {
                        mHandlerCallBack.onSuccess(null, method);
                    }
                } else {
                    Error error = new Error("Parsing Error");
                    mHandlerCallBack.onError(error, method);
                }
                // Any code other than 600 or 601 ends with no callback.
                break;
        }
    }

    @Override
    public void onJsonArrayResponse(JSONArray response, int method) {

    }

    @Override
    public void onStatusCodeResponse(int statusCode, int method) {
    }

    @Override
    public void onError(VolleyError error, int method) {
        // Network failures are forwarded with their request code, so callers can tell a failed
        // guide load from a failed image.
        mHandlerCallBack.onError(error, method);
    }
}
