package com.selvavio.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in session (token and user) in SharedPreferences, plus the remembered login
 * email and the biometric unlock flag.
 */
public class SessionManager {

    private static final String PREF_NAME = "selvavio_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_USER_ROLE = "user_role";
    private static final String KEY_USER_AVATAR_URL = "user_avatar_url";
    private static final String KEY_TENANT_ID = "tenant_id";
    private static final String KEY_TENANT_NAME = "tenant_name";
    private static final String KEY_SAVED_EMAIL = "saved_email";
    private static final String KEY_BIOMETRIC_ENABLED = "biometric_enabled";

    private static SessionManager instance;
    private final Context appContext;
    private final SharedPreferences prefs;

    private SessionManager(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Needs a context that is already attached (not an activity's field initializer). A new
     * application context, as in each Robolectric test, gets a new instance.
     */
    public static synchronized SessionManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new SessionManager(appContext);
        }
        return instance;
    }

    /**
     * tenantId and tenantName are null when the user has no tenant.
     */
    public void saveSession(String token, int userId, String name, String email, String role,
                            String avatarUrl, Integer tenantId, String tenantName) {
        SharedPreferences.Editor editor = prefs.edit()
                .putString(KEY_TOKEN, token)
                .putInt(KEY_USER_ID, userId)
                .putString(KEY_USER_NAME, name)
                .putString(KEY_USER_EMAIL, email)
                .putString(KEY_USER_ROLE, role)
                .putString(KEY_USER_AVATAR_URL, avatarUrl)
                .putString(KEY_TENANT_NAME, tenantName);
        if (tenantId != null) {
            editor.putInt(KEY_TENANT_ID, tenantId);
        } else {
            editor.remove(KEY_TENANT_ID);
        }
        editor.apply();
    }

    /**
     * Removes the session and the biometric flag. The remembered email stays.
     */
    public void clearSession() {
        String savedEmail = getSavedEmail();
        prefs.edit().clear().putString(KEY_SAVED_EMAIL, savedEmail).apply();
    }

    /**
     * Null when there is no session.
     */
    public String getToken() { return prefs.getString(KEY_TOKEN, null); }

    public boolean isLoggedIn() { return getToken() != null; }

    public String getUserName() { return prefs.getString(KEY_USER_NAME, null); }

    public String getUserEmail() { return prefs.getString(KEY_USER_EMAIL, null); }

    public String getUserAvatarUrl() { return prefs.getString(KEY_USER_AVATAR_URL, null); }

    public String getSavedEmail() { return prefs.getString(KEY_SAVED_EMAIL, null); }

    public void setSavedEmail(String email) { prefs.edit().putString(KEY_SAVED_EMAIL, email).apply(); }

    public boolean isBiometricEnabled() { return prefs.getBoolean(KEY_BIOMETRIC_ENABLED, false); }

    public void setBiometricEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_BIOMETRIC_ENABLED, enabled).apply();
    }
}
