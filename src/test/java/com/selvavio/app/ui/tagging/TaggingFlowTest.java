/*
 * Drives the asset tagging flow in Robolectric. In step 2, points come from simulated GPS fixes
 * and from calls into the map page's JavaScript bridge, and each point is answered with a
 * generated camera JPEG. Step 3 shows the polygon and posts a multipart request to a
 * MockWebServer, and the success screen empties the shared TaggingSession. setUp grants location
 * and camera permissions, enables the GPS provider, signs in and resets the singleton session to
 * the state step 1 leaves. A separate test stamps a rotated JPEG directly through PhotoWatermark.
 */
package com.selvavio.app.ui.tagging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.databinding.ActivityTaggingStep2Binding;
import com.selvavio.app.databinding.ActivityTaggingStep3Binding;
import com.selvavio.app.model.TagPoint;
import com.selvavio.app.util.PhotoWatermark;
import com.selvavio.app.util.TaggingSession;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Tagging steps 2, 3 and success: points by GPS and map pick, watermarked photos, overview, submit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaggingFlowTest {

    private MockWebServer server;
    private Application app;
    /**
     * The process-wide TaggingSession singleton that the activities read and write. It is reset in
     * setUp so that points from another test cannot leak in.
     */
    private TaggingSession session;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestSupport.signIn();
        session = TaggingSession.getInstance();
        session.reset();
        // As step 1 leaves it.
        session.setAssetName("Kebun Cisarua");
        session.setCertificateType("HGB");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tagsPointsByGpsAndMapThenSubmitsAndTheSuccessScreenClearsTheSession() throws Exception {
        TaggingStep2Activity step2 = Robolectric.buildActivity(TaggingStep2Activity.class).setup().get();
        ActivityTaggingStep2Binding b = ActivityTaggingStep2Binding.bind(root(step2));

        // Point 1 from the GPS; a point without a photo is not locked.
        b.btnMarkPosition.performClick();
        // The expected accuracy of ±0.7 m equals 2 m / √8 ≈ 0.71, rounded to one decimal, for
        // eight fixes of 2 m each.
        gpsFix(-6.9, 107.6);
        assertEquals("-6.90000, 107.60000", b.tvLatestCoordinates.getText().toString());
        assertEquals("GPS Lock ±0.7 m", b.tvMapAccuracy.getText().toString());
        b.btnAddNextTag.performClick();
        assertEquals(View.VISIBLE, b.tvPhotoError.getVisibility());
        assertEquals(0, session.getPointCount());
        takePhoto(step2, b);
        b.btnAddNextTag.performClick();
        // Row y = 440 lies near the bottom of the 480-pixel-high shot, where the stamp's accent
        // bar is checked.
        assertWatermarked(session.getPoints().get(0).getPhotoFilePaths().get(0), 440);

        // Points 2 and 3 picked on the map: three points enable the overview.
        b.tabMap.performClick();
        pickOnMap(step2, b, -6.901, 107.6);
        b.btnAddNextTag.performClick();
        assertFalse(b.btnFinishOverview.isEnabled());
        pickOnMap(step2, b, -6.901, 107.601);
        b.btnAddNextTag.performClick();
        assertTrue(b.btnFinishOverview.isEnabled());

        // Point 4 is still open when "Finish" is tapped: it is locked and step 2 shows it on return.
        b.btnFinishOverview.performClick();
        // With three points locked and none open, Finish goes straight to step 3.
        // getNextStartedActivity also removes that intent from the queue, so the later assertion
        // sees only the second launch.
        assertEquals(TaggingStep3Activity.class.getName(),
                shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        pickOnMap(step2, b, -6.9, 107.601);
        b.btnFinishOverview.performClick();
        assertEquals(4, session.getPointCount());
        assertEquals(TaggingStep3Activity.class.getName(),
                shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        // Idling the main looper lets the RecyclerView lay out its rows before getChildCount is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, b.rvSavedPoints.getChildCount());
        assertEquals("Titik 5", b.tvTargetTitle.getText().toString());
        assertEquals(View.GONE, b.cardLatestPoint.getVisibility());

        // Back on step 2: delete point 2 with confirmation.
        b.rvSavedPoints.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, session.getPointCount());
        b.btnFinishOverview.performClick();
        // The intent that step 2 just launched is reused to build step 3, so step 3 starts with
        // the extras a real launch would give it.
        Intent toStep3 = shadowOf(step2).getNextStartedActivity();

        // Step 3: name, certificate, polygon, area and points.
        server.enqueue(TestSupport.json("{\"success\":true,\"asset_id\":77,\"message\":\"Aset berhasil dibuat.\"}"));
        TaggingStep3Activity step3 = Robolectric.buildActivity(TaggingStep3Activity.class, toStep3).setup().get();
        ActivityTaggingStep3Binding s = ActivityTaggingStep3Binding.bind(root(step3));
        assertEquals("Kebun Cisarua · HGB", s.tvChipAssetInfo.getText().toString());
        assertEquals(View.VISIBLE, s.polygonView.getVisibility());
        assertEquals("3", s.tvPointsValue.getText().toString());
        // A right triangle of 0.001° legs at 6.9° S: ½ · 110.6 m · 110.5 m.
        assertEquals(6110, Double.parseDouble(s.tvAreaValue.getText().toString().replaceAll("[^0-9]", "")), 10);
        // Row 1 is the point that had been third. Its subtitle carries five-decimal coordinates
        // and the point's photo count.
        assertEquals("-6.90100, 107.60100 · 1 foto", ((TextView) s.rvPoints.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tvSubtitle)).getText().toString());

        // Submit: the multipart goes to assets/create.php and the success screen opens.
        s.btnSubmit.performClick();
        // Polls until step 3 is finishing, which here marks that the success reply was handled.
        // takeRequest then waits up to 5 s; on timeout it returns null and the test fails at
        // getPath.
        TestSupport.waitFor(step3::isFinishing);
        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v1/assets/create.php", req.getPath());
        // The assertion expects the fixed test token as the bearer, so it depends on what
        // TestSupport.signIn stored.
        assertEquals("Bearer tok-123", req.getHeader("Authorization"));
        Map<String, byte[]> parts = parts(req);
        assertEquals("Kebun Cisarua", new String(parts.get("name")));
        assertEquals("HGB", new String(parts.get("certificate_type")));
        JSONArray points = new JSONArray(new String(parts.get("points")));
        assertEquals(3, points.length());
        assertEquals(-6.901, points.getJSONObject(1).getDouble("lat"), 1e-9);
        assertEquals(107.601, points.getJSONObject(2).getDouble("lng"), 1e-9);
        // Each part is named by point index, then photo index. With one photo per point only the
        // _0 suffix occurs, and each body must decode to a bitmap.
        for (String photo : new String[]{"photo_0_0", "photo_1_0", "photo_2_0"}) {
            assertTrue(photo, BitmapFactory.decodeByteArray(parts.get(photo), 0, parts.get(photo).length) != null);
        }
        Intent success = shadowOf(step3).getNextStartedActivity();
        assertEquals(TaggingSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue((success.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Creating the success screen alone is enough for it to clear the session and the cached
        // photos, which are checked below.
        Robolectric.buildActivity(TaggingSuccessActivity.class, success).setup();
        assertEquals(0, session.getPointCount());
        assertEquals("", session.getAssetName());
        // listFiles returns null when the camera_photos directory does not exist, so this line
        // also requires the directory to remain while its files are removed.
        assertEquals(0, new File(app.getCacheDir(), "camera_photos").listFiles().length);
    }

    @Test
    public void aRefusedSubmitShowsTheServerMessageAndStaysOnStep3() throws Exception {
        // Puts three photo-less points straight into the session: i = 0, 1, 2 give (-6.9, 107.6),
        // (-6.901, 107.601) and (-6.902, 107.6).
        for (int i = 0; i < 3; i++) session.addPoint(new TagPoint(-6.9 - i * 0.001, 107.6 + (i % 2) * 0.001));
        server.enqueue(TestSupport.json("{\"success\":false,\"message\":\"Nama aset sudah dipakai.\"}"));
        // Built without an intent, step 3 takes the name, certificate and points from the session.
        TaggingStep3Activity step3 = Robolectric.buildActivity(TaggingStep3Activity.class).setup().get();
        ActivityTaggingStep3Binding s = ActivityTaggingStep3Binding.bind(root(step3));

        s.btnSubmit.performClick();
        // Waiting for the submit button to be enabled marks the end of the refused request in this
        // test. The toast must then show the server's message verbatim.
        TestSupport.waitFor(s.btnSubmit::isEnabled);
        assertEquals("Nama aset sudah dipakai.", ShadowToast.getTextOfLatestToast());
        assertFalse(step3.isFinishing());
        assertNull(shadowOf(step3).getNextStartedActivity());
        assertEquals(3, session.getPointCount());
    }

    @Test
    public void aShotStoredSidewaysWithAnExifOrientationIsStampedUpright() throws Exception {
        File shot = new File(app.getCacheDir(), "sideways.jpg");
        // A 640×480 white frame tagged ROTATE_90 displays as 480×640. The assertions below expect
        // the stamped file to be rewritten upright at that size.
        Bitmap pixels = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        pixels.eraseColor(Color.WHITE);
        try (OutputStream out = new FileOutputStream(shot)) {
            pixels.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(shot.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        // A one-element array lets the anonymous callback hand its result back to the test. An
        // error is stored with a prefix, so the equality check fails with the message visible.
        String[] done = new String[1];
        PhotoWatermark.stamp(app, shot.getPath(), -6.9, 107.6, new PhotoWatermark.WatermarkCallback() {
            @Override public void onDone(String filePath) { done[0] = filePath; }
            @Override public void onError(String message) { done[0] = "error: " + message; }
        });
        TestSupport.waitFor(() -> done[0] != null);
        // The callback reports the input path, so the stamp has overwritten the original file in
        // place.
        assertEquals(shot.getPath(), done[0]);
        Bitmap photo = BitmapFactory.decodeFile(shot.getPath());
        assertEquals(480, photo.getWidth());
        assertEquals(640, photo.getHeight());
        // y = 600 falls near the bottom of the 640-pixel height.
        assertWatermarked(shot.getPath(), 600);
    }

    /**
     * The content frame's first child is the inflated layout root, which the generated bind method
     * expects.
     */
    private static View root(Activity a) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** After LocationHelper's warm-up, eight fixes of 2 m end the averaging. */
    private void gpsFix(double lat, double lng) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (int i = 0; i < 8; i++) TestSupport.simulateGpsFix(lat, lng, 2f);
    }

    /** The page's bridge reports a pick, then "confirm" and a photo. */
    private void pickOnMap(TaggingStep2Activity a, ActivityTaggingStep2Binding b, double lat, double lng)
            throws Exception {
        // The WebView shadow returns the object registered under AndroidBridge. Its method is
        // found by reflection, and setAccessible permits the call even when the bridge class is
        // not public.
        Object bridge = shadowOf(b.webViewMapPicker).getJavascriptInterface("AndroidBridge");
        Method onPointSelected = bridge.getClass().getMethod("onPointSelected", double.class, double.class);
        onPointSelected.setAccessible(true);
        onPointSelected.invoke(bridge, lat, lng);
        b.btnConfirmMapPoint.performClick();
        takePhoto(a, b);
    }

    /** Answers the camera as the host does: a JPEG written to EXTRA_OUTPUT, then RESULT_OK. */
    private void takePhoto(TaggingStep2Activity a, ActivityTaggingStep2Binding b) throws Exception {
        b.btnTakePhoto.performClick();
        // The camera intent comes from the started-for-result queue. receiveResult must be given
        // that same intent so the activity's request code matches.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        // Writes through the content resolver to the URI the activity supplied, so the activity
        // reads a real JPEG back.
        try (OutputStream out = a.getContentResolver().openOutputStream(output)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // The label is polled for rather than checked at once. Because it waits for exactly "Foto
        // (1)", the helper suits only a point's first photo.
        TestSupport.waitFor(() -> b.tvPhotoCountLabel.getText().toString().equals("Foto (1)"));
    }

    /** The stamp's green accent bar sits at the bottom-left of the white shot. */
    private static void assertWatermarked(String path, int y) {
        Bitmap photo = BitmapFactory.decodeFile(path);
        // x = 6 lies inside the bar near the left edge. A plain white pixel has equal channels and
        // fails the check, which needs green to exceed both red and blue by more than 60.
        int accent = photo.getPixel(6, y);
        assertTrue(Integer.toHexString(accent), Color.green(accent) > Color.red(accent) + 60
                && Color.green(accent) > Color.blue(accent) + 60);
    }

    private static Map<String, byte[]> parts(RecordedRequest req) throws Exception {
        Map<String, byte[]> parts = new HashMap<>();
        try (MultipartReader reader = new MultipartReader(req.getBody(),
                MediaType.get(req.getHeader("Content-Type")).parameter("boundary"))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                // Keeps only the quoted name from a header such as form-data; name="photo_0_0";
                // filename=…. A header that does not match is kept whole as the key, and a
                // repeated name overwrites the earlier body.
                String name = disposition.replaceAll("^form-data; name=\"([^\"]+)\".*$", "$1");
                parts.put(name, part.body().readByteArray());
            }
        }
        return parts;
    }
}
