/*
 * Fetches a route's static timetable from the server and reads favourite places from the local
 * database. fetchScheduleEntities posts the route name under code 100. onJsonResponse parses that
 * reply into a StaticScheduleResponse and passes it to HandlerCallback. getFavouritePlaces answers
 * synchronously from DatabaseHelper. setHandlerCallBack must be called before either method.
 */
package com.raltebex.best.bestapplication.data.handlers;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.data.response.apiresponse.StaticScheduleResponseData;
import com.raltebex.best.bestapplication.data.response.responsedata.StaticScheduleResponse;

import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduleHandler implements VolleyResponseInterface {

    private HandlerCallback mHandlerCallBack;
    private DatabaseHelper helper;


    @Override
    public void onStringResponse(String responseString, int responseCode) {

    }

    @Override
    public void onJsonResponse(JSONObject responseJson, int responseCode) {
        // A null reply is reported as an error before the response code is looked at.
        if(responseJson==null){
            mHandlerCallBack.onError(new Error("Empty response"),responseCode);
        }else{
            switch(responseCode){
                case 100:

                    StaticScheduleResponseData staticScheduleResponseData= new GsonBuilder().create().fromJson(responseJson.toString(), StaticScheduleResponseData.class);
                    if(staticScheduleResponseData!=null && staticScheduleResponseData.getResponseData()!=null){
                        // errorStatus is compared as an object here, so it is null-checked before
                        // the comparison with 0; null or non-zero is reported as success with a
                        // null payload rather than as an error.
                        if(staticScheduleResponseData.getResponseData().getErrorStatus()!=null && staticScheduleResponseData.getResponseData().getErrorStatus()==0){
                            StaticScheduleResponse staticScheduleResponse=staticScheduleResponseData.getResponseData();
                            mHandlerCallBack.onSuccess(staticScheduleResponse,responseCode);
                        }else{
                            mHandlerCallBack.onSuccess(null,responseCode);
                        }
                    }else{
                        // Only a missing envelope or missing responseData is reported as an error.
                        mHandlerCallBack.onError(new Error("Empty response"),responseCode);
                    }
                    break;

            }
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
     * Must run first; it sets the callback and builds the DatabaseHelper from the activity
     * ApplicationClass reports as current.
     */
    public void setHandlerCallBack(HandlerCallback mHandlerCallBack) {
        this.mHandlerCallBack = mHandlerCallBack;
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
    }


    /**
     * Answers synchronously with code 1, which sets it apart from the schedule reply under code
     * 100 in the same callback.
     */
    public void getFavouritePlaces() {
        mHandlerCallBack.onStart();
        List<Place> favouritePlaces= helper.getFavouritePlaces(1);
        mHandlerCallBack.onSuccess(favouritePlaces,1);

    }

    public void fetchScheduleEntities(String routeName) {
        // onStart fires before the body is built; if putting the route name or sending throws, the
        // exception is only printed and no success or error callback follows.
        mHandlerCallBack.onStart();
        JSONObject params= new JSONObject();
        try {
            params.put("routeName",routeName);

            VolleyInvokeWebService webService= new VolleyInvokeWebService(Request.Method.POST,this,1);
            webService.hitWebService("getstaticschedule",params,100);
        }catch(Exception e){
            e.printStackTrace();
        }

    }
}
