/*
 * Burns coordinates, an optional reverse-geocoded address and the current time into a JPEG file,
 * overwriting it. stamp queues the work on one shared background thread. The steps are decode,
 * shrink to at most 2048 px on the longest side, turn upright by the EXIF orientation, draw a text
 * box in the lower left, and recompress at quality 90. The outcome is posted back through the
 * callback on the main thread. Any exception, including a failed decode, reaches onError with its
 * message.
 */
package com.selvavio.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Cap timestamp + GPS + alamat langsung pada foto.
 *
 * Foto di-resize ke max 2048px sebelum di-watermark agar teks proporsional.
 */
public class PhotoWatermark {

    public interface WatermarkCallback {
        void onDone(String filePath);
        void onError(String message);
    }

    /**
     * A single worker runs stamp jobs one at a time in submission order. The blocking geocoder
     * lookup also runs on it, off the main thread.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Longest side after scaling: a 4000×3000 photo becomes 2048×1536.
     */
    private static final int MAX_DIM = 2048;

    public static void stamp(Context context, String path,
                             double latitude, double longitude,
                             WatermarkCallback callback) {
        executor.execute(() -> {
            try {
                // Decode — pakai ARGB_8888 untuk kualitas watermark terbaik
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap original = BitmapFactory.decodeFile(path, opts);
                // decodeFile returns null for a missing or undecodable file; throwing sends that
                // case to onError.
                if (original == null) throw new IOException("Gagal decode foto");

                // Resize agar semua teks proporsional regardless resolusi kamera
                Bitmap scaled = scaleBitmap(original, MAX_DIM);
                // scaleBitmap returns its input unchanged when it is already small enough.
                // Recycling it then would destroy the bitmap still being used.
                if (scaled != original) original.recycle();

                // The camera may store a portrait shot as landscape pixels with an EXIF
                // orientation. The pixels are turned upright here, because the file written below
                // carries no EXIF and the stamp must sit at the photo's real bottom edge.
                int degrees = exifRotation(path);
                if (degrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    // For 90 or 270 degrees the new bitmap's width and height are swapped.
                    Bitmap upright = Bitmap.createBitmap(scaled, 0, 0,
                            scaled.getWidth(), scaled.getHeight(), matrix, true);
                    scaled.recycle();
                    scaled = upright;
                }

                String address  = getAddress(context, latitude, longitude);
                // Locale.US keeps a dot as the decimal separator whatever the device locale is.
                // Seven decimals is about a centimetre.
                String coordStr = String.format(Locale.US, "%.7f, %.7f", latitude, longitude);
                String timeStr  = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                        .format(new Date());

                // The address is empty when no geocoder exists, nothing was found or the lookup
                // failed; then only two lines are drawn.
                String[] lines = address.isEmpty()
                        ? new String[]{ coordStr, timeStr }
                        : new String[]{ coordStr, address, timeStr };

                // drawWatermark draws on a copy, so the scaled bitmap can be freed right after.
                Bitmap result = drawWatermark(scaled, lines);
                scaled.recycle();

                // The source file is overwritten in place. Bitmap.compress writes no EXIF, so the
                // original tags are lost; the orientation is already applied to the pixels.
                try (FileOutputStream fos = new FileOutputStream(path)) {
                    result.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                }
                result.recycle();

                mainHandler.post(() -> callback.onDone(path));

            } catch (Exception e) {
                // getMessage can be null for some exceptions, so onError may receive null.
                mainHandler.post(() -> callback.onError(e.getMessage()));
            }
        });
    }

    private static int exifRotation(String path) throws IOException {
        // Any other orientation value, including mirrored ones, gives 0 and the bitmap is left
        // unrotated.
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:  return 90;
            case ExifInterface.ORIENTATION_ROTATE_180: return 180;
            case ExifInterface.ORIENTATION_ROTATE_270: return 270;
            default:                                   return 0;
        }
    }

    private static Bitmap scaleBitmap(Bitmap src, int maxDim) {
        int w = src.getWidth(), h = src.getHeight();
        if (w <= maxDim && h <= maxDim) return src;
        float ratio = (float) maxDim / Math.max(w, h);
        // The casts truncate: 3000 × 0.512 = 1536.
        return Bitmap.createScaledBitmap(src, (int) (w * ratio), (int) (h * ratio), true);
    }

    private static Bitmap drawWatermark(Bitmap original, String[] lines) {
        Bitmap result = original.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int w = result.getWidth(), h = result.getHeight();

        // All sizes follow the image width. At 2048 px, textSize is about 61.4, padding 36.9 and
        // line height 79.9, so three lines make a box about 313 px tall.
        float textSize = w * 0.03f;
        float padding  = textSize * 0.6f;
        float lineH    = textSize * 1.3f;

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setShadowLayer(textSize * 0.15f, 0, 0, Color.BLACK);

        float maxLineW = 0;
        for (String line : lines) {
            float lw = textPaint.measureText(line);
            if (lw > maxLineW) maxLineW = lw;
        }

        float boxH    = lines.length * lineH + padding * 2;
        // The box sits in the lower-left corner, inset half a padding from the bottom and left
        // edges.
        float boxTop  = h - boxH - padding / 2f;
        float boxLeft = padding / 2f;

        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.argb(180, 0, 0, 0));
        // The box width follows the longest measured line plus padding on both sides.
        RectF bgRect = new RectF(boxLeft, boxTop, boxLeft + maxLineW + padding * 2, boxTop + boxH);
        float cornerR = textSize * 0.3f;
        canvas.drawRoundRect(bgRect, cornerR, cornerR, bgPaint);

        Paint accentPaint = new Paint();
        accentPaint.setColor(Color.parseColor("#4CAF50"));
        // A thin green bar, a quarter of textSize wide, is drawn over the box's left edge.
        canvas.drawRect(boxLeft, boxTop, boxLeft + textSize * 0.25f, boxTop + boxH, accentPaint);

        float y = boxTop + padding;
        for (String line : lines) {
            // The baseline is set 80% of the way down each line slot, so descenders stay inside
            // the slot.
            canvas.drawText(line, boxLeft + padding, y + lineH - lineH * 0.2f, textPaint);
            y += lineH;
        }

        return result;
    }

    private static String getAddress(Context context, double lat, double lon) {
        if (!Geocoder.isPresent()) return "";
        try {
            // Address parts come back in Indonesian locale.
            Geocoder geocoder = new Geocoder(context, new Locale("id", "ID"));
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            if (addresses == null || addresses.isEmpty()) return "";
            Address a = addresses.get(0);
            StringBuilder sb = new StringBuilder();
            if (a.getThoroughfare() != null) sb.append(a.getThoroughfare()).append(", ");
            if (a.getSubLocality()  != null) sb.append(a.getSubLocality()).append(", ");
            if (a.getLocality()     != null) sb.append(a.getLocality());
            // Strips the trailing ", " left when locality is missing but an earlier part was
            // added.
            return sb.toString().replaceAll(", $", "");
        } catch (Exception e) {
            // A failed lookup gives an empty address, so the stamp is still drawn without it.
            return "";
        }
    }
}
