/*
 * Loads lost-property item categories, submits lost-property reports and lists tracked trips
 * stored on the device. getItemCategory posts under code 215 and sendData posts under code 400.
 * onJsonResponse routes each JSON reply by that code to HandlerCallback. getTrackBuses reads the
 * database synchronously and answers at once. setHandlerCallBack must be called first because it
 * supplies the callback and the DatabaseHelper.
 */
package com.raltebex.best.bestapplication.data.handlers;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.ItemTypesList;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.request.ReportLostPropertyRequest;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetItemTypesResponseData;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetReportLostPropResponseData;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportLostPropertyHandler implements VolleyResponseInterface {

    private HandlerCallback mHandlerCallBack;
    private DatabaseHelper helper;


    @Override
    public void onStringResponse(String responseString, int responseCode) {

    }

    @Override
    public void onJsonResponse(JSONObject responseJson, int responseCode) {
        // A null reply produces no callback for either code.
        if(responseJson!=null){
        switch (responseCode){
            case 215:
                GetItemTypesResponseData itemTypesData = new Gson().fromJson(responseJson.toString(), GetItemTypesResponseData.class);
                if (itemTypesData != null && itemTypesData.getResponseData() != null) {

                    // errorStatus 0 yields the category list; any other value is still reported as
                    // success but with a null payload, so callers tell the two apart by checking
                    // for null.
                    if (itemTypesData.getResponseData().getErrorStatus() == 0) {
                        List<ItemTypesList> itemsList = itemTypesData.getResponseData().getItemTypesList();
                        mHandlerCallBack.onSuccess(itemsList, responseCode);
                    } else {
                        mHandlerCallBack.onSuccess(null, responseCode);
                    }

                } else {
                    // Only a missing envelope or missing responseData counts as an error for this
                    // code.
                    mHandlerCallBack.onError(new Error("Parsing Error"), responseCode);
                }
                break;

            case 400:
                GetReportLostPropResponseData reportLostPropData = new Gson().fromJson(responseJson.toString(), GetReportLostPropResponseData.class);
                // On status code 0 the payload handed on is the plain String held in responseData.
                if (reportLostPropData.getResponseStatus().getStatusCode() == 0) {
                    final String lostInfo = reportLostPropData.getResponseData();
                    mHandlerCallBack.onSuccess(lostInfo, responseCode);

                } else {
                    // A non-zero status is turned into a VolleyError and sent through this class's
                    // own onError, so rejected reports reach the caller by the same path as
                    // network failures.
                    VolleyError volleyError = new VolleyError(reportLostPropData.getResponseStatus().getMessage());
                    onError(volleyError, responseCode);
                }
                break;
        }}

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

    public void sendData(ReportLostPropertyRequest reportLostPropertyRequest) {
        try {
            mHandlerCallBack.onStart();
            Gson gson= new Gson();
            // The request object is serialized with Gson and re-parsed into a JSONObject, so the
            // body's keys follow Gson's serialization of ReportLostPropertyRequest.
            JSONObject params = new JSONObject(gson.toJson(reportLostPropertyRequest));
            VolleyInvokeWebService webService = new VolleyInvokeWebService(Request.Method.POST, this, 1);
            webService.hitWebService("savereportlostpropertydata", params, 400);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike sendData, this does not call onStart, and the request is sent with no body.
     */
    public void getItemCategory(){
        try {
            VolleyInvokeWebService webService = new VolleyInvokeWebService(Request.Method.POST, this, 0);
            webService.hitWebService("getitemtypes", null, 215);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Answers synchronously from the database with code 200, which sets this reply apart from the
     * 215 and 400 network replies in the same callback.
     */
    public void getTrackBuses(){
        mHandlerCallBack.onStart();
        List<TrackBus> trackBus = helper.getTrackBuses();
        mHandlerCallBack.onSuccess(trackBus, 200);
    }
}
