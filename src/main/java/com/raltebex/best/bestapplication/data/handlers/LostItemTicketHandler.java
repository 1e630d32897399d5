/*
 * Fetches the lost-property tickets recorded for a mobile number. The request goes out with
 * request code 0, and onJsonResponse turns the reply into a ticket list for the HandlerCallback.
 * setHandlerCallBack must be called first, because it supplies the callback that both the request
 * and the reply use.
 */
package com.raltebex.best.bestapplication.data.handlers;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.raltebex.best.bestapplication.data.network.VolleyInvokeWebService;
import com.raltebex.best.bestapplication.data.network.VolleyResponseInterface;
import com.raltebex.best.bestapplication.data.pojo.LostPorpertyTicket;
import com.raltebex.best.bestapplication.data.response.apiresponse.LostPropertyTicketsResponseData;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unlike the journey handlers, this class keeps no database helper; all of its data comes from the
 * server.
 */
public class LostItemTicketHandler implements VolleyResponseInterface {

    private HandlerCallback mHandlerCallBack;

    // get tickets list
    public void getLostItemTicketList(String mobileNo) {
        // If building or sending the request throws, the exception is only printed, and the
        // onStart already sent gets no matching success or error.
        mHandlerCallBack.onStart();
        JSONObject params = new JSONObject();
        try {
            params.put("mobileNo", mobileNo);
            VolleyInvokeWebService volleyInvokeWebService = new VolleyInvokeWebService(
                    Request.Method.POST, this,
                    1);
            // The reply comes back with request code 0, and that code is passed on to the callback
            // unchanged.
            volleyInvokeWebService.hitWebService("getuserlostpropertydata", params, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onJsonArrayResponse(JSONArray response, int requestCode) {

    }

    @Override
    public void onJsonResponse(JSONObject response, int requestCode) {
        // Every JSON reply is parsed as a ticket response, whatever its request code.
        Gson converter = new Gson();
        LostPropertyTicketsResponseData data = converter.fromJson(response.toString(), LostPropertyTicketsResponseData.class);
        if (data != null && data.getResponseData() != null) {
            if (data.getResponseData().getErrorStatus() == 0) {
                List<LostPorpertyTicket> ticketList = data.getResponseData().getTicketInfoList();
                mHandlerCallBack.onSuccess(ticketList, requestCode);
            } else {
                // A non-zero errorStatus gives onSuccess with null instead of an empty list, so
                // callers must check for null.
                mHandlerCallBack.onSuccess(null, requestCode);
            }
        } else {
            // This path runs only when Gson produced no object or no response data.
            mHandlerCallBack.onError(new Error("Error"), requestCode);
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
        // Network failures reach the callback directly, with the original request code.
        mHandlerCallBack.onError(error, requestCode);
    }

    public void setHandlerCallBack(HandlerCallback handlerCallBack) {
        this.mHandlerCallBack = handlerCallBack;
    }
}
