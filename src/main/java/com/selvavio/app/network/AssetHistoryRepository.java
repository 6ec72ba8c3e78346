/*
 * Fetches the asset change history and turns the JSON reply into a HistoryMeta of counts plus a
 * list of AssetHistory entries. loadHistory builds the request path from an optional type filter
 * and search text, then sends it through the shared ApiClient with the caller's token. Parsing
 * happens inside the anonymous ApiCallback, and every outcome is reported through the supplied
 * HistoryCallback.
 */
package com.selvavio.app.network;

import com.selvavio.app.model.AssetHistory;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetHistoryRepository {

    /**
     * Receives either the parsed counts and entries, or a message: server and network messages are
     * passed through unchanged, and a malformed reply gives a fixed text.
     */
    public interface HistoryCallback {
        void onSuccess(HistoryMeta meta, List<AssetHistory> histories);
        void onError(String errorMessage);
    }

    /**
     * Counts read from the reply's "meta" object; each one stays 0 when its key is absent.
     */
    public static class HistoryMeta {
        public int total;
        public int thisMonth;
        public int assetsAffected;
    }

    public AssetHistoryRepository() {}

    /**
     * A null or empty typeFilter, or a null or blank query, leaves that parameter out of the path.
     */
    public void loadHistory(String token, String typeFilter, String query,
                            HistoryCallback callback) {
        StringBuilder path = new StringBuilder(ApiConfig.ENDPOINT_ASSET_HISTORY);
        // Tracks whether '?' has been written, so the second parameter gets '&'. For example, type
        // "a" with query "b c" gives "?type=a&q=b+c", while the query alone gives "?q=b+c".
        boolean first = true;

        if (typeFilter != null && !typeFilter.isEmpty()) {
            path.append(first ? "?" : "&").append("type=").append(typeFilter);
            first = false;
        }
        // The query is trimmed before both the check and the encoding, so an all-space query is
        // omitted; if encoding throws, q is left out of the path.
        if (query != null && !query.trim().isEmpty()) {
            try {
                path.append(first ? "?" : "&")
                    .append("q=").append(URLEncoder.encode(query.trim(), "UTF-8"));
            } catch (Exception ignored) {}
        }

        ApiClient client = ApiClient.getInstance();
        client.getAuthenticated(path.toString(), token, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    HistoryMeta meta = new HistoryMeta();
                    // getJSONObject throws when "meta" is missing, which ends in the parse-error
                    // message rather than zero counts.
                    JSONObject jMeta = response.getJSONObject("meta");
                    meta.total          = jMeta.optInt("total", 0);
                    meta.thisMonth      = jMeta.optInt("this_month", 0);
                    meta.assetsAffected = jMeta.optInt("assets_affected", 0);

                    List<AssetHistory> items = new ArrayList<>();
                    // "histories" is required, and an element that is not an object aborts the
                    // whole list.
                    JSONArray arr = response.getJSONArray("histories");
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        AssetHistory h = new AssetHistory();
                        // Falls back to the entry's position in the array when the id is absent.
                        h.setId(o.optInt("id", i));
                        h.setAssetId(o.optInt("asset_id", 0));
                        h.setAssetName(o.optString("asset_name", ""));
                        h.setAssetCode(o.optString("asset_code", ""));
                        h.setChangeType(o.optString("type", "detail"));
                        h.setTitle(o.optString("title", "Perubahan aset"));
                        h.setChangedAt(o.optString("changed_at", ""));
                        h.setTimeOnly(o.optString("time_only", ""));
                        h.setDateGroup(o.optString("date_group", ""));
                        // isNull is true for both a missing key and JSON null, so either case
                        // stores Java null for these optional values.
                        h.setValueBefore(o.isNull("value_before") ? null : o.optString("value_before"));
                        h.setValueAfter(o.isNull("value_after") ? null : o.optString("value_after"));
                        h.setValueUnit(o.isNull("value_unit") ? null : o.optString("value_unit"));
                        h.setChangeDelta(o.isNull("change_delta") ? null : o.optString("change_delta"));
                        // A missing delta_positive is treated as true.
                        h.setDeltaPositive(o.optBoolean("delta_positive", true));
                        items.add(h);
                    }
                    callback.onSuccess(meta, items);
                } catch (JSONException e) {
                    callback.onError("Format respons tidak valid.");
                }
            }

            @Override
            public void onError(String message, int code, boolean unverified) {
                // Only the message is forwarded; the status code and unverified flag are dropped.
                callback.onError(message);
            }
        });
    }
}
