/*
 * Sends measurements drawn on the map to the server, reads back the saved list, and asks the
 * server to turn a saved measurement into an asset, each through its own callback interface. The
 * two POST methods build their JSON body first; a JSONException while building it is reported
 * through the callback's onError and no request is sent. listMeasurements parses the response into
 * SavedMeasurement objects, and one malformed point fails the whole list. Server errors reach
 * callers only as a message.
 */
package com.selvavio.app.network;

import com.selvavio.app.model.MeasurePoint;
import com.selvavio.app.model.SavedMeasurement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Menyimpan ukuran yang digambar di peta ke akun pengguna, memuat daftar ukuran
 * tersimpan, dan mengonversi ukuran menjadi aset.
 */
public class MeasurementRepository {

    public interface SaveCallback {
        void onSuccess(int measurementId);
        void onError(String message);
    }

    public interface ListCallback {
        void onSuccess(List<SavedMeasurement> measurements);
        void onError(String message);
    }

    public interface ConvertCallback {
        void onSuccess(int assetId);
        void onError(String message);
    }

    /**
     * points must not be null, because the loop dereferences it; an empty list is sent as an empty
     * points array. org.json rejects NaN or infinite doubles in put, so such an area or perimeter
     * ends in the local onError instead of a request.
     */
    public void saveMeasurement(String sessionToken, String label, double areaM2, double perimeterM, List<MeasurePoint> points, SaveCallback callback) {
        try {
            JSONObject body = new JSONObject();
            body.put("label", label);
            body.put("area_m2", areaM2);
            body.put("perimeter_m", perimeterM);

            JSONArray pointsArray = new JSONArray();
            for (MeasurePoint point : points) {
                JSONObject item = new JSONObject();
                item.put("lat", point.lat);
                item.put("lng", point.lng);
                pointsArray.put(item);
            }
            body.put("points", pointsArray);

            ApiClient.getInstance().postJsonAuthenticated(ApiConfig.ENDPOINT_MEASUREMENTS_SAVE, body, sessionToken, new ApiCallback() {
                @Override public void onSuccess(JSONObject data) {
                    // optInt returns 0 when the response has no id, so 0 here means the server
                    // sent no id.
                    callback.onSuccess(data.optInt("id", 0));
                }
                @Override public void onError(String message, int statusCode, boolean unverified) {
                    callback.onError(message);
                }
            });
        } catch (JSONException e) {
            callback.onError("Gagal menyiapkan data.");
        }
    }

    public void listMeasurements(String sessionToken, ListCallback callback) {
        ApiClient.getInstance().getAuthenticated(ApiConfig.ENDPOINT_MEASUREMENTS_LIST, sessionToken, new ApiCallback() {
            @Override public void onSuccess(JSONObject data) {
                try {
                    List<SavedMeasurement> list = new ArrayList<>();
                    JSONArray array = data.getJSONArray("measurements");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        SavedMeasurement measurement = new SavedMeasurement();
                        // Entry fields use opt getters with defaults, so a missing label, area,
                        // perimeter or date does not fail the list; id falls back to 0.
                        measurement.setId(item.optInt("id"));
                        measurement.setLabel(item.optString("label", "Ukuran"));
                        measurement.setAreaM2(item.optDouble("area_m2", 0));
                        measurement.setPerimeterM(item.optDouble("perimeter_m", 0));
                        measurement.setSavedAt(item.optString("saved_at", ""));
                        // Every entry in this list came from the server, so each is marked as
                        // synced.
                        measurement.setSyncedToServer(true);

                        List<MeasurePoint> points = new ArrayList<>();
                        // A missing points array gives an empty point list, but a point without
                        // numeric lat or lng throws and the whole response is reported as invalid.
                        JSONArray pointsArray = item.optJSONArray("points");
                        if (pointsArray != null) {
                            for (int p = 0; p < pointsArray.length(); p++) {
                                JSONObject pt = pointsArray.getJSONObject(p);
                                points.add(new MeasurePoint(pt.getDouble("lat"), pt.getDouble("lng")));
                            }
                        }
                        measurement.setPoints(points);
                        list.add(measurement);
                    }
                    callback.onSuccess(list);
                } catch (JSONException e) {
                    callback.onError("Format respons tidak valid.");
                }
            }
            @Override public void onError(String message, int statusCode, boolean unverified) {
                callback.onError(message);
            }
        });
    }

    /**
     * The request carries only the measurement id, the new asset's name and its certificate type;
     * the area and points are not sent again.
     */
    public void convertToAsset(String sessionToken, int measurementId, String assetName, String certificateType, ConvertCallback callback) {
        try {
            JSONObject body = new JSONObject();
            body.put("measurement_id", measurementId);
            body.put("name", assetName);
            body.put("certificate_type", certificateType);

            ApiClient.getInstance().postJsonAuthenticated(ApiConfig.ENDPOINT_MEASUREMENTS_CONVERT, body, sessionToken, new ApiCallback() {
                @Override public void onSuccess(JSONObject data) {
                    // 0 is delivered when the response carries no asset_id.
                    callback.onSuccess(data.optInt("asset_id", 0));
                }
                @Override public void onError(String message, int statusCode, boolean unverified) {
                    callback.onError(message);
                }
            });
        } catch (JSONException e) {
            callback.onError("Gagal menyiapkan data konversi.");
        }
    }
}
