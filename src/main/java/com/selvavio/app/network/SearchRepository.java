/*
 * Runs a text search across assets, documents and locations and loads the explore categories, both
 * through authenticated GET requests. search URL-encodes the query, adds the scope, and on success
 * parses the three result arrays with separate helpers before one onSuccess call.
 * loadExploreCategories follows the same pattern with a single array. In both, a JSONException in
 * any helper replaces all results with one fixed error message, and request failures forward only
 * their message.
 */
package com.selvavio.app.network;

import com.selvavio.app.model.ExploreCategory;
import com.selvavio.app.model.SearchAssetResult;
import com.selvavio.app.model.SearchDocumentResult;
import com.selvavio.app.model.SearchLocationResult;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRepository {

    public interface SearchCallback {
        void onSuccess(List<SearchAssetResult> assets, List<SearchDocumentResult> documents, List<SearchLocationResult> locations);
        void onError(String message);
    }

    public interface ExploreCallback {
        void onSuccess(List<ExploreCategory> categories);
        void onError(String message);
    }

    /**
     * The query is encoded as UTF-8 form data, so a query of jalan raya becomes jalan+raya; if
     * encoding throws, the raw query is used instead. scope is appended without encoding.
     */
    public void search(String sessionToken, String query, String scope, SearchCallback callback) {
        String encodedQuery;
        try {
            encodedQuery = URLEncoder.encode(query, StandardCharsets.UTF_8.toString());
        } catch (Exception e) {
            encodedQuery = query;
        }

        String endpoint = ApiConfig.ENDPOINT_SEARCH + "?q=" + encodedQuery + "&scope=" + scope;

        ApiClient.getInstance().getAuthenticated(endpoint, sessionToken, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // All three arrays are required; an empty array is fine and gives an empty
                    // list, but a missing key fails the whole search.
                    List<SearchAssetResult> assets = parseAssets(data.getJSONArray("assets"));
                    List<SearchDocumentResult> documents = parseDocuments(data.getJSONArray("documents"));
                    List<SearchLocationResult> locations = parseLocations(data.getJSONArray("locations"));
                    callback.onSuccess(assets, documents, locations);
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

    public void loadExploreCategories(String sessionToken, ExploreCallback callback) {
        ApiClient.getInstance().getAuthenticated(ApiConfig.ENDPOINT_EXPLORE, sessionToken, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    List<ExploreCategory> categories = parseCategories(data.getJSONArray("categories"));
                    callback.onSuccess(categories);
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
     * id and name are required for each asset hit; every other field is null when absent or JSON
     * null.
     */
    private List<SearchAssetResult> parseAssets(JSONArray array) throws JSONException {
        List<SearchAssetResult> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            SearchAssetResult item = new SearchAssetResult();
            item.setId(json.getInt("id"));
            item.setName(json.getString("name"));
            item.setCode(json.isNull("code") ? null : json.optString("code"));
            item.setCertificateType(json.isNull("certificate_type") ? null : json.optString("certificate_type"));
            item.setTypeName(json.isNull("type_name") ? null : json.optString("type_name"));
            item.setStatusName(json.isNull("status_name") ? null : json.optString("status_name"));
            item.setStatusColor(json.isNull("status_color") ? null : json.optString("status_color"));
            item.setCity(json.isNull("city") ? null : json.optString("city"));
            item.setProvince(json.isNull("province") ? null : json.optString("province"));
            list.add(item);
        }
        return list;
    }

    /**
     * Each document hit must carry the asset_id and asset_name of its asset, while its type and
     * filename may be null.
     */
    private List<SearchDocumentResult> parseDocuments(JSONArray array) throws JSONException {
        List<SearchDocumentResult> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            SearchDocumentResult item = new SearchDocumentResult();
            item.setId(json.getInt("id"));
            item.setDocumentType(json.isNull("document_type") ? null : json.optString("document_type"));
            item.setOriginalFilename(json.isNull("original_filename") ? null : json.optString("original_filename"));
            item.setAssetId(json.getInt("asset_id"));
            item.setAssetName(json.getString("asset_name"));
            list.add(item);
        }
        return list;
    }

    /**
     * Location hits have no id; they carry only a city and province, both nullable, and a required
     * asset_count.
     */
    private List<SearchLocationResult> parseLocations(JSONArray array) throws JSONException {
        List<SearchLocationResult> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            SearchLocationResult item = new SearchLocationResult();
            item.setCity(json.isNull("city") ? null : json.optString("city"));
            item.setProvince(json.isNull("province") ? null : json.optString("province"));
            item.setAssetCount(json.getInt("asset_count"));
            list.add(item);
        }
        return list;
    }

    /**
     * slug is required alongside id, name and asset_count, while icon may be null.
     */
    private List<ExploreCategory> parseCategories(JSONArray array) throws JSONException {
        List<ExploreCategory> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            ExploreCategory item = new ExploreCategory();
            item.setId(json.getInt("id"));
            item.setName(json.getString("name"));
            item.setSlug(json.getString("slug"));
            item.setIcon(json.isNull("icon") ? null : json.optString("icon"));
            item.setAssetCount(json.getInt("asset_count"));
            list.add(item);
        }
        return list;
    }
}
