package com.selvavio.app.network;

import android.content.Context;

import com.selvavio.app.model.Tenant;
import com.selvavio.app.model.User;
import com.selvavio.app.util.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles all authentication logic: login, logout, session validation.
 * Uses ApiClient for HTTP, SessionManager for persistence.
 */
public class AuthRepository {

    /** Callback interface for login/session operations. */
    public interface AuthCallback {
        void onSuccess(User user, Tenant tenant);
        void onError(String errorMessage, boolean inactiveAccount);
    }

    /** Minimal callback for operations that don't return user data (e.g. logout). */
    public interface SimpleCallback {
        void onSuccess();
        void onError(String errorMessage);
    }

    /** Callback that returns just the plan name string. */
    public interface PlanCallback {
        void onSuccess(String planName);
        void onError(String errorMessage);
    }

    private final SessionManager sessionManager;

    public AuthRepository(Context context) {
        sessionManager = SessionManager.getInstance(context);
    }

    /**
     * Attempts login with email and password.
     * On success: saves token + user data to session, calls callback.onSuccess().
     */
    public void login(String email, String password, String deviceName,
                      AuthCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        body.put("device_name", deviceName);

        ApiClient client = ApiClient.getInstance();
        client.post(ApiConfig.ENDPOINT_LOGIN, body, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String token = response.getString("token");
                    User user = parseUser(response.getJSONObject("user"));
                    // isNull is also true when the key is absent, so a missing tenant and a JSON
                    // null tenant both give null. The session then stores a null tenant id and
                    // name.
                    Tenant tenant = response.isNull("tenant")
                            ? null
                            : parseTenant(response.getJSONObject("tenant"));

                    // Persist session
                    sessionManager.saveSession(
                        token,
                        user.getId(),
                        user.getName(),
                        user.getEmail(),
                        user.getRole(),
                        user.getAvatarUrl(),
                        tenant != null ? tenant.getId() : null,
                        tenant != null ? tenant.getName() : null
                    );
                    // The email is stored as typed, and only after the response parsed and the
                    // session was saved.
                    sessionManager.setSavedEmail(email);

                    // Called after the session is persisted, so the callback can read the new
                    // token.
                    callback.onSuccess(user, tenant);

                } catch (JSONException e) {
                    // Malformed server response — never leak internal exception detail to the caller.
                    callback.onError("Respons server tidak sesuai format yang diharapkan.", false);
                }
            }

            @Override
            public void onError(String errorMessage, int statusCode, boolean unverified) {
                // The second argument carries the server's "unverified" flag (an inactive
                // account); a network failure and a malformed response pass false.
                callback.onError(errorMessage, unverified);
            }
        });
    }

    /**
     * Logs out the current session.
     * Revokes the token on the server (if possible), then clears local session.
     * Always clears local session regardless of server response.
     */
    public void logout(SimpleCallback callback) {
        // The token is read before the local session is cleared, so the server can still be asked
        // to revoke it. Clearing first means logout succeeds locally even when offline.
        final String token = sessionManager.getToken();
        sessionManager.clearSession();

        // Without a token there is nothing to revoke, so no request is made.
        if (token == null) {
            callback.onSuccess();
            return;
        }

        ApiClient client = ApiClient.getInstance();
        client.postAuthenticated(ApiConfig.ENDPOINT_LOGOUT, new HashMap<>(), token, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                callback.onSuccess();
            }

            @Override
            public void onError(String errorMessage, int statusCode, boolean unverified) {
                // Even if server fails, local session is already cleared
                callback.onSuccess();
            }
        });
    }

    /**
     * Validates the existing token against the server (GET /me.php).
     */
    public void validateSession(AuthCallback callback) {
        final String token = sessionManager.getToken();
        // No stored token fails at once, without a network call.
        if (token == null) {
            callback.onError("Tidak ada sesi tersimpan.", false);
            return;
        }

        ApiClient client = ApiClient.getInstance();
        client.getAuthenticated(ApiConfig.ENDPOINT_ME, token, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    User user = parseUser(response.getJSONObject("user"));
                    Tenant tenant = response.isNull("tenant")
                            ? null
                            : parseTenant(response.getJSONObject("tenant"));

                    // Refresh session with latest server data
                    sessionManager.saveSession(
                        token,
                        user.getId(),
                        user.getName(),
                        user.getEmail(),
                        user.getRole(),
                        user.getAvatarUrl(),
                        tenant != null ? tenant.getId() : null,
                        tenant != null ? tenant.getName() : null
                    );

                    callback.onSuccess(user, tenant);

                } catch (JSONException e) {
                    // Malformed server response — never leak internal exception detail to the caller.
                    callback.onError("Respons server tidak sesuai format yang diharapkan.", false);
                }
            }

            @Override
            public void onError(String errorMessage, int statusCode, boolean unverified) {
                // Only 401 and 403 clear the stored session. Network failures and other statuses
                // keep it.
                if (statusCode == 401 || statusCode == 403) {
                    sessionManager.clearSession();
                }
                callback.onError(errorMessage, unverified);
            }
        });
    }

    /**
     * Fetches the current subscription plan name from GET /me.php.
     */
    public void fetchPlanName(PlanCallback callback) {
        final String token = sessionManager.getToken();
        if (token == null) {
            callback.onError("Tidak ada sesi tersimpan.");
            return;
        }

        ApiClient client = ApiClient.getInstance();
        client.getAuthenticated(ApiConfig.ENDPOINT_ME, token, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String name = "";
                    // An absent or null plan yields an empty name. A plan that is not an object
                    // throws and reports the format error.
                    if (!response.isNull("plan") && response.has("plan")) {
                        name = response.getJSONObject("plan").optString("name", "");
                    }
                    callback.onSuccess(name);
                } catch (JSONException e) {
                    callback.onError("Respons server tidak sesuai format yang diharapkan.");
                }
            }

            @Override
            public void onError(String errorMessage, int statusCode, boolean unverified) {
                callback.onError(errorMessage);
            }
        });
    }

    // ─── Parsers ─────────────────────────────────────────────────────────────

    private User parseUser(JSONObject json) throws JSONException {
        User user = new User();
        // id, name, email and role are required. If any is missing, the call reports the format
        // error and no session is saved.
        user.setId(json.getInt("id"));
        user.setName(json.getString("name"));
        user.setEmail(json.getString("email"));
        user.setRole(json.getString("role"));
        // JSON null or an absent avatar_url gives null.
        user.setAvatarUrl(json.isNull("avatar_url") ? null : json.optString("avatar_url", null));
        return user;
    }

    private Tenant parseTenant(JSONObject json) throws JSONException {
        Tenant tenant = new Tenant();
        tenant.setId(json.getInt("id"));
        tenant.setName(json.getString("name"));
        // slug and status default to an empty string.
        tenant.setSlug(json.optString("slug", ""));
        tenant.setStatus(json.optString("status", ""));
        return tenant;
    }
}
