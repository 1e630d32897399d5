/*
 * Callbacks for web-service replies, each carrying the caller's request code.
 * VolleyInvokeWebService calls only onJsonResponse and onError, but implementers must still define
 * the array, string and status-code methods.
 */
package com.raltebex.best.bestapplication.data.network;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives the replies of VolleyInvokeWebService, each with the request code it was sent with.
 */
public interface VolleyResponseInterface {

    void onJsonResponse(JSONObject response, int requestCode);

    void onJsonArrayResponse(JSONArray response, int requestCode);

    void onStringResponse(String response, int requestCode);

    void onStatusCodeResponse(int statusCode, int requestCode);

    void onError(VolleyError error, int requestCode);
}
