/*
 * Result sink: parsed JSON on success, otherwise a message, HTTP status and unverified flag.
 */
package com.selvavio.app.network;

import org.json.JSONObject;

public interface ApiCallback {
    void onSuccess(JSONObject response);

    void onError(String message, int statusCode, boolean unverified);
}
