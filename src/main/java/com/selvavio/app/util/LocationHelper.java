package com.selvavio.app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper untuk mendapatkan lokasi GPS akurat menggunakan Google FusedLocationProvider.
 *
 * Strategi:
 *  - PRIORITY_HIGH_ACCURACY + interval 800 ms
 *  - Buang sampel selama 5 detik pertama (warmup)
 *  - Kumpulkan hingga 30 sampel, hanya sampel dengan accuracy ≤ 15 m
 *  - Konvergensi: centroid bergeser kurang dari 0.3 m antar pengecekan → selesai awal
 *  - Setelah mencapai MIN_GOOD_SAMPLES accuracy ≤ 5 m → selesai
 *  - Final: weighted centroid berdasarkan inverse-variance (semakin akurat semakin berat)
 */
public class LocationHelper {

    /**
     * The app receives either onLocationFound or onLocationFailed at most once per run. Both run
     * on the main thread.
     */
    public interface LocationResultCallback {
        /**
         * Dipanggil saat lokasi berhasil didapat.
         *
         * @param latitude  koordinat latitude
         * @param longitude koordinat longitude
         * @param accuracy  estimasi sisa ketidakpastian dalam meter (semakin kecil = semakin akurat)
         */
        void onLocationFound(double latitude, double longitude, float accuracy);

        void onLocationFailed(String reason);
    }

    public interface ProgressCallback {
        /**
         * Dipanggil setiap ada sampel baru setelah warmup (untuk tampilkan di UI).
         *
         * @param samplesCollected jumlah sampel terkumpul saat ini
         * @param targetSamples    target jumlah sampel akurat
         * @param currentAccuracy  akurasi sampel terbaru
         * @param bestAccuracy     akurasi terbaik sejauh ini dalam meter
         */
        void onProgress(int samplesCollected, int targetSamples, float currentAccuracy, float bestAccuracy);
    }

    private static final long   INTERVAL_MS            = 800;        // ms antar update target
    private static final int    MAX_SAMPLES             = 30;         // batas maksimum sampel
    private static final int    MIN_GOOD_SAMPLES        = 8;          // sampel akurasi tinggi minimum
    private static final float  GOOD_ACCURACY_M         = 5f;         // ±5 m dianggap "baik"
    private static final float  OK_ACCURACY_M           = 15f;        // ±15 m masih diterima
    private static final long   TOTAL_TIMEOUT_MS        = 60_000;     // 60 detik total time limit
    /**
     * With fewer than this many samples, computeResult skips outlier filtering and averages
     * whatever it has.
     */
    private static final int    MIN_VALID_SAMPLES       = 3;          // sampel minimum untuk filter outlier
    private static final float  CONVERGENCE_M           = 0.3f;       // sampel konvergen dalam 0.3 m → selesai
    private static final int    CONVERGENCE_CHECK        = 5;          // cek konvergensi setiap N sampel
    private static final int    WARMUP_MS               = 5_000;      // buang 5 detik pertama

    private final Context context;
    private final FusedLocationProviderClient fusedClient;
    /**
     * The timers and the location callback (registered with the main looper) share one thread, so
     * finished, samples and allSamples need no locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Location> samples = new ArrayList<>();
    /**
     * This list includes warmup fixes and fixes worse than 15 m. It is read only when samples is
     * empty at finish time.
     */
    private final List<Location> allSamples = new ArrayList<>(); // semua sampel (termasuk buruk) untuk fallback
    private LocationResultCallback resultCallback;
    private ProgressCallback progressCallback;

    private LocationCallback fusedCallback;
    private boolean finished = false;
    private boolean warmupDone = false;
    /**
     * NaN means no centroid has been recorded yet, so the first convergence check only stores one.
     */
    private double prevCentroidLat = Double.NaN;
    private double prevCentroidLng = Double.NaN;

    public LocationHelper(Context context) {
        this.context = context.getApplicationContext();
        this.fusedClient = LocationServices.getFusedLocationProviderClient(this.context);
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void getCurrentLocation(LocationResultCallback callback) {
        getCurrentLocation(callback, null);
    }

    public void getCurrentLocation(LocationResultCallback callback, ProgressCallback progress) {
        if (!hasLocationPermission()) {
            callback.onLocationFailed("Izin lokasi belum diberikan.");
            return;
        }

        // A run still going is stopped first, so its callback and timers cannot feed this one.
        cancelPendingTimeout();
        // All run state is reset here, so a reused helper starts with no samples and no previous
        // centroid.
        this.resultCallback = callback;
        this.progressCallback = progress;
        finished = false;
        warmupDone = false;
        samples.clear();
        allSamples.clear();
        prevCentroidLat = Double.NaN;
        prevCentroidLng = Double.NaN;

        LocationRequest request = new LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY, INTERVAL_MS)
                .setMinUpdateIntervalMillis(INTERVAL_MS / 2)
                .setMaxUpdateDelayMillis(INTERVAL_MS)
                .setWaitForAccurateLocation(true)
                .build();

        fusedCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult result) {
                // Updates already queued can still arrive after stopUpdates, so they are dropped
                // here.
                if (finished) return;
                Location loc = result.getLastLocation();
                if (loc == null) return;

                // Selalu simpan semua sampel untuk fallback
                allSamples.add(loc);

                // Warmup fixes reach allSamples only and never count towards any finish goal.
                if (!warmupDone) return; // buang sampel selama warmup

                float acc = loc.getAccuracy();
                if (acc <= OK_ACCURACY_M) {
                    samples.add(loc);
                }

                int goodCount = countGoodSamples();
                float bestAcc = getBestAccuracy();

                if (progressCallback != null) {
                    // targetSamples is MIN_GOOD_SAMPLES (8), but samplesCollected counts every fix
                    // of 15 m or better, so it can exceed the target. bestAcc is 999 while samples
                    // is empty.
                    progressCallback.onProgress(samples.size(), MIN_GOOD_SAMPLES, acc, bestAcc);
                }

                // Goal 1: cukup sampel akurat → selesai
                if (goodCount >= MIN_GOOD_SAMPLES) {
                    computeResult(true);
                    return;
                }

                // Goal 2: terlalu banyak sampel → pakai yang terbaik
                if (samples.size() >= MAX_SAMPLES) {
                    computeResult(true);
                    return;
                }

                // Goal 3: konvergensi — sampel stabil dalam radius 0.3 m. Checked only when this
                // fix was accepted, since a rejected one leaves the centroid unchanged.
                if (acc <= OK_ACCURACY_M
                        && samples.size() >= CONVERGENCE_CHECK && samples.size() % CONVERGENCE_CHECK == 0) {
                    checkConvergence();
                }
            }
        };

        fusedClient.requestLocationUpdates(request, fusedCallback, Looper.getMainLooper());

        // Warmup: mulai kumpulkan sampel valid setelah 5 detik
        handler.postDelayed(() -> {
            warmupDone = true;
            samples.clear(); // buang sampel warmup
        }, WARMUP_MS);

        // Timeout total — pakai sampel terbaik yang ada
        handler.postDelayed(() -> {
            computeResult(false);
        }, TOTAL_TIMEOUT_MS);
    }

    /**
     * Cek apakah posisi terakhir sudah konvergen (stabil).
     */
    private void checkConvergence() {
        if (samples.size() < CONVERGENCE_CHECK) return;

        double[] centroid = computeWeightedCentroid(samples);

        if (!Double.isNaN(prevCentroidLat)) {
            double driftM = distanceMeters(prevCentroidLat, prevCentroidLng, centroid[0], centroid[1]);
            // The weighted centroid must move less than 0.3 m between two checks, which are five
            // accepted samples apart, and at least 8 samples must exist.
            if (driftM < CONVERGENCE_M && samples.size() >= MIN_GOOD_SAMPLES) {
                computeResult(true);
            }
        }
        prevCentroidLat = centroid[0];
        prevCentroidLng = centroid[1];
    }

    /**
     * Hitung hasil akhir — pakai semua sampel (allSamples) jika samples kosong (fallback).
     */
    private void computeResult(boolean goalReached) {
        // The first of the three goals, convergence or the 60 s timeout wins. Later calls do
        // nothing.
        if (finished) return;
        finished = true;
        // The handler holds only the warmup and timeout runnables, so removing everything cancels
        // exactly those.
        handler.removeCallbacksAndMessages(null);
        stopUpdates();

        // The fallback list can contain warmup fixes and fixes worse than 15 m.
        List<Location> best = samples.isEmpty() ? allSamples : samples;

        // With one or two samples the result is delivered unfiltered. With none, the failure
        // callback fires.
        if (best.size() < MIN_VALID_SAMPLES) {
            // Terlalu sedikit sampel untuk filter outlier
            if (best.isEmpty()) {
                resultCallback.onLocationFailed(
                        "Sinyal GPS tidak ditemukan. Coba di area terbuka, jauh dari atap/gedung.");
            } else {
                // Pakai sampel yang ada tanpa filter (last resort)
                deliverResult(best);
            }
            return;
        }

        // Filter outlier koordinat sebelum weighted centroid
        List<Location> clean = rejectCoordinateOutliers(best);

        deliverResult(!clean.isEmpty() ? clean : best);
    }

    /**
     * Buang sampel dengan koordinat ekstrem dari cluster utama sebelum weighted centroid.
     * Hitung centroid awal sederhana, lalu buang sampel yang jarak > mean + 2σ dari centroid.
     * Returns daftar bersih untuk weighted centroid final.
     */
    private List<Location> rejectCoordinateOutliers(List<Location> locs) {
        // The filter needs at least 4 inputs because it must leave at least 3.
        if (locs.size() < 4) return locs; // terlalu sedikit untuk filter

        // Hitung centroid awal (sederhana, unweighted)
        double simpleLat = 0, simpleLng = 0;
        for (Location l : locs) {
            simpleLat += l.getLatitude();
            simpleLng += l.getLongitude();
        }
        simpleLat /= locs.size();
        simpleLng /= locs.size();

        // Hitung jarak setiap sampel ke centroid awal
        List<Float> distances = new ArrayList<>();
        for (Location l : locs) {
            distances.add(distanceMeters(simpleLat, simpleLng, l.getLatitude(), l.getLongitude()));
        }

        // Hitung standar deviasi jarak
        float mean = 0;
        for (float d : distances) mean += d;
        mean /= distances.size();
        float variance = 0;
        for (float d : distances) {
            float diff = d - mean;
            variance += diff * diff;
        }
        // This is the population deviation (divided by n). With it, one point can lie at most
        // (n-1)/√n deviations from the mean. That means nothing is removed until n ≥ 6.
        float stdDev = (float) Math.sqrt(variance / distances.size());

        // Buang sampel yang jaraknya > mean + 2σ (extreme outliers)
        float threshold = mean + 2f * stdDev;
        List<Location> clean = new ArrayList<>();
        for (int i = 0; i < locs.size(); i++) {
            if (distances.get(i) <= threshold) {
                clean.add(locs.get(i));
            }
        }

        // Jika tersisa kurang dari 3 sampel, kembalikan asli
        return clean.size() >= 3 ? clean : locs;
    }

    private void deliverResult(List<Location> locs) {
        double[] centroid = computeWeightedCentroid(locs);
        float bestAcc = getBestAccuracy(locs);
        // Estimasi akurasi akhir: standar error berkurang dengan akar jumlah sampel
        // Minimum 0.5 m
        float finalAccuracy = Math.max(bestAcc / (float) Math.sqrt(locs.size()), 0.5f);

        resultCallback.onLocationFound(centroid[0], centroid[1], finalAccuracy);
    }

    /**
     * Hitung weighted centroid — sampel dengan akurasi lebih baik memiliki bobot lebih besar.
     * weight_i = 1 / (accuracy_i ^ 2)  (inverse-variance weighting)
     */
    private double[] computeWeightedCentroid(List<Location> locs) {
        double totalWeight = 0;
        double weightedLat  = 0;
        double weightedLng  = 0;

        for (Location loc : locs) {
            float acc = loc.getAccuracy();
            // Inverse-variance weighting: a 3 m fix weighs 1/9 and a 6 m fix 1/36, so the 3 m fix
            // counts four times as much.
            double w  = 1.0 / (acc * acc);
            weightedLat  += loc.getLatitude()  * w;
            weightedLng  += loc.getLongitude() * w;
            totalWeight  += w;
        }

        // An empty list would give 0/0 = NaN. Both callers pass non-empty lists.
        return new double[]{ weightedLat / totalWeight, weightedLng / totalWeight };
    }

    private int countGoodSamples() {
        int count = 0;
        for (Location loc : samples) {
            if (loc.getAccuracy() <= GOOD_ACCURACY_M) count++;
        }
        return count;
    }

    private float getBestAccuracy() {
        return getBestAccuracy(samples);
    }

    private float getBestAccuracy(List<Location> locs) {
        float best = Float.MAX_VALUE;
        for (Location loc : locs) {
            if (loc.getAccuracy() < best) best = loc.getAccuracy();
        }
        // 999 stands for "no samples yet" and is passed to the progress callback.
        return best == Float.MAX_VALUE ? 999f : best;
    }

    private float distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    private void stopUpdates() {
        if (fusedCallback != null) {
            fusedClient.removeLocationUpdates(fusedCallback);
            fusedCallback = null;
        }
    }

    /**
     * This stops updates and timers without calling either callback. finished stays false.
     */
    public void cancelPendingTimeout() {
        handler.removeCallbacksAndMessages(null);
        stopUpdates();
    }
}
