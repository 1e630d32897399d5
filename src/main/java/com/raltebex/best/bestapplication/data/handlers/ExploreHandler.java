/*
 * Fetches nearby entities and a bus's stop-by-stop ETAs from the web service, and reports the
 * parsed results through a HandlerCallback. Each fetch calls onStart, builds a JSON body and sends
 * it through VolleyInvokeWebService. This handler is passed as the listener, with request code 100
 * for nearby entities or 700 for the route's ETAs. The reply comes back into onJsonResponse, which
 * uses that code to choose the Gson response type and then calls onSuccess or onError on the
 * callback. The callback must be set with setHandlerCallBack before any fetch, since it is used
 * without a null check.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.NearestBus;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetETAVehicleWiseResponseData;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetNearbyEntityResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.ETAVehicleWiseResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.NearestEntityResponse;

import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExploreHandler implements VolleyResponseInterface {
    private HandlerCallback mHandlerCallBack;

    public void setHandlerCallBack(HandlerCallback handlerCallback) {
        this.mHandlerCallBack = handlerCallback;
    }

    /**
     * The suggestion's coordinates replace the stored device position only when both parse.
     */
    public void fetchNearByEntities(Suggestion suggestion) {
        mHandlerCallBack.onStart();
        try {
            JSONObject jsonObject = new JSONObject();
            // Start from the position stored in ApplicationClass; a suggestion with parseable
            // coordinates overrides it below.
            Double lat = ApplicationClass.getInstance().getmLatitude();
            Double lon = ApplicationClass.getInstance().getmLongitude();
            if (suggestion != null) {
                try {
                    // Latitude is held in a temporary and assigned only after longitude parses, so
                    // if longitude fails, lat keeps the stored value and lon is never assigned.
                    Double suggestionLat = Double.parseDouble(suggestion.getLatitude());
                    lon = Double.parseDouble(suggestion.getLongitude());
                    lat = suggestionLat;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A zero in either coordinate counts as no position. The request is still sent, but
            // with a null body instead of the two coordinates; for example, lat 19.07 with lon 0.0
            // takes the else branch.
            if (lat != 0.0 && lon != 0.0) {
                // Coordinates go out as strings, not as JSON numbers.
                jsonObject.put("currentUserLat", String.valueOf(lat));
                jsonObject.put("currentUserLon", String.valueOf(lon));

                VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
                volleyInvokeWebService.hitWebService("getnearbyentity", jsonObject, 100);
                Log.d("Near Entity Request ",""+jsonObject);
            } else {
                VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
                volleyInvokeWebService.hitWebService("getnearbyentity", null, 100);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Routes the reply by request code. A parsed body with errorStatus 0 goes to onSuccess with
     * the inner response. A non-zero errorStatus still goes to onSuccess, but with null, so
     * callers must treat a null pojo as a server-side error. A missing body or missing
     * responseData ends in onError with an "Empty response" Error. A non-null reply with any code
     * other than 100 or 700 produces no callback.
     */
    @Override
    public void onJsonResponse(JSONObject jsonResponse, int requestCode) {
        if (jsonResponse != null) {
            if (requestCode == 100) {
                GetNearbyEntityResponseData getNearbyEntityResponseData = new GsonBuilder().create().fromJson(jsonResponse.toString(), GetNearbyEntityResponseData.class);
                if (getNearbyEntityResponseData != null && getNearbyEntityResponseData.getResponseData() != null) {
                    if (getNearbyEntityResponseData.getResponseData().getErrorStatus() == 0) {
                        NearestEntityResponse nearestEntityResponse = getNearbyEntityResponseData.getResponseData();
                        mHandlerCallBack.onSuccess(nearestEntityResponse, requestCode);
                    } else {
                        mHandlerCallBack.onSuccess(null, requestCode);
                    }
                } else {
                    mHandlerCallBack.onError(new Error("Empty response"), requestCode);
                }
            }
            else if (requestCode == 700) {
            GetETAVehicleWiseResponseData getEtaVehicleWiseResponseData = new GsonBuilder().create().fromJson(jsonResponse.toString(),GetETAVehicleWiseResponseData.class);

            if (getEtaVehicleWiseResponseData != null && getEtaVehicleWiseResponseData.getResponseData() != null) {
                if (getEtaVehicleWiseResponseData.getResponseData().getErrorStatus() == 0) {
                    ETAVehicleWiseResponse etaVehicleWiseResponse = getEtaVehicleWiseResponseData.getResponseData();
                    mHandlerCallBack.onSuccess(etaVehicleWiseResponse, requestCode);
                } else {
                    mHandlerCallBack.onSuccess(null, requestCode);
                }
            } else {
                mHandlerCallBack.onError(new Error("Empty response"), requestCode);
            }

        }
        } else {
            mHandlerCallBack.onError(new Error("Empty response"), requestCode);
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
     * Volley failures are passed on unchanged, with the same request code.
     */
    @Override
    public void onError(VolleyError error, int requestCode) {
        mHandlerCallBack.onError(error, requestCode);
    }

    /**
     * Posts the bus's registration number and route name to getetavehiclewise with empty source
     * and destination ids, tagged 700 so onJsonResponse parses the reply as an
     * ETAVehicleWiseResponse.
     */
    public void fetchRouteBusStops(NearestBus nearestBus) {
        mHandlerCallBack.onStart();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("regNo", nearestBus.getBusNo());
            jsonObject.put("routeName", nearestBus.getRouteName());
            jsonObject.put("sourceId", "");
            jsonObject.put("destinationId", "");
            VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
            volleyInvokeWebService.hitWebService("getetavehiclewise", jsonObject, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
