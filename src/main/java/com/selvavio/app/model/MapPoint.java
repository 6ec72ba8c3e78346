package com.selvavio.app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One parcel on the map, filled from one entry of the "map_points" array of home.php. Shares the
 * card fields of AssetSummary and adds the position and the boundary.
 */
public class MapPoint extends AssetSummary {
    /**
     * Null when the server sent no position.
     */
    private Double latitude;
    private Double longitude;
    private List<TagPoint> polygonPoints = new ArrayList<>();

    public Double getLatitude() { return latitude; }

    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public Double getLongitude() { return longitude; }

    public void setLongitude(Double longitude) { this.longitude = longitude; }

    public List<TagPoint> getPolygonPoints() { return polygonPoints; }

    public void setPolygonPoints(List<TagPoint> polygonPoints) { this.polygonPoints = polygonPoints; }

    /**
     * Reads the first ring of a GeoJSON Polygon or MultiPolygon, bare or inside a Feature.
     * Positions are [lng, lat]. Null, bad text or any other shape gives an empty list, never null.
     */
    public static List<TagPoint> parseBoundaryGeoJson(String geoJson) {
        List<TagPoint> points = new ArrayList<>();
        if (geoJson == null || geoJson.trim().isEmpty()) return points;
        try {
            JSONObject geometry = new JSONObject(geoJson);
            if ("Feature".equals(geometry.optString("type"))) {
                geometry = geometry.getJSONObject("geometry");
            }
            JSONArray coordinates = geometry.getJSONArray("coordinates");
            String type = geometry.getString("type");
            JSONArray ring;
            if ("Polygon".equals(type)) {
                ring = coordinates.getJSONArray(0);
            } else if ("MultiPolygon".equals(type)) {
                ring = coordinates.getJSONArray(0).getJSONArray(0);
            } else {
                return points;
            }
            for (int i = 0; i < ring.length(); i++) {
                JSONArray position = ring.getJSONArray(i);
                points.add(new TagPoint(position.getDouble(1), position.getDouble(0)));
            }
        } catch (JSONException e) {
            points.clear();
        }
        return points;
    }
}
