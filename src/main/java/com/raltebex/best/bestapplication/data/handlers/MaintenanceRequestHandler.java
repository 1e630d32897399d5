/*
 * Loads the maintenance request types and submits maintenance reports to the server.
 * getRequestType sends an empty body with request code 214. sendMaintenenceData serialises a
 * MaintenanceRequest with Gson and sends it with request code 300. onJsonResponse uses those codes
 * to pick how to parse the reply before calling the HandlerCallback. Neither sending method calls
 * onStart, so any progress display must be started by the caller.
 */
package com.raltebex.best.bestapplication.data.handlers;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.RequestDtlList;
import com.raltebex.best.bestapplication.data.request.MaintenanceRequest;
import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.data.response.apiresponse.GetRequestTypeResponseData;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MaintenanceRequestHandler implements VolleyResponseInterface {

    private HandlerCallback mHandlerCallBack;

    /**
     * Get list of maintenance request type
     */
    public void getRequestType() {
        try {
            VolleyInvokeWebService volley = new VolleyInvokeWebService(Request.Method.POST, this, 1);
            // No parameters are needed, so a null body is passed; code 214 selects the
            // request-type branch on reply.
            volley.hitWebService("getrequesttypelist", null, 214);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Send reported maintenance data
     * @param maintenanceRequest data to be submitted
     */
    public void sendMaintenenceData(MaintenanceRequest maintenanceRequest) {
        try {
            Gson converter = new Gson();
            String maintenanceData = converter.toJson(maintenanceRequest);
            // The string from converter.toJson is parsed into a JSONObject to form the request body; if
            // it is not a JSON object, the catch below runs and nothing is sent.
            JSONObject params = new JSONObject(maintenanceData);
            VolleyInvokeWebService volley = new VolleyInvokeWebService(Request.Method.POST, this, 1);
            // Request code 300 routes the reply to the MasterResponse branch.
            volley.hitWebService("savereportmaintenencerequest", params, 300);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onJsonArrayResponse(JSONArray response, int requestCode) {

    }

    @Override
    public void onJsonResponse(JSONObject response, int requestCode) {
        // A null reply returns quietly, with neither success nor error sent to the callback.
        if (response == null) return;
        switch (requestCode) {
            case 214: {
                Gson converter = new Gson();
                GetRequestTypeResponseData data = converter.fromJson(response.toString(), GetRequestTypeResponseData.class);
                if (data != null && data.getResponseData() != null) {
                    // errorStatus 0 yields the request-type list; any other status yields
                    // onSuccess with null.
                    if (data.getResponseData().getErrorStatus() == 0) {
                        List<RequestDtlList> requestDtlList = data.getResponseData().getRequestDtlList();
                        mHandlerCallBack.onSuccess(requestDtlList, requestCode);
                    } else {
                        mHandlerCallBack.onSuccess(null, requestCode);
                    }
                } else {
                    // Reported when Gson gives no object or no response data for the request-type
                    // reply.
                    mHandlerCallBack.onError(new Error("Parsing Error"), requestCode);
                }
                break;
            }
            case 300: {
                Gson converter = new Gson();
                // The parsed MasterResponse is forwarded without any errorStatus check, so the
                // caller must inspect it to tell success from failure.
                MasterResponse masterResponse = converter.fromJson(response.toString(),MasterResponse.class);
                mHandlerCallBack.onSuccess(masterResponse,requestCode);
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
        // Volley failures for either request are forwarded with their request code.
        mHandlerCallBack.onError(error, requestCode);
    }

    public void setHandlerCallBack(HandlerCallback handlerCallBack) {
        this.mHandlerCallBack = handlerCallBack;
    }
}
