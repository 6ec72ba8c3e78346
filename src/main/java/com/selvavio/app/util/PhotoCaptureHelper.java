package com.selvavio.app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helper untuk membuat file sementara guna menyimpan hasil kamera.
 * File disimpan di cache dir.
 */
public class PhotoCaptureHelper {

    /**
     * file is for app-side reading and writing. uri is the content URI handed to the camera.
     */
    public static class CapturedFile {
        public final File file;
        public final Uri uri;

        CapturedFile(File file, Uri uri) {
            this.file = file;
            this.uri = uri;
        }
    }

    /**
     * Buat file foto sementara di cache dir.
     * Nama file: TAG_yyyyMMdd_HHmmss_<random>.jpg
     */
    public static CapturedFile createPhotoFile(Context context) throws IOException {
        File cacheDir = new File(context.getCacheDir(), "camera_photos");
        // The result of mkdirs is not checked. If the directory is still missing, createTempFile
        // throws IOException.
        if (!cacheDir.exists()) cacheDir.mkdirs();

        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // createTempFile inserts a unique number, so two photos taken in the same second get
        // different names.
        File file = File.createTempFile("TAG_" + timestamp + "_", ".jpg", cacheDir);

        // The authority must match a FileProvider declared in the manifest, and its paths must
        // cover cache/camera_photos. Otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", file);

        return new CapturedFile(file, uri);
    }

    /**
     * Hapus semua file foto di cache.
     */
    public static void clearCache(Context context) {
        File cacheDir = new File(context.getCacheDir(), "camera_photos");
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        // Only files directly inside camera_photos are removed. Failed deletes are ignored.
        for (File f : files) f.delete();
    }
}
