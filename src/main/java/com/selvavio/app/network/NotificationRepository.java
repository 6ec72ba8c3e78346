/*
 * Loads the user's notifications with their unread count and sends read, read-all and delete
 * actions to the same endpoint. The three action methods differ only in the action string and id
 * they pass to postAction, which posts a map body and reports the unread count from the reply.
 * List parsing is strict: a missing required field in any notification fails the whole load with a
 * fixed message.
 */
package com.selvavio.app.network;

import com.selvavio.app.model.NotificationItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationRepository {

    public interface ListCallback {
        void onSuccess(List<NotificationItem> notifications, int unreadCount);
        void onError(String message);
    }

    public interface ActionCallback {
        void onSuccess(int unreadCount);
        void onError(String message);
    }

    /**
     * The filter value is appended to the endpoint's query string unchanged.
     */
    public void loadNotifications(String sessionToken, String filter, ListCallback callback) {
        String endpoint = ApiConfig.ENDPOINT_NOTIFICATIONS + "?filter=" + filter;
        ApiClient.getInstance().getAuthenticated(endpoint, sessionToken, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    List<NotificationItem> list = parseItems(data.getJSONArray("notifications"));
                    // The unread count is read after the list, so a response with a valid list but
                    // no count still fails as a whole.
                    int unreadCount = data.getInt("unread_count");
                    callback.onSuccess(list, unreadCount);
                } catch (JSONException e) {
                    callback.onError("Respons server tidak sesuai format yang diharapkan.");
                }
            }

            @Override
            public void onError(String message, int statusCode, boolean unverified) {
                callback.onError(message);
            }
        });
    }

    public void markRead(String sessionToken, int notificationId, ActionCallback callback) {
        postAction(sessionToken, "mark_read", notificationId, callback);
    }

    public void markAllRead(String sessionToken, ActionCallback callback) {
        // Passing 0 makes postAction leave the id out, so the body carries only the action.
        postAction(sessionToken, "mark_all_read", 0, callback);
    }

    public void delete(String sessionToken, int notificationId, ActionCallback callback) {
        postAction(sessionToken, "delete", notificationId, callback);
    }

    /**
     * Only a positive id is added to the body: markRead with id 7 posts action mark_read and id 7,
     * while markAllRead posts only action mark_all_read. A zero or negative id passed to markRead
     * or delete is likewise left out.
     */
    private void postAction(String sessionToken, String action, int id, ActionCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("action", action);
        if (id > 0) {
            body.put("id", id);
        }

        ApiClient.getInstance().postAuthenticated(ApiConfig.ENDPOINT_NOTIFICATIONS, body, sessionToken, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // Every action reply must carry unread_count; a reply without it reaches the
                    // caller as onError.
                    callback.onSuccess(data.getInt("unread_count"));
                } catch (JSONException e) {
                    callback.onError("Respons server tidak sesuai format yang diharapkan.");
                }
            }

            @Override
            public void onError(String message, int statusCode, boolean unverified) {
                callback.onError(message);
            }
        });
    }

    /**
     * id, type, title, both flags and created_at are required; body, url and the three action
     * fields are nullable. created_at is kept as the raw string from the server.
     */
    private List<NotificationItem> parseItems(JSONArray array) throws JSONException {
        List<NotificationItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            NotificationItem notification = new NotificationItem();
            notification.setId(item.getInt("id"));
            notification.setType(item.getString("type"));
            notification.setTitle(item.getString("title"));
            notification.setBody(item.isNull("body") ? null : item.optString("body"));
            notification.setUrl(item.isNull("url") ? null : item.optString("url"));
            notification.setRead(item.getBoolean("is_read"));
            notification.setImportant(item.getBoolean("is_important"));
            notification.setActionLabel(item.isNull("action_label") ? null : item.optString("action_label"));
            notification.setActionType(item.isNull("action_type") ? null : item.optString("action_type"));
            notification.setActionUrl(item.isNull("action_url") ? null : item.optString("action_url"));
            notification.setCreatedAt(item.getString("created_at"));
            list.add(notification);
        }
        return list;
    }
}
