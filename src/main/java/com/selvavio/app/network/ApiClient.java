/*
 * Single shared OkHttp wrapper that sends JSON requests to ApiConfig.BASE_URL plus an endpoint and
 * reports each outcome through an ApiCallback on the main thread. post, postAuthenticated and
 * getAuthenticated all pass through request, which builds the body from a map.
 * postJsonAuthenticated sends a prepared JSONObject but handles the response the same way. A
 * response counts as a success only when its JSON body has success set to true. Transport, read
 * and parse failures become onError calls with fixed messages.
 */
package com.selvavio.app.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * Created lazily by getInstance; the synchronized method stops two threads from building
     * separate clients.
     */
    private static ApiClient instance;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient httpClient;
    private final Handler mainHandler;

    private ApiClient() {
        // Each of the three phases times out after 15 seconds, and a timeout arrives through
        // onFailure.
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        // OkHttp runs its callbacks on its own threads, so posting through this handler lets
        // callers touch the UI in onSuccess and onError.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Unauthenticated POST: the token is null, so no Authorization header is added.
     */
    public void post(String endpoint, Map<String, Object> params, ApiCallback callback) {
        request(endpoint, "POST", params, null, callback);
    }

    public void postAuthenticated(String endpoint, Map<String, Object> params, String token, ApiCallback callback) {
        request(endpoint, "POST", params, token, callback);
    }

    /**
     * GET ignores params, so any query string must already be part of endpoint.
     */
    public void getAuthenticated(String endpoint, String token, ApiCallback callback) {
        request(endpoint, "GET", null, token, callback);
    }

    /**
     * Unlike request, this sends the body as given, so nested objects and arrays survive. body
     * must not be null, because its toString is called directly.
     */
    public void postJsonAuthenticated(String endpoint, JSONObject body, String token, ApiCallback callback) {
        String url = ApiConfig.BASE_URL + endpoint;

        Request.Builder requestBuilder = new Request.Builder().url(url);
        // The header is added only for a non-empty token; an empty string sends the request
        // without credentials.
        if (token != null && !token.isEmpty()) {
            requestBuilder.addHeader("Authorization", "Bearer " + token);
        }
        requestBuilder.post(RequestBody.create(body.toString(), JSON));

        httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Status 0 marks that no HTTP response arrived.
                postError(callback, "Tidak dapat terhubung ke server. Periksa koneksi internet Anda.", 0, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBody;
                try {
                    // A missing body becomes an empty string, which then fails the JSON parsing
                    // below.
                    responseBody = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    postError(callback, "Gagal membaca respons server.", 0, false);
                    return;
                }

                JSONObject json;
                try {
                    json = new JSONObject(responseBody);
                } catch (JSONException e) {
                    // Here the real HTTP code is passed on, e.g. 502 when the server returns a
                    // non-JSON error page.
                    postError(callback, "Respons server tidak valid.", response.code(), false);
                    return;
                }

                // The HTTP status is not checked. A 200 whose body has success false goes to
                // onError, and any code whose body says success true goes to onSuccess.
                if (json.optBoolean("success", false)) {
                    postSuccess(callback, json);
                } else {
                    String message = json.optString("message", "Terjadi kesalahan. Silakan coba lagi.");
                    boolean unverified = json.optBoolean("unverified", false);
                    postError(callback, message, response.code(), unverified);
                }
            }
        });
    }

    private void request(String endpoint, String method, Map<String, Object> params, String token, ApiCallback callback) {
        String url = ApiConfig.BASE_URL + endpoint;

        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (token != null && !token.isEmpty()) {
            requestBuilder.addHeader("Authorization", "Bearer " + token);
        }

        if ("POST".equals(method)) {
            JSONObject body = new JSONObject();
            if (params != null) {
                try {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        // put can throw JSONException. The error is still posted to the main
                        // thread, and no network call is made.
                        body.put(entry.getKey(), entry.getValue());
                    }
                } catch (JSONException e) {
                    postError(callback, "Gagal menyiapkan request.", 0, false);
                    return;
                }
            }
            requestBuilder.post(RequestBody.create(body.toString(), JSON));
        } else {
            requestBuilder.get();
        }

        // Same response handling as in postJsonAuthenticated, so a change to one block needs the
        // same change in the other.
        httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, "Tidak dapat terhubung ke server. Periksa koneksi internet Anda.", 0, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBody;
                try {
                    responseBody = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    postError(callback, "Gagal membaca respons server.", 0, false);
                    return;
                }

                JSONObject json;
                try {
                    json = new JSONObject(responseBody);
                } catch (JSONException e) {
                    postError(callback, "Respons server tidak valid.", response.code(), false);
                    return;
                }

                if (json.optBoolean("success", false)) {
                    postSuccess(callback, json);
                } else {
                    String message = json.optString("message", "Terjadi kesalahan. Silakan coba lagi.");
                    boolean unverified = json.optBoolean("unverified", false);
                    postError(callback, message, response.code(), unverified);
                }
            }
        });
    }

    private void postSuccess(ApiCallback callback, JSONObject response) {
        // Both helpers capture their arguments and queue the callback on the main looper, so it
        // never runs on the caller's stack.
        mainHandler.post(() -> callback.onSuccess(response));
    }

    private void postError(ApiCallback callback, String message, int statusCode, boolean unverified) {
        mainHandler.post(() -> callback.onError(message, statusCode, unverified));
    }
}
