/*
 * Asks the server for a web session and builds the URL of a dashboard page to open with it. The
 * POST carries an empty body; the redirect key never leaves the device and only chooses the path
 * appended to the returned base_url, with embed=1 added as the query.
 */
package com.selvavio.app.network;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Menyiapkan sesi web untuk membuka halaman dashboard — langganan, tiket bantuan,
 * basis pengetahuan, atau akun — dalam mode embed. Lihat web-bridge.php.
 */
public class WebBridgeRepository {

    public interface BridgeCallback {
        void onSuccess(String sessionName, String sessionId, String url);
        void onError(String message);
    }

    /**
     * redirectKey must not be null, because switching on a null String throws. Unknown keys fall
     * back to the account page; for example support gives base_url followed by
     * /dashboard/support/tickets.php?embed=1.
     */
    public void openWebPage(String sessionToken, String redirectKey, BridgeCallback callback) {
        ApiClient.getInstance().postAuthenticated(ApiConfig.ENDPOINT_WEB_BRIDGE, new HashMap<>(), sessionToken, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    String sessionName = data.getString("session_name");
                    String sessionId = data.getString("session_id");
                    String baseUrl = data.getString("base_url");

                    String path;
                    switch (redirectKey) {
                        case "subscription": path = "/dashboard/subscription.php"; break;
                        case "support":      path = "/dashboard/support/tickets.php"; break;
                        case "knowledge_base": path = "/dashboard/support/knowledge-base.php"; break;
                        default:             path = "/dashboard/account.php"; break;
                    }
                    String url = baseUrl + path + "?embed=1";
                    callback.onSuccess(sessionName, sessionId, url);
                } catch (JSONException e) {
                    callback.onError("Gagal menyiapkan sesi halaman.");
                }
            }

            @Override
            public void onError(String message, int statusCode, boolean unverified) {
                callback.onError(message);
            }
        });
    }
}
