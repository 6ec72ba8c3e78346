/*
 * Drives the area measurement screen. Points come from calls into the map page's JavaScript bridge
 * and from a simulated, averaged GPS fix. The area, hectare and perimeter figures are checked for
 * a right triangle, and saving stores the measurement locally and posts it to a MockWebServer. The
 * binding field b is assigned inside the test and then used by tap, so tap works only after that
 * assignment. A final lifecycle round checks that the saved count is refreshed after storage
 * changes behind the screen.
 */
package com.selvavio.app.ui.ukurbidang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.selvavio.app.TestSupport;
import com.selvavio.app.databinding.ActivityUkurBidangBinding;
import com.selvavio.app.util.MeasurementStorage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Points by map taps and GPS, figures, undo and clear, save locally and to the server. */
@RunWith(RobolectricTestRunner.class)
public class UkurBidangActivityTest {

    private MockWebServer server;
    private Application app;
    private ActivityUkurBidangBinding b;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void measuresByTapsAndGpsThenSavesLocallyAndToTheServer() throws Exception {
        // The reply is enqueued before the screen opens. Its id 31 becomes the local entry's
        // server id.
        server.enqueue(TestSupport.json("{\"success\":true,\"message\":\"Ukuran tersimpan.\",\"id\":31}"));
        ActivityController<UkurBidangActivity> controller = Robolectric.buildActivity(UkurBidangActivity.class).setup();
        UkurBidangActivity activity = controller.get();
        b = ActivityUkurBidangBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // With nothing saved, the counter shows no number in brackets.
        assertEquals("Tersimpan", text(b.tvSavedCount));

        // A tap, then "clear" with confirmation; then three taps and "undo".
        tap(-6.95, 107.65);
        b.btnClear.performClick();
        confirm();
        assertEquals("0 titik", text(b.tvPointCount));
        tap(-6.9, 107.6);
        tap(-6.9, 107.601);
        tap(-6.95, 107.65);
        b.btnUndo.performClick();
        // Undo removes only the last tap, leaving two points, and the save button stays disabled
        // with two.
        assertEquals("2 titik", text(b.tvPointCount));
        assertFalse(b.btnSave.isEnabled());

        // GPS mode ignores taps; a confirmed fix is the third point.
        b.btnModeGps.performClick();
        // In GPS mode this tap must be ignored. The count of 3 after the fix proves it, since an
        // accepted tap would make 4.
        tap(-6.95, 107.65);
        b.btnGpsCapture.performClick();
        gpsFix(-6.901, 107.601);
        confirm();
        assertEquals("3 titik", text(b.tvPointCount));
        // ½ · 111.32 m · 110.51 m, and 110.4 + 111.2 + 156.7 m around.
        assertEquals("6.151", text(b.tvAreaMain));
        assertEquals(String.format(Locale.getDefault(), "%.4f ha", 0.6151), text(b.tvHektar));
        assertEquals("378 m", text(b.tvPerimeter));
        assertTrue(b.btnSave.isEnabled());

        // Save: a name, stored locally, posted and marked synced.
        b.btnSave.performClick();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.editText(nameDialog.getWindow().getDecorView()).setText("Kebun Cisarua");
        confirm();
        assertEquals("Tersimpan (1)", text(b.tvSavedCount));
        // Saving also clears the current points.
        assertEquals("0 titik", text(b.tvPointCount));
        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v1/measurements/save.php", req.getPath());
        assertEquals("Bearer tok-123", req.getHeader("Authorization"));
        JSONObject body = new JSONObject(req.getBody().readUtf8());
        assertEquals("Kebun Cisarua", body.getString("label"));
        assertEquals(6151.19, body.getDouble("area_m2"), 0.01);
        assertEquals(378.27, body.getDouble("perimeter_m"), 0.01);
        assertEquals(-6.901, body.getJSONArray("points").getJSONObject(2).getDouble("lat"), 1e-9);
        MeasurementStorage storage = new MeasurementStorage(app);
        // The server sync finishes after the dialog closes, so the test polls until the first
        // stored entry is marked synced.
        TestSupport.waitFor(() -> storage.loadAll().get(0).isSyncedToServer());
        assertEquals(31, storage.loadAll().get(0).getId());

        // The count opens the list; back from deleting there, it is current.
        b.tvSavedCount.performClick();
        assertEquals(SavedMeasurementListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Pausing and stopping before the delete, then restarting and resuming, checks that the
        // counter is recomputed on return rather than kept from before.
        controller.pause().stop();
        storage.delete(0);
        controller.restart().resume();
        assertEquals("Tersimpan", text(b.tvSavedCount));
    }

    /** The map page's bridge reports a tap, as the page would. */
    private void tap(double lat, double lng) throws Exception {
        // Looks up the object registered as Android on the map WebView. setAccessible lets the
        // reflective call through even when its class is not public.
        Object bridge = shadowOf(b.webViewMap).getJavascriptInterface("Android");
        Method onMapTap = bridge.getClass().getMethod("onMapTap", double.class, double.class);
        onMapTap.setAccessible(true);
        onMapTap.invoke(bridge, lat, lng);
    }

    /** After LocationHelper's warm-up, eight fixes of 2 m end the averaging. */
    private void gpsFix(double lat, double lng) {
        // Advances the main looper 5 s so the warm-up passes before the fixes arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (int i = 0; i < 8; i++) TestSupport.simulateGpsFix(lat, lng, 2f);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the dialog's button posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.widget.TextView v) {
        return v.getText().toString();
    }
}
