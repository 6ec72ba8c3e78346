/*
 * Requests the asset portfolio through ApiClient and converts the reply into an AssetListMeta
 * summary and a list of AssetSummary rows. loadAssets assembles the query string, then the
 * anonymous ApiCallback hands "meta" to parseMeta and "assets" to parseAssets before reporting. A
 * JSONException from either parser becomes one fixed error message, so a single malformed asset
 * fails the whole load.
 */
package com.selvavio.app.network;

import com.selvavio.app.model.AssetListMeta;
import com.selvavio.app.model.AssetSummary;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the asset portfolio and summary numbers from assets/list.php.
 */
public class AssetListRepository {

    /** Callback interface for async asset list results. */
    public interface AssetListCallback {
        /**
         * Assets arrive in the order of the server's array.
         */
        void onSuccess(AssetListMeta meta, List<AssetSummary> assets);
        void onError(String errorMessage);
    }

    public AssetListRepository() {}

    /**
     * Loads the asset portfolio from the API.
     *
     * @param token      Bearer token for authentication.
     * @param certFilter Optional certificate type filter, or null/empty for all.
     * @param sort       Sort order, or null for "newest".
     * @param query      Optional search query, or null/empty for none.
     * @param callback   Callback for success/error.
     */
    public void loadAssets(String token, String certFilter, String sort, String query,
                           AssetListCallback callback) {
        StringBuilder path = new StringBuilder(ApiConfig.ENDPOINT_ASSET_LIST);
        // sort is always the first parameter, defaulting to "newest", so the later parameters can
        // always start with '&'. For example, null sort, cert "X" and query "a b" give
        // "?sort=newest&cert=X&q=a+b".
        path.append("?sort=").append(sort != null ? sort : "newest");

        if (certFilter != null && !certFilter.isEmpty()) {
            path.append("&cert=").append(certFilter);
        }
        // The query is trimmed first, so an all-space query adds nothing.
        if (query != null && !query.trim().isEmpty()) {
            try {
                path.append("&q=").append(URLEncoder.encode(query.trim(), "UTF-8"));
            } catch (Exception ignored) {
                // If encoding throws, the trimmed query is appended without encoding instead of
                // being dropped.
                path.append("&q=").append(query.trim());
            }
        }

        ApiClient client = ApiClient.getInstance();
        client.getAuthenticated(path.toString(), token, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Both "meta" and "assets" must be present; getJSONObject and getJSONArray
                    // throw otherwise.
                    AssetListMeta meta = parseMeta(response.getJSONObject("meta"));
                    List<AssetSummary> assets = parseAssets(response.getJSONArray("assets"));
                    callback.onSuccess(meta, assets);
                } catch (JSONException e) {
                    callback.onError("Respons server tidak sesuai format.");
                }
            }

            @Override
            public void onError(String errorMessage, int statusCode, boolean unverified) {
                // The status code and unverified flag are not passed on.
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Every summary figure is optional and defaults to 0 when missing.
     */
    private AssetListMeta parseMeta(JSONObject json) throws JSONException {
        AssetListMeta meta = new AssetListMeta();
        meta.setTotalAssets(json.optInt("total_assets", 0));
        meta.setTotalValue(json.optDouble("total_value", 0));
        meta.setTotalAreaM2(json.optDouble("total_area_m2", 0));
        meta.setShownCount(json.optInt("shown_count", 0));
        return meta;
    }

    private List<AssetSummary> parseAssets(JSONArray arr) throws JSONException {
        List<AssetSummary> list = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            AssetSummary a = new AssetSummary();
            // id and name are required: a missing or mistyped value throws and discards every
            // asset, not just this one.
            a.setId(o.getInt("id"));
            a.setName(o.getString("name"));
            a.setStatusName(o.isNull("status_name") ? null : o.optString("status_name"));
            a.setStatusColor(o.isNull("status_color") ? null : o.optString("status_color"));
            a.setCertificateType(o.isNull("certificate_type") ? null : o.optString("certificate_type"));
            a.setCode(o.isNull("code") ? null : o.optString("code"));
            // area_size and estimated_value are null when absent or JSON null, but getDouble
            // throws if a value is present and not numeric.
            a.setAreaSize(o.isNull("area_size") ? null : o.getDouble("area_size"));
            // A missing area_unit is taken as "m2".
            a.setAreaUnit(o.optString("area_unit", "m2"));
            a.setEstimatedValue(o.isNull("estimated_value") ? null : o.getDouble("estimated_value"));
            a.setCity(o.isNull("city") ? null : o.optString("city"));
            a.setProvince(o.isNull("province") ? null : o.optString("province"));
            a.setCoverPhotoUrl(o.isNull("cover_photo_url") ? null : o.optString("cover_photo_url"));
            a.setUpdatedAt(o.isNull("updated_at") ? null : o.optString("updated_at"));
            list.add(a);
        }
        return list;
    }
}
