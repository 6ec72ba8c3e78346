/*
 * Loads one asset's full detail with an authenticated GET and turns the JSON into model objects
 * handed to a DetailCallback. loadDetail goes through ApiClient, so the parsing and both callbacks
 * run on the main thread. The response must contain an asset object plus photos, documents and
 * pbb_payments arrays, while point_entries and polygon_points may be absent. Any missing required
 * key or mistyped value throws JSONException, which discards everything parsed so far and reports
 * one format error instead of partial data.
 */
package com.selvavio.app.network;

import com.selvavio.app.model.AssetDetail;
import com.selvavio.app.model.AssetPbbPayment;
import com.selvavio.app.model.AssetPhoto;
import com.selvavio.app.model.AssetPointEntry;
import com.selvavio.app.model.DocumentItem;
import com.selvavio.app.model.TagPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetDetailRepository {

    /**
     * Receives either all five parsed results at once or a single message; ApiClient's status code
     * and unverified flag are dropped on the way.
     */
    public interface DetailCallback {
        void onSuccess(
                AssetDetail asset,
                List<AssetPhoto> photos,
                List<DocumentItem> documents,
                List<AssetPbbPayment> pbbPayments,
                List<AssetPointEntry> pointEntries);

        void onError(String message);
    }

    public void loadDetail(String token, int assetId, DetailCallback callback) {
        // An id of 42 gives "assets/detail.php?id=42".
        String endpoint = ApiConfig.ENDPOINT_ASSET_DETAIL + "?id=" + assetId;
        // ApiClient calls onSuccess only when the body has success true, so the keys below are
        // read only in that case.
        ApiClient.getInstance().getAuthenticated(endpoint, token, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    AssetDetail asset = parseAsset(response.getJSONObject("asset"));
                    // These three arrays are required: getJSONArray throws if any one is missing,
                    // even after the asset has parsed.
                    List<AssetPhoto> photos = parsePhotos(response.getJSONArray("photos"));
                    List<DocumentItem> documents = parseDocuments(response.getJSONArray("documents"));
                    List<AssetPbbPayment> pbbPayments = parsePbbPayments(response.getJSONArray("pbb_payments"));
                    // optJSONArray returns null for a missing or non-array key, and
                    // parsePointEntries turns that null into an empty list.
                    List<AssetPointEntry> pointEntries = parsePointEntries(response.optJSONArray("point_entries"));
                    callback.onSuccess(asset, photos, documents, pbbPayments, pointEntries);
                } catch (JSONException exception) {
                    // Reached when any parser meets a missing or mistyped required field.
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
     * id and name are required. Most other fields go through optString and optDouble, so absent or
     * JSON-null keys become null instead of failing, while status_id and current_version default
     * to 0.
     */
    private AssetDetail parseAsset(JSONObject assetJson) throws JSONException {
        AssetDetail asset = new AssetDetail();
        asset.setId(assetJson.getInt("id"));
        asset.setName(assetJson.getString("name"));
        asset.setCode(optString(assetJson, "code"));
        asset.setTypeName(optString(assetJson, "type_name"));
        asset.setStatusName(optString(assetJson, "status_name"));
        asset.setStatusColor(optString(assetJson, "status_color"));
        asset.setStatusId(assetJson.optInt("status_id", 0));
        asset.setCurrentVersion(assetJson.optInt("current_version", 0));
        asset.setDescription(optString(assetJson, "description"));
        asset.setCreatedAt(optString(assetJson, "created_at"));
        asset.setUpdatedAt(optString(assetJson, "updated_at"));
        asset.setLatitude(optDouble(assetJson, "latitude"));
        asset.setLongitude(optDouble(assetJson, "longitude"));
        asset.setAddress(optString(assetJson, "address"));
        asset.setVillage(optString(assetJson, "village"));
        asset.setDistrict(optString(assetJson, "district"));
        asset.setCity(optString(assetJson, "city"));
        asset.setProvince(optString(assetJson, "province"));
        asset.setBoundaryNorth(optString(assetJson, "boundary_north"));
        asset.setBoundarySouth(optString(assetJson, "boundary_south"));
        asset.setBoundaryEast(optString(assetJson, "boundary_east"));
        asset.setBoundaryWest(optString(assetJson, "boundary_west"));
        asset.setBoundaryGeoJson(optString(assetJson, "boundary_geojson"));
        asset.setMapFileUrl(optString(assetJson, "map_file_url"));
        asset.setVideoFileUrl(optString(assetJson, "video_file_url"));

        // The polygon is optional, but each listed point needs numeric lat and lng; e.g.
        // [{"lat":-6.2,"lng":106.8}] gives one TagPoint with no photos.
        List<TagPoint> polygonPoints = new ArrayList<>();
        JSONArray polygonArray = assetJson.optJSONArray("polygon_points");
        if (polygonArray != null) {
            // getJSONObject throws if an element is not an object.
            for (int index = 0; index < polygonArray.length(); index++) {
                JSONObject pointJson = polygonArray.getJSONObject(index);
                polygonPoints.add(
                        new TagPoint(pointJson.getDouble("lat"), pointJson.getDouble("lng")));
            }
        }
        // An absent polygon still arrives here as an empty list, not null.
        asset.setPolygonPoints(polygonPoints);
        asset.setAreaSize(optDouble(assetJson, "area_size"));
        asset.setAreaUnit(optString(assetJson, "area_unit"));
        asset.setPricePerUnit(optDouble(assetJson, "price_per_unit"));
        // Price and value figures are nullable like the other optDouble fields, and no unit
        // conversion is done here.
        asset.setEstimatedValue(optDouble(assetJson, "estimated_value"));
        asset.setCertificateType(optString(assetJson, "certificate_type"));
        asset.setCertificateNumber(optString(assetJson, "certificate_number"));
        asset.setCertificateHolder(optString(assetJson, "certificate_holder"));
        asset.setTaxObjectNumber(optString(assetJson, "tax_object_number"));
        asset.setSpptFileUrl(optString(assetJson, "sppt_file_url"));
        asset.setElectricityConnection(optString(assetJson, "electricity_connection"));
        asset.setWaterConnection(optString(assetJson, "water_connection"));
        asset.setRoadAccess(optString(assetJson, "road_access"));
        asset.setDrainage(optString(assetJson, "drainage"));
        return asset;
    }

    /**
     * Every photo needs id, url, is_cover and uploaded_at, and one bad element fails the whole
     * detail load.
     */
    private List<AssetPhoto> parsePhotos(JSONArray photosArray) throws JSONException {
        List<AssetPhoto> photos = new ArrayList<>();
        for (int index = 0; index < photosArray.length(); index++) {
            JSONObject photoJson = photosArray.getJSONObject(index);
            AssetPhoto photo = new AssetPhoto();
            photo.setId(photoJson.getInt("id"));
            photo.setUrl(photoJson.getString("url"));
            photo.setCover(photoJson.getBoolean("is_cover"));
            photo.setUploadedAt(photoJson.getString("uploaded_at"));
            // isNull is also true for a missing key, so an absent point_index gives null instead
            // of throwing.
            photo.setPointIndex(
                    photoJson.isNull("point_index") ? null : photoJson.getInt("point_index"));
            photos.add(photo);
        }
        return photos;
    }

    /**
     * id, file_url, is_pdf and uploaded_at are required, while document_type and original_filename
     * may be null.
     */
    private List<DocumentItem> parseDocuments(JSONArray documentsArray) throws JSONException {
        List<DocumentItem> documents = new ArrayList<>();
        for (int index = 0; index < documentsArray.length(); index++) {
            JSONObject documentJson = documentsArray.getJSONObject(index);
            DocumentItem item = new DocumentItem();
            item.setId(documentJson.getInt("id"));
            item.setDocumentType(optString(documentJson, "document_type"));
            item.setFileUrl(documentJson.getString("file_url"));
            item.setPdf(documentJson.getBoolean("is_pdf"));
            item.setOriginalFilename(optString(documentJson, "original_filename"));
            // An absent or JSON-null size becomes null; a present value must be readable as an
            // int.
            item.setFileSizeKb(
                    documentJson.isNull("file_size_kb") ? null : documentJson.getInt("file_size_kb"));
            item.setUploadedAt(documentJson.getString("uploaded_at"));
            documents.add(item);
        }
        return documents;
    }

    /**
     * Each payment needs id, tax_year, file_url, is_pdf and uploaded_at; only original_filename
     * may be missing.
     */
    private List<AssetPbbPayment> parsePbbPayments(JSONArray paymentsArray) throws JSONException {
        List<AssetPbbPayment> payments = new ArrayList<>();
        for (int index = 0; index < paymentsArray.length(); index++) {
            JSONObject paymentJson = paymentsArray.getJSONObject(index);
            AssetPbbPayment payment = new AssetPbbPayment();
            payment.setId(paymentJson.getInt("id"));
            payment.setTaxYear(paymentJson.getInt("tax_year"));
            payment.setFileUrl(paymentJson.getString("file_url"));
            payment.setPdf(paymentJson.getBoolean("is_pdf"));
            payment.setOriginalFilename(optString(paymentJson, "original_filename"));
            payment.setUploadedAt(paymentJson.getString("uploaded_at"));
            payments.add(payment);
        }
        return payments;
    }

    /**
     * Accepts null for a missing point_entries array. Within an entry, point_index and id are
     * required, while the coordinates, notes and author fields may be null.
     */
    private List<AssetPointEntry> parsePointEntries(JSONArray entriesArray) throws JSONException {
        List<AssetPointEntry> entries = new ArrayList<>();
        if (entriesArray == null) {
            return entries;
        }
        for (int index = 0; index < entriesArray.length(); index++) {
            JSONObject entryJson = entriesArray.getJSONObject(index);
            AssetPointEntry entry = new AssetPointEntry();
            entry.setPointIndex(entryJson.getInt("point_index"));
            entry.setId(entryJson.getInt("id"));
            entry.setLatitude(optDouble(entryJson, "latitude"));
            entry.setLongitude(optDouble(entryJson, "longitude"));
            entry.setNotes(optString(entryJson, "notes"));
            entry.setCreatedAt(optString(entryJson, "created_at"));
            entry.setCreatedByName(optString(entryJson, "created_by_name"));

            // A missing photos array leaves the entry's photos untouched. Each listed photo needs
            // id and url, while original_filename may be null.
            JSONArray photosArray = entryJson.optJSONArray("photos");
            if (photosArray != null) {
                for (int photoIndex = 0; photoIndex < photosArray.length(); photoIndex++) {
                    JSONObject photoJson = photosArray.getJSONObject(photoIndex);
                    AssetPointEntry.EntryPhoto photo = new AssetPointEntry.EntryPhoto();
                    photo.setId(photoJson.getInt("id"));
                    photo.setUrl(photoJson.getString("url"));
                    photo.setOriginalFilename(optString(photoJson, "original_filename"));
                    entry.getPhotos().add(photo);
                }
            }
            // Entries keep the server's array order; nothing here sorts or groups them by
            // point_index.
            entries.add(entry);
        }
        return entries;
    }

    /**
     * Returns null for both an absent key and an explicit JSON null, so callers can tell an unsent
     * field apart from any real text.
     */
    private String optString(JSONObject object, String key) throws JSONException {
        return object.has(key) && !object.isNull(key) ? object.getString(key) : null;
    }

    /**
     * Follows the same null rule as optString. A present value that getDouble cannot read as a
     * number throws and fails the load, e.g. "area_size":"n/a".
     */
    private Double optDouble(JSONObject object, String key) throws JSONException {
        return object.has(key) && !object.isNull(key) ? object.getDouble(key) : null;
    }
}
