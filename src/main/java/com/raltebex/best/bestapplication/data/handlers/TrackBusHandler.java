/*
 * Supports live bus tracking. It fetches arrival estimates for a tracked bus, stores a tracked
 * trip locally, saves the tracking request in shared preferences and sends an SOS alert with the
 * bus's position. fetchRouteBusStops posts under code 700 and informSos under code 203.
 * onJsonResponse parses each reply by that code and reports through HandlerCallback, while
 * setTrackBusData and setTrackBusRequestInfo are local writes. setHandlerCallBack must run first
 * because it supplies the callback, the DatabaseHelper and the preference manager that informSos
 * reads.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.content.ContentValues;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.pojo.VehicleCurrentLocation;
import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetETAVehicleWiseResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.ETAVehicleWiseResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;
import com.raltebex.best.bestapplication.ui.trackbus.TrackBusMvpView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackBusHandler extends MvpPresenter<TrackBusMvpView> implements VolleyResponseInterface {

    private HandlerCallback mHandlerCallBack;
    private DatabaseHelper helper;
    /**
     * Set in setHandlerCallBack and read by informSos for the user's name, email and phone number.
     */
    private SharedPreferenceManager sharedPreferenceManager;


    @Override
    public void onStringResponse(String responseString, int responseCode) {
    }


    @Override
    public void onJsonResponse(JSONObject responseJson, int responseCode) {
        switch (responseCode) {
            case 700:
                // The ETA reply's envelope is parsed without checking responseJson for null first.
                GetETAVehicleWiseResponseData eTAVehicleWiseResponseData = new Gson().fromJson(responseJson.toString(), GetETAVehicleWiseResponseData.class);
                if (eTAVehicleWiseResponseData != null && eTAVehicleWiseResponseData.getResponseData() != null) {
                    // errorStatus 0 passes the ETAVehicleWiseResponse on; any other value is
                    // reported as success with a null payload, and a missing envelope or missing
                    // responseData is reported as an error.
                    if (eTAVehicleWiseResponseData.getResponseData().getErrorStatus() == 0) {
                        ETAVehicleWiseResponse eTAVehicleWiseResponse = eTAVehicleWiseResponseData.getResponseData();
                        mHandlerCallBack.onSuccess(eTAVehicleWiseResponse, responseCode);
                    } else {
                        mHandlerCallBack.onSuccess(null, responseCode);
                    }
                } else {
                    mHandlerCallBack.onError(new Error("Empty Response"), responseCode);
                }
                break;

            case 203:
                if(responseJson!=null){
                    MasterResponse master= new GsonBuilder().create().fromJson(responseJson.toString(),MasterResponse.class);
                    // The SOS reply is a generic MasterResponse; status code 0 is success with no
                    // payload, and any other code passes the server's message on as an Error.
                    if(master.getResponseStatus().getStatusCode()==0){
                        mHandlerCallBack.onSuccess(null,responseCode);
                    }else{
                        mHandlerCallBack.onError(new Error(master.getResponseStatus().getMessage()),responseCode);
                    }
                }else{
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
     * Must be called first; besides the callback it builds the DatabaseHelper from the current
     * activity and takes the SharedPreferenceManager singleton.
     */
    public void setHandlerCallBack(HandlerCallback mHandlerCallBack) {
        this.mHandlerCallBack = mHandlerCallBack;
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
        sharedPreferenceManager= SharedPreferenceManager.getInstance();
    }


    /**
     * Copies thirteen TrackBus properties into columns of one row, then reports success
     * synchronously with code 202.
     */
    public void setTrackBusData(TrackBus trackBus) {
        mHandlerCallBack.onStart();
        ContentValues values = new ContentValues();
        values.put("SOURCE", trackBus.getSource());
        values.put("DESTINATION", trackBus.getDestination());
        values.put("TRACK_DATE_TIME", trackBus.getDateTime());
        values.put("FARE", trackBus.getFare());
        values.put("RATING", trackBus.getRating());
        values.put("TRACK_TIME", trackBus.getTime());
        values.put("ROUTE_ID", trackBus.getRouteId());
        values.put("BUS_NO", trackBus.getBusNo());
        values.put("BUS_SOURCE_ID", trackBus.getSourceId());
        values.put("BUS_DEST_ID", trackBus.getDestinationId());
        values.put("ROUTE_DISPLAY_NAME", trackBus.getRouteDisplayName());
        values.put("ROUTE_NAME", trackBus.getRouteName());
        values.put("TRACK_DATE", trackBus.getDate());


        helper.setTrackBusData(values);
        mHandlerCallBack.onSuccess("Success", 202);
    }

    public void fetchRouteBusStops(TrackBus trackBus) {

        mHandlerCallBack.onStart();
        JSONObject params=new JSONObject();
        try {
            params.put("regNo", trackBus.getBusNo());
            params.put("routeName", trackBus.getRouteName());
            // The trip's source and destination ids are sent only while the tracking service is
            // running; otherwise empty strings go in their place, so both keys are always present.
            if(ApplicationClass.getInstance().isTrackingServiceRunning()){
                params.put("sourceId",trackBus.getSourceId());
                params.put("destinationId", trackBus.getDestinationId());

            }else{

                params.put("sourceId","");
                params.put("destinationId","");
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if building the body threw, carrying whatever keys were added
        // before the exception.
        VolleyInvokeWebService webService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
        webService.hitWebService("getetavehiclewise", params, 700);

    }

    /**
     * Records the tracking flag and the four identifiers in shared preferences without any
     * callback, reading the singleton directly rather than the field.
     */
    public void setTrackBusRequestInfo(String regNo, String routeName, String sourceId, String destinationId) {
            SharedPreferenceManager.getInstance().setBusTrackingStatus(true);
            SharedPreferenceManager.getInstance().setTrackedBusRegNo(regNo);
            SharedPreferenceManager.getInstance().setTrackedBusRouteName(routeName);
            SharedPreferenceManager.getInstance().setTrackedBusSourceId(sourceId);
            SharedPreferenceManager.getInstance().setTrackedBusDestinationId(destinationId);
    }


    /**
     * Only the route name is taken from trackedBus; the stop ids come from the arguments, and the
     * bus number and position come from vehicleCurrentLocation.
     */
    public void informSos(TrackBus trackedBus, String sourceId, String destinationId,VehicleCurrentLocation vehicleCurrentLocation) {

        VolleyInvokeWebService webService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
        // The alert is sent only when the vehicle's registration number, latitude and longitude
        // are all present; otherwise an error is reported under code 203, the same code the server
        // reply uses.
        if(vehicleCurrentLocation!=null && vehicleCurrentLocation.getVehicleRegNo()!=null && vehicleCurrentLocation.getLatitude()!=null && vehicleCurrentLocation.getLongitude()!=null){


        JSONObject params = new JSONObject();

        try {
            String name="";
            // With both names non-empty they are joined by a space, e.g. "A" and "B" give "A B";
            // when either is empty they are concatenated directly, so "A" and "" give "A".
            if(!TextUtils.isEmpty(sharedPreferenceManager.getUserFirstName()) && !TextUtils.isEmpty(sharedPreferenceManager.getUserLastName())){
                name=sharedPreferenceManager.getUserFirstName()+" "+sharedPreferenceManager.getUserLastName();
            }else{
                name=sharedPreferenceManager.getUserFirstName()+sharedPreferenceManager.getUserLastName();
            }
            params.put("userName",name);
            params.put("email",sharedPreferenceManager.getUserEmail());
            params.put("phoneNo", sharedPreferenceManager.getUserMobile());
            params.put("sStoppageId",sourceId);
            params.put("dStoppageId",destinationId);
            params.put("busRegNo", vehicleCurrentLocation.getVehicleRegNo());
            params.put("routeName", trackedBus.getRouteName());
            params.put("busCurrentLat", vehicleCurrentLocation.getLatitude());
            params.put("busCurrentLong", vehicleCurrentLocation.getLongitude());
            // The current activity is cast to BaseActivity to get the timestamp, so a different
            // activity type there throws a ClassCastException, which the JSONException handler
            // does not catch.
            params.put("dateTime",((BaseActivity)ApplicationClass.getInstance().getCurrentActivity()).getCurrentDateTimeForSos());



        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is sent even if a JSONException cut the body short.
        webService.hitWebService("informsos", params, 203);


    }else{
            mHandlerCallBack.onError(new Error("Vehicle info not available"),203);
        }
    }
}
