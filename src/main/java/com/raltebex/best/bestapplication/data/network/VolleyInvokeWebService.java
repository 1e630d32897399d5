/*
 * Builds a Volley JsonObjectRequest against the configured server, queues it on one shared queue
 * and routes the reply to a VolleyResponseInterface. The constructor fixes the HTTP method, the
 * listener and the body flag for every call. hitWebService may be called many times, each with its
 * own request code, so the listener can tell the replies apart. Only onJsonResponse and onError
 * are ever called from here.
 */
package com.raltebex.best.bestapplication.data.network;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;

import org.json.JSONObject;

/**
 * Sends one JSON request to the transit server (address: string resource server_url) and hands
 * the JSON reply or the error to the listener with the caller's request code. A reply whose
 * responseStatus.statusCode is not 0 is an error carrying the server's message.
 * flag 1: the given body is sent; flag 0: the request goes without a body.
 */
public class VolleyInvokeWebService {

    /**
     * One queue for the whole process, created on first use with the application context so that
     * it holds no activity.
     */
    private static RequestQueue mRequestQueue;

    private final int mMethod;
    private final VolleyResponseInterface mListener;
    private final int mFlag;

    public VolleyInvokeWebService(int method, VolleyResponseInterface listener, int flag) {
        this.mMethod = method;
        this.mListener = listener;
        this.mFlag = flag;
    }

    private static synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(ApplicationClass.getInstance());
        }
        return mRequestQueue;
    }

    public void hitWebService(String endpoint, JSONObject body, final int requestCode) {
        // The endpoint is appended as it is, so it must carry any slash or query string it needs.
        String url = ApplicationClass.getInstance().getString(R.string.server_url) + endpoint;
        JsonObjectRequest request = new JsonObjectRequest(mMethod, url, mFlag == 1 ? body : null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optJSONObject and optInt give null and 0 when a key is absent, so a
                        // reply without responseStatus or statusCode counts as success. For
                        // example, statusCode 2 with message "x" goes to onError as
                        // VolleyError("x").
                        JSONObject status = response.optJSONObject("responseStatus");
                        if (status != null && status.optInt("statusCode") != 0) {
                            mListener.onError(new VolleyError(status.optString("message")), requestCode);
                        } else {
                            mListener.onJsonResponse(response, requestCode);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport failures and HTTP error statuses both arrive here, and Volley
                        // delivers both listeners on the main thread.
                        mListener.onError(error, requestCode);
                    }
                });
        getRequestQueue().add(request);
    }
}
