/*
 * Exercises LocationHelper with GPS fixes injected through TestSupport.simulateGpsFix, moving time
 * forward on the main looper's clock. The tests cover warm-up dropping, the accuracy-weighted
 * average, the 60-second timeout, the 15 m sample cut, a second run stopping the first, and the
 * missing-permission failure. found and failed hold the last callback result. found is cleared by
 * hand before the second run in the first test.
 */
package com.selvavio.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.selvavio.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** LocationHelper through the Play services stand-in, fed by the platform's GPS provider. */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    private Application app;
    /**
     * Latitude, longitude and accuracy passed to onLocationFound; null until a result arrives.
     */
    private double[] found;
    private String failed;

    private final LocationHelper.LocationResultCallback callback = new LocationHelper.LocationResultCallback() {
        @Override public void onLocationFound(double lat, double lng, float acc) { found = new double[]{lat, lng, acc}; }
        @Override public void onLocationFailed(String reason) { failed = reason; }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The GPS provider must be enabled for simulated fixes to reach LocationManager listeners.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void weightsTheFixesAfterWarmupAndFailsWithoutAnyBeforeTimeout() {
        // Permission is granted per test. failsWithoutPermission relies on there being no grant,
        // since each Robolectric test starts with a fresh application.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new LocationHelper(app).getCurrentLocation(callback);
        // This fix arrives at time zero, inside the warm-up, so it plays no part in the average.
        TestSupport.simulateGpsFix(-7.5, 107.0, 3f); // warm-up: dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Eight accepted fixes in all. found is checked right after the eighth, with no further
        // looper time.
        for (int i = 0; i < 4; i++) {
            TestSupport.simulateGpsFix(-6.9, 107.6, 2f);
            TestSupport.simulateGpsFix(-6.9001, 107.6001, 4f);
        }
        // Eight fixes of 5 m or better: weights 1/4 and 1/16 give 0.8 and 0.2; accuracy 2/√8.
        assertNull(failed);
        // With weights 0.8 and 0.2: 0.8 × -6.9 + 0.2 × -6.9001 = -6.90002, and likewise 0.8 ×
        // 107.6 + 0.2 × 107.6001 = 107.60002.
        assertEquals(-6.90002, found[0], 1e-7);
        assertEquals(107.60002, found[1], 1e-7);
        // The expected accuracy is the best fix, 2 m, divided by √8, about 0.707 m.
        assertEquals(2 / Math.sqrt(8), found[2], 1e-4);

        found = null;
        // A fresh run that receives no fixes: the failure must not come within 59 s of looper
        // time, and must come once 60 s have passed.
        new LocationHelper(app).getCurrentLocation(callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(failed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Sinyal GPS tidak ditemukan. Coba di area terbuka, jauh dari atap/gedung.", failed);
        assertNull(found);
    }

    @Test
    public void aRejectedFixDoesNotCountAsConvergence() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new LocationHelper(app).getCurrentLocation(callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Ten 10 m fixes: the centroid moves about 5 m between the checks at five and ten.
        for (int i = 0; i < 10; i++) TestSupport.simulateGpsFix(i < 5 ? -6.9 : -6.8999, 107.6, 10f);
        TestSupport.simulateGpsFix(-6.9, 107.6, 20f); // worse than 15 m: not a sample
        // No result means the run is still waiting. Neither the shifting centroid nor the rejected
        // eleventh fix ended it.
        assertNull(found);
    }

    @Test
    public void aNewRunStopsTheOneBefore() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationHelper helper = new LocationHelper(app);
        helper.getCurrentLocation(callback);
        // Three seconds into the first run, before its warm-up ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int[] progress = {0};
        // Starts a second run on the same helper. The progress listener counts each time progress
        // is reported.
        helper.getCurrentLocation(callback, (n, target, acc, best) -> progress[0]++);
        // Six seconds after the first start but three into the new run's warm-up: the fix is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first run's warm-up would be over at this point, yet the fix gives no progress. So
        // only the new run, three seconds old, is listening.
        TestSupport.simulateGpsFix(-6.9, 107.6, 2f);
        assertEquals(0, progress[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Five seconds into the new run the warm-up has ended, and the fix is reported as one
        // sample.
        TestSupport.simulateGpsFix(-6.9, 107.6, 2f);
        assertEquals(1, progress[0]);
    }

    @Test
    public void failsWithoutPermission() {
        // No permission was granted in this test, and the failure is expected to be reported
        // before getCurrentLocation returns, with no looper time.
        new LocationHelper(app).getCurrentLocation(callback);
        assertEquals("Izin lokasi belum diberikan.", failed);
    }
}
