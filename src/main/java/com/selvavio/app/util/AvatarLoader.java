/*
 * Shows a profile photo in place of an initials view when the photo can be downloaded. load first
 * resets the pair to the initials and builds an OkHttp request. On a successful response it
 * decodes the body to a bitmap off the main thread, then posts the swap to the main thread. A
 * missing or malformed URL, a network failure, an HTTP error or an undecodable body each end
 * early, so the initials stay.
 */
package com.selvavio.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows a user's photo over the initials. Without a URL, or when the download fails, the initials
 * stay.
 */
public final class AvatarLoader {

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private AvatarLoader() {
    }

    public static void load(Context context, String url, ImageView photo, TextView initials) {
        // The reset comes first, so a view that showed a photo before stays on the initials until
        // the new photo arrives.
        photo.setVisibility(View.GONE);
        initials.setVisibility(View.VISIBLE);
        if (url == null || url.isEmpty()) return;

        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        // OkHttp downloads on its own thread; the bitmap is shown on the main thread.
        HTTP_CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) return;
                    Bitmap bitmap = BitmapFactory.decodeStream(r.body().byteStream());
                    // decodeStream returns null when the bytes are not an image format it can
                    // read.
                    if (bitmap == null) return;
                    MAIN_HANDLER.post(() -> {
                        photo.setImageBitmap(bitmap);
                        photo.setVisibility(View.VISIBLE);
                        initials.setVisibility(View.GONE);
                    });
                }
            }
        });
    }
}
