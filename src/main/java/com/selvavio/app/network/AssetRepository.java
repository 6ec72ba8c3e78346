/*
 * Uploads a new asset with its tagged points and photos in one multipart POST, using its own
 * OkHttpClient rather than ApiClient. submitAsset turns the coordinates into a JSON "points"
 * field, attaches each existing photo file under a field name built from its indices, and enqueues
 * the call. OkHttp delivers results on a background thread, so each result is posted to the main
 * thread through mainHandler, either directly or via postError. Whether the upload succeeded is
 * decided by the "success" flag in the JSON body.
 */
package com.selvavio.app.network;

import android.os.Handler;
import android.os.Looper;

import com.selvavio.app.model.TagPoint;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mengelola pengiriman aset + foto ke server sebagai multipart/form-data.
 * Callback selalu diproses di Main Thread.
 */
public class AssetRepository {

    private static final String CREATE_ASSET_URL = ApiConfig.BASE_URL + "assets/create.php";
    /**
     * Every photo part is labelled as JPEG, whatever the file actually contains.
     */
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    /** Callback pengiriman aset */
    public interface SubmitCallback {
        void onSuccess(int assetId, String message);
        void onProgress(int percent);
        void onError(String errorMessage);
    }

    private final OkHttpClient httpClient;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread even though OkHttp
     * responds on its own thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AssetRepository() {
        // The write timeout is the longest of the three, since it covers sending the whole
        // multipart body with all photos.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Kirim satu aset lengkap (nama + cert type + semua titik beserta foto)
     * sebagai multipart/form-data.
     *
     * @param token           Bearer token
     * @param name            Nama aset
     * @param certificateType Jenis dokumen
     * @param points          Daftar titik tagging
     * @param callback        Hasil async
     */
    public void submitAsset(String token,
                            String name,
                            String certificateType,
                            List<TagPoint> points,
                            SubmitCallback callback) {
        try {
            // Bangun JSON array titik untuk field "points"
            JSONArray pointsJson = new JSONArray();
            // Array position i in "points" matches the i used in the photo field names, so a
            // point's coordinates and its photos share an index.
            for (TagPoint point : points) {
                JSONObject pointJson = new JSONObject();
                // org.json's put(double) throws on NaN or infinite coordinates, which ends in the
                // "preparing data" error.
                pointJson.put("lat", point.getLatitude());
                pointJson.put("lng", point.getLongitude());
                pointsJson.put(pointJson);
            }

            MultipartBody.Builder multipart = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("name", name)
                    .addFormDataPart("certificate_type", certificateType)
                    .addFormDataPart("points", pointsJson.toString());

            // Lampirkan file foto: photo_{pointIndex}_{photoIndex}
            for (int i = 0; i < points.size(); i++) {
                List<String> paths = points.get(i).getPhotoFilePaths();
                for (int p = 0; p < paths.size(); p++) {
                    File file = new File(paths.get(p));
                    // Missing files are skipped without renumbering, so if the second photo of
                    // point 0 is gone the parts are photo_0_0 and photo_0_2.
                    if (!file.exists()) continue;
                    String fieldName = "photo_" + i + "_" + p;
                    RequestBody fileBody = RequestBody.create(file, JPEG);
                    multipart.addFormDataPart(fieldName, file.getName(), fileBody);
                }
            }

            RequestBody body = multipart.build();

            Request request = new Request.Builder()
                    .url(CREATE_ASSET_URL)
                    .addHeader("Authorization", "Bearer " + token)
                    .post(body)
                    .build();

            // enqueue returns at once; submitAsset returns before any callback fires.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    postError(callback, "Tidak dapat terhubung ke server. Periksa koneksi internet Anda.");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String bodyString;
                    try {
                        // The whole body is read into memory; a null body becomes "", which then
                        // fails JSON parsing and gives the invalid-response error.
                        bodyString = response.body() != null
                                ? response.body().string()
                                : "";
                    } catch (IOException e) {
                        postError(callback, "Gagal membaca respons server.");
                        return;
                    }

                    JSONObject json;
                    try {
                        // A non-JSON body, such as an HTML error page, ends here whatever the HTTP
                        // status was.
                        json = new JSONObject(bodyString);
                    } catch (JSONException e) {
                        postError(callback, "Respons server tidak valid.");
                        return;
                    }

                    // The HTTP status is not checked; a missing "success" counts as failure, and
                    // the server's "message" is shown when present.
                    if (json.optBoolean("success", false)) {
                        // asset_id defaults to 0 when the reply omits it.
                        int assetId = json.optInt("asset_id", 0);
                        String message = json.optString("message", "Aset berhasil dikirim.");
                        mainHandler.post(() -> callback.onSuccess(assetId, message));
                    } else {
                        String message = json.optString("message", "Gagal mengirim data aset.");
                        postError(callback, message);
                    }
                }
            });

        } catch (JSONException e) {
            // Only JSON errors from building the points array arrive here, on the caller's thread,
            // and they are still delivered through the main thread.
            postError(callback, "Gagal menyiapkan data untuk dikirim.");
        }
    }

    /**
     * Posting rather than calling directly keeps onError on the main thread, whichever thread
     * reports the failure.
     */
    private void postError(SubmitCallback callback, String message) {
        mainHandler.post(() -> callback.onError(message));
    }
}
