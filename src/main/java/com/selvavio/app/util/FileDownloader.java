/*
 * Fetches a URL with a shared OkHttp client into the app cache directory and reports either the
 * resulting File or an error message. download checks the URL and picks the file name at once. The
 * queued call then streams the body into a ".part" file on OkHttp's thread and renames that file
 * to the final name. Every outcome, an invalid URL included, is posted through the main-thread
 * Handler, so the callback never runs inside the download call itself.
 */
package com.selvavio.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the app's cache folder. Both callbacks arrive on the main thread.
 */
public class FileDownloader {

    public interface DownloadCallback {
        void onSuccess(File file);
        void onError(String message);
    }

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The file is named after fileNameHint, or after the URL's last path segment when the hint is
     * null or empty. It is written to a ".part" file first and renamed when complete, so a failed
     * download never leaves a half-written file under the final name.
     */
    public void download(Context context, String url, String fileNameHint, DownloadCallback callback) {
        // HttpUrl.parse returns null for text that is not an http or https URL, and a null url is
        // handled the same way.
        HttpUrl httpUrl = url != null ? HttpUrl.parse(url) : null;
        if (httpUrl == null) {
            mainHandler.post(() -> callback.onError("Alamat file tidak valid."));
            return;
        }
        String fileName = fileNameHint;
        if (fileName == null || fileName.isEmpty()) {
            List<String> segments = httpUrl.pathSegments();
            // The last path segment gives the name: a path "/docs/a.pdf" gives "a.pdf". A path
            // ending in "/" has an empty last segment, so the name becomes "download".
            fileName = segments.get(segments.size() - 1);
            if (fileName.isEmpty()) fileName = "download";
        }
        File target = new File(context.getCacheDir(), fileName);
        File temp = new File(context.getCacheDir(), fileName + ".part");

        HTTP_CLIENT.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(
                        "Tidak dapat terhubung ke server. Periksa koneksi internet Anda."));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        mainHandler.post(() -> callback.onError(
                                "Gagal mengunduh file (HTTP " + r.code() + ")."));
                        return;
                    }
                    try (InputStream in = r.body().byteStream();
                         OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // At this point the body has been fully copied and both streams are closed. A
                    // failed rename goes to the same cleanup as a failed write.
                    if (!temp.renameTo(target)) throw new IOException("rename failed");
                    mainHandler.post(() -> callback.onSuccess(target));
                } catch (IOException e) {
                    // The partial file is removed on any write or rename failure, and one message
                    // covers both cases.
                    temp.delete();
                    mainHandler.post(() -> callback.onError("Gagal menyimpan file unduhan."));
                }
            }
        });
    }
}
