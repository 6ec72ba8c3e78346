/*
 * Fetches a URL with a shared OkHttp client and stores the response in the public Downloads folder
 * under the given name and MIME type. downloadAndSave builds the request. The queued call reads
 * the whole body into memory on OkHttp's thread and passes it to saveToDownloads, still on that
 * thread. Each outcome is posted to the main thread through one Handler. Errors are split into an
 * invalid URL, no connection, an HTTP failure, a failed read and a failed save.
 */
package com.selvavio.app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file and saves it into the public Downloads folder: through MediaStore on Android 10
 * and later, straight into the folder before (callers ask for the storage permission there). Both
 * callbacks arrive on the main thread.
 */
public final class FileSaver {

    public interface SaveCallback {
        /**
         * savedFileName is the name the file was saved under.
         */
        void onSuccess(String savedFileName);
        void onError(String message);
    }

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private FileSaver() {
    }

    public static void downloadAndSave(Context context, String url, String fileName, String mimeType,
                                       SaveCallback callback) {
        // The application context is kept for the later save, so the callback does not hold the
        // caller's context, such as an activity.
        Context appContext = context.getApplicationContext();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            MAIN_HANDLER.post(() -> callback.onError("Alamat file tidak valid."));
            return;
        }
        HTTP_CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN_HANDLER.post(() -> callback.onError(
                        "Tidak dapat terhubung ke server. Periksa koneksi internet Anda."));
            }

            @Override
            public void onResponse(Call call, Response response) {
                byte[] bytes;
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        MAIN_HANDLER.post(() -> callback.onError(
                                "Gagal mengunduh file (HTTP " + r.code() + ")."));
                        return;
                    }
                    // bytes() loads the complete body into memory, so the file size is bounded by
                    // the available heap.
                    bytes = r.body().bytes();
                } catch (IOException e) {
                    MAIN_HANDLER.post(() -> callback.onError("Gagal membaca file dari server."));
                    return;
                }
                try {
                    saveToDownloads(appContext, bytes, fileName, mimeType);
                    MAIN_HANDLER.post(() -> callback.onSuccess(fileName));
                } catch (Exception e) {
                    // Any exception from saving ends here with its message appended, including the
                    // messages thrown in saveToDownloads.
                    MAIN_HANDLER.post(() -> callback.onError("Gagal menyimpan: " + e.getMessage()));
                }
            }
        });
    }

    /**
     * Same steps as AssetPrintBottomSheet.savePdfToDownloads, for any MIME type.
     */
    private static void saveToDownloads(Context context, byte[] bytes, String fileName, String mimeType)
            throws Exception {
        // MediaStore.Downloads exists from Android 10 (API 29, Q). Older versions write a File
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            cv.put(MediaStore.Downloads.MIME_TYPE, mimeType);
            // IS_PENDING=1 hides the entry from other apps while the bytes are written.
            cv.put(MediaStore.Downloads.IS_PENDING, 1);
            ContentResolver resolver = context.getContentResolver();
            Uri savedUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv);
            // insert returns null when the provider cannot create the entry.
            if (savedUri == null) throw new Exception("Gagal membuat file di Downloads.");

            try (OutputStream out = resolver.openOutputStream(savedUri)) {
                if (out == null) throw new Exception("Cannot open output stream.");
                out.write(bytes);
            }

            cv.clear();
            // Clearing IS_PENDING makes the finished file visible to other apps.
            cv.put(MediaStore.Downloads.IS_PENDING, 0);
            resolver.update(savedUri, cv, null, null);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // FileOutputStream truncates an existing file of the same name, so an earlier download
            // under that name is replaced.
            try (FileOutputStream fos = new FileOutputStream(new File(dir, fileName))) {
                fos.write(bytes);
            }
        }
    }
}
