package com.selvavio.app.network;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the options of the asset edit form (statuses and certificate types) and saves an edited
 * asset. Callbacks arrive on the main thread because ApiClient posts them there.
 */
public class AssetEditRepository {

    public interface UpdateCallback {
        void onSuccess(int versionNumber);
        void onError(String message);
    }

    /**
     * One asset status. toString gives its name, which is what the spinner's ArrayAdapter shows.
     */
    public static class StatusOption {
        public int id;
        public String name;

        @Override
        public String toString() { return name; }
    }

    /**
     * Passes the whole reply on; its top-level "statuses" and "cert_types" arrays are read with
     * parseStatuses and parseCertTypes.
     */
    public void loadMeta(String token, ApiCallback callback) {
        ApiClient.getInstance().getAuthenticated(ApiConfig.ENDPOINT_ASSET_EDIT_META, token, callback);
    }

    /**
     * Each entry needs an id and a name.
     */
    public static List<StatusOption> parseStatuses(JSONArray array) throws JSONException {
        List<StatusOption> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            StatusOption option = new StatusOption();
            option.id = json.getInt("id");
            option.name = json.getString("name");
            list.add(option);
        }
        return list;
    }

    public static List<String> parseCertTypes(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /**
     * Posts the form fields plus "id". The new version comes from "version_number", 0 when the
     * reply has none.
     */
    public void updateAsset(String token, int assetId, JSONObject data, UpdateCallback callback) {
        try {
            JSONObject body = new JSONObject(data.toString());
            body.put("id", assetId);
            ApiClient.getInstance().postJsonAuthenticated(ApiConfig.ENDPOINT_ASSET_UPDATE, body, token, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    callback.onSuccess(response.optInt("version_number", 0));
                }

                @Override
                public void onError(String message, int statusCode, boolean unverified) {
                    callback.onError(message);
                }
            });
        } catch (JSONException e) {
            callback.onError("Gagal menyiapkan data.");
        }
    }
}
