/*
 * Drives the saved-measurements list against real MeasurementStorage and a MockWebServer. Two
 * entries are stored and one is marked synced. The list is then checked for order, area and sync
 * labels before its view, convert and delete buttons are used. Converting a local-only entry takes
 * two requests in order: a save that returns a server id, then a convert that returns an asset id.
 * Both replies are therefore enqueued before the screen opens.
 */
package com.selvavio.app.ui.ukurbidang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.model.MeasurePoint;
import com.selvavio.app.model.SavedMeasurement;
import com.selvavio.app.ui.assetdetail.AssetDetailActivity;
import com.selvavio.app.util.MeasurementStorage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Saved measurements newest first with their sync state; view, convert and delete. */
@RunWith(RobolectricTestRunner.class)
public class SavedMeasurementListActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsNewestFirstThenViewsConvertsAndDeletes() throws Exception {
        TestSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        MeasurementStorage storage = new MeasurementStorage(app);
        List<MeasurePoint> points = Arrays.asList(new MeasurePoint(-6.9, 107.6),
                new MeasurePoint(-6.9, 107.601), new MeasurePoint(-6.901, 107.601));
        storage.save("Kebun Lama", 5000, 300, points);
        // Runs while Kebun Lama is the only entry, so index 0 can only mean it. It becomes the
        // synced row, with server id 12.
        storage.updateServerSync(0, 12);
        storage.save("Kebun Baru", 12345.6, 1500, points);
        // Replies are served in queue order: id 33 answers the save, and asset_id 88 answers the
        // convert.
        server.enqueue(TestSupport.json("{\"success\":true,\"message\":\"Ukuran tersimpan.\",\"id\":33}"));
        server.enqueue(TestSupport.json("{\"success\":true,\"message\":\"Ukuran dikonversi menjadi aset.\",\"asset_id\":88}"));

        SavedMeasurementListActivity activity =
                Robolectric.buildActivity(SavedMeasurementListActivity.class).setup().get();
        // Idling lets the list load and lay out its rows before view holders are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.rvSaved);
        assertEquals("Kebun Baru", text(rv, 0, R.id.tvLabel));
        // 12345.6 m² is 1.23456 ha, shown to two decimals as 1.23. The default locale is used so
        // the decimal separator matches the screen's formatting.
        assertEquals(String.format(Locale.getDefault(), "%.2f ha", 1.23), text(rv, 0, R.id.tvArea));
        // Newest first: the second save is row 0, and it is still local only.
        assertEquals("📱 Lokal saja", text(rv, 0, R.id.tvSync));
        assertEquals("Kebun Lama", text(rv, 1, R.id.tvLabel));
        assertEquals("☁ Tersinkron", text(rv, 1, R.id.tvSync));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutEmpty).getVisibility());

        // View opens the detail screen.
        row(rv, 0).findViewById(R.id.btnView).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(UkurBidangDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Kebun Baru", detail.getStringExtra("measurement_label"));

        // Convert the local-only one: saved first, then converted, then the new asset opens.
        row(rv, 0).findViewById(R.id.btnConvert).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = TestSupport.editText(dialog.getWindow().getDecorView());
        assertEquals("Kebun Baru", name.getText().toString());
        name.setText("Kebun Cisarua");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest save = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v1/measurements/save.php", save.getPath());
        // The save request still carries the stored label; only the convert uses the new name.
        assertEquals("Kebun Baru", new JSONObject(save.getBody().readUtf8()).getString("label"));
        // The convert call is made only after the save reply is handled, so the test waits until
        // the server has seen two requests.
        TestSupport.waitFor(() -> server.getRequestCount() == 2);
        RecordedRequest convert = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v1/measurements/convert.php", convert.getPath());
        JSONObject body = new JSONObject(convert.getBody().readUtf8());
        // The measurement_id is the id 33 from the save reply, not the local position.
        assertEquals(33, body.getInt("measurement_id"));
        assertEquals("Kebun Cisarua", body.getString("name"));
        // No certificate was chosen in the dialog, and SHM is the value sent.
        assertEquals("SHM", body.getString("certificate_type"));
        Intent[] opened = new Intent[1];
        // Assigning inside the lambda keeps the intent that the poll found, because
        // getNextStartedActivity removes it from the queue.
        TestSupport.waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AssetDetailActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(88, opened[0].getIntExtra("ad_asset_id", 0));
        // The converted entry is at index 0, and it now holds the server id and is marked synced.
        SavedMeasurement converted = storage.loadAll().get(0);
        assertEquals(33, converted.getId());
        assertTrue(converted.isSyncedToServer());

        // Delete the older one after confirmation.
        row(rv, 1).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The raw count and the adapter count both drop to 1, so the delete reaches both storage
        // and the list.
        assertEquals(1, storage.getRawCount());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Kebun Baru", text(rv, 0, R.id.tvLabel));
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }
}
