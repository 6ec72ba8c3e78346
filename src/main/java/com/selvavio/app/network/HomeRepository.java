/*
 * Fetches the home screen payload with the session token and turns its JSON into a summary, an
 * asset list, a list of map points and the map tile settings, all handed to one HomeCallback.
 * loadHome sends the authenticated GET, and the anonymous ApiCallback parses each section in turn
 * through the private parse helpers. It calls onSuccess only when every required field was read.
 * Any JSONException from any helper aborts the whole load and becomes a single onError with a
 * fixed message, so callers never get partial data.
 */
package com.selvavio.app.network;

import com.selvavio.app.model.AssetSummary;
import com.selvavio.app.model.HomeSummary;
import com.selvavio.app.model.MapPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRepository {

    public interface HomeCallback {
        /**
         * tileProvider and googleMapsKey come from the optional map_config object and fall back to
         * fixed defaults when it is absent.
         */
        void onSuccess(HomeSummary summary, List<AssetSummary> assets, List<MapPoint> mapPoints, String tileProvider, String googleMapsKey);
        void onError(String message);
    }

    public void loadHome(String sessionToken, HomeCallback callback) {
        ApiClient.getInstance().getAuthenticated(ApiConfig.ENDPOINT_HOME, sessionToken, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // summary, assets and map_points are required: getJSONObject and getJSONArray
                    // throw JSONException when a key is missing or of the wrong type, which sends
                    // control to the catch below.
                    HomeSummary summary = parseSummary(data.getJSONObject("summary"));
                    List<AssetSummary> assets = parseAssets(data.getJSONArray("assets"));
                    List<MapPoint> mapPoints = parseMapPoints(data.getJSONArray("map_points"));
                    // These defaults are kept when the response has no map_config, and optString
                    // below falls back to the same values when only one key inside map_config is
                    // missing.
                    String tileProvider = "leaflet";
                    String googleMapsKey = "";
                    if (data.has("map_config")) {
                        JSONObject mapConfig = data.getJSONObject("map_config");
                        tileProvider = mapConfig.optString("provider", "leaflet");
                        googleMapsKey = mapConfig.optString("google_maps_key", "");
                    }
                    callback.onSuccess(summary, assets, mapPoints, tileProvider, googleMapsKey);
                } catch (JSONException e) {
                    callback.onError("Respons server tidak sesuai format yang diharapkan.");
                }
            }

            @Override
            public void onError(String message, int statusCode, boolean unverified) {
                // The status code and unverified flag are dropped here, so callers only ever see
                // the message.
                callback.onError(message);
            }
        });
    }

    /**
     * Every summary field is required; a missing or non-numeric value throws and fails the whole
     * home load rather than leaving a zero in the summary.
     */
    private HomeSummary parseSummary(JSONObject json) throws JSONException {
        HomeSummary summary = new HomeSummary();
        summary.setTotalValue(json.getDouble("total_value"));
        summary.setTotalAssets(json.getInt("total_assets"));
        summary.setTotalAreaM2(json.getDouble("total_area_m2"));
        summary.setTotalDocuments(json.getInt("total_documents"));
        return summary;
    }

    /**
     * Builds one AssetSummary per array element in server order. id and name are required, while
     * the other fields become null when the key is absent or JSON null, so code reading an asset
     * must handle nulls.
     */
    private List<AssetSummary> parseAssets(JSONArray array) throws JSONException {
        List<AssetSummary> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            AssetSummary asset = new AssetSummary();
            asset.setId(json.getInt("id"));
            asset.setName(json.getString("name"));
            asset.setStatusName(json.isNull("status_name") ? null : json.optString("status_name"));
            asset.setStatusColor(json.isNull("status_color") ? null : json.optString("status_color"));
            asset.setCertificateType(json.isNull("certificate_type") ? null : json.optString("certificate_type"));
            asset.setCode(json.isNull("code") ? null : json.optString("code"));
            // The ternary yields a boxed Double, so a JSON null area stays null instead of
            // becoming 0.0; a present but non-numeric value still throws.
            asset.setAreaSize(json.isNull("area_size") ? null : json.getDouble("area_size"));
            // The unit falls back to m2 when the key is missing instead of becoming null like the
            // fields around it.
            asset.setAreaUnit(json.optString("area_unit", "m2"));
            asset.setEstimatedValue(json.isNull("estimated_value") ? null : json.getDouble("estimated_value"));
            asset.setCity(json.isNull("city") ? null : json.optString("city"));
            asset.setProvince(json.isNull("province") ? null : json.optString("province"));
            asset.setCoverPhotoUrl(json.isNull("cover_photo_url") ? null : json.optString("cover_photo_url"));
            list.add(asset);
        }
        return list;
    }

    /**
     * Points with null latitude or longitude are still added to the list. Unlike assets, a missing
     * or JSON null status_color falls back to a fixed colour instead of null.
     */
    private List<MapPoint> parseMapPoints(JSONArray array) throws JSONException {
        List<MapPoint> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            MapPoint point = new MapPoint();
            point.setId(json.getInt("id"));
            point.setName(json.getString("name"));
            point.setStatusName(json.isNull("status_name") ? null : json.optString("status_name"));
            point.setStatusColor(json.isNull("status_color") ? "#2E5C46" : json.optString("status_color"));
            point.setCertificateType(json.isNull("certificate_type") ? null : json.optString("certificate_type"));
            point.setCode(json.isNull("code") ? null : json.optString("code"));
            point.setLatitude(json.isNull("latitude") ? null : json.getDouble("latitude"));
            point.setLongitude(json.isNull("longitude") ? null : json.getDouble("longitude"));
            point.setCity(json.isNull("city") ? null : json.optString("city"));
            point.setProvince(json.isNull("province") ? null : json.optString("province"));
            point.setAreaSize(json.isNull("area_size") ? null : json.getDouble("area_size"));
            point.setAreaUnit(json.optString("area_unit", "m2"));
            point.setEstimatedValue(json.isNull("estimated_value") ? null : json.getDouble("estimated_value"));
            // The boundary is handed over as a string, or null when absent, and whatever
            // MapPoint.parseBoundaryGeoJson returns is stored as the point's polygon.
            point.setPolygonPoints(MapPoint.parseBoundaryGeoJson(json.isNull("boundary_geojson") ? null : json.optString("boundary_geojson")));
            list.add(point);
        }
        return list;
    }
}
