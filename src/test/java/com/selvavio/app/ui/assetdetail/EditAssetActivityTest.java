/*
 * Drives the asset edit screen under Robolectric against a MockWebServer, with TestSupport
 * providing sign-in, the server and a polling wait. The first test opens the detail screen and
 * follows its edit button into EditAssetActivity through the intent it started for a result. It
 * checks the prefilled form and the update POST, then hands RESULT_OK back to the detail screen
 * and checks that it reloads. The second test checks that invalid input sends nothing and that a
 * refused save leaves the form open. No dispatcher is set, so each response must be queued before
 * the action that makes its request, in the order the requests go out.
 */
package com.selvavio.app.ui.assetdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The edit form opened from the detail screen, its checks, the save and the detail's reload. */
@RunWith(RobolectricTestRunner.class)
public class EditAssetActivityTest {

    /**
     * Edit metadata for the form: the statuses and certificate types its spinners offer. The
     * asset's status_id 2 must resolve to "Proses" here for the prefill check to pass.
     */
    private static final String META = "{\"success\":true,\"statuses\":[{\"id\":1,\"name\":\"Aktif\"},"
            + "{\"id\":2,\"name\":\"Proses\"},{\"id\":3,\"name\":\"Sengketa\"}],\"cert_types\":[\"SHM\",\"HGB\",\"AJB\",\"Girik\"]}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, so requests made during activity setup already see
        // the signed-in state.
        TestSupport.signIn();
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the detail response for asset 42. Name and version vary, so the reload can be told
     * apart from the first load; version 4 is what the badge must show afterwards. The JSON has no
     * water_connection or price_per_unit, and the update body checks depend on that.
     */
    private static String detail(String name, int version) {
        return "{\"success\":true,\"asset\":{\"id\":42,\"name\":\"" + name + "\",\"code\":\"K-01\",\"status_id\":2,"
                + "\"status_name\":\"Proses\",\"current_version\":" + version + ",\"latitude\":-6.7,\"longitude\":106.9,"
                + "\"city\":\"Bogor\",\"certificate_type\":\"HGB\",\"area_size\":1.5,\"area_unit\":\"ha\","
                + "\"electricity_connection\":\"Tidak Ada\"},\"photos\":[],\"documents\":[],\"pbb_payments\":[]}";
    }

    @Test
    public void editFromDetailSavesTheFieldsAndTheDetailReloads() throws Exception {
        // Queued before the activity is built because the detail request goes out during setup.
        server.enqueue(TestSupport.json(detail("Kebun Cisarua", 3)));
        AssetDetailActivity detail = Robolectric.buildActivity(AssetDetailActivity.class,
                AssetDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 42, "")).setup().get();
        TextView title = detail.findViewById(R.id.tvHeaderTitle);
        // The header shows the name only once the detail JSON has been parsed.
        TestSupport.waitFor(() -> title.getText().toString().equals("Kebun Cisarua"));
        // Consumes the detail request, so the next takeRequest returns the edit-meta request.
        server.takeRequest(5, TimeUnit.SECONDS);

        detail.findViewById(R.id.btnEdit).performClick();
        // Robolectric does not start the edit screen itself. The recorded intent is used to build
        // it, and the same intent is handed back to receiveResult later.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // Must be queued before setup, when the form requests its metadata.
        server.enqueue(TestSupport.json(META));
        EditAssetActivity edit = Robolectric.buildActivity(EditAssetActivity.class, started.intent).setup().get();
        // Save becomes visible only after the metadata has loaded, so this wait also covers the
        // spinners being filled.
        TestSupport.waitFor(() -> edit.findViewById(R.id.btnSave).getVisibility() == View.VISIBLE);
        RecordedRequest meta = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET /api/v1/assets/edit-meta.php", meta.getMethod() + " " + meta.getPath());
        assertEquals("Bearer tok-123", meta.getHeader("Authorization"));

        // prefilled from the detail's JSON, the spinners on the asset's own status, type and unit
        EditText name = edit.findViewById(R.id.etName);
        assertEquals("Kebun Cisarua", name.getText().toString());
        assertEquals("-6.7", ((EditText) edit.findViewById(R.id.etLatitude)).getText().toString());
        // status_id 2 in the detail JSON maps to the "Proses" entry from META.
        assertEquals("Proses", selected(edit, R.id.spinnerStatus));
        assertEquals("HGB", selected(edit, R.id.spinnerCertType));
        assertEquals("ha", selected(edit, R.id.spinnerAreaUnit));
        assertEquals("Tidak Ada", selected(edit, R.id.spinnerElectricity));

        name.setText("Kebun Cisarua Baru");
        // The version_number in this answer feeds the success toast: 4 gives "(Versi 4)".
        server.enqueue(TestSupport.json("{\"success\":true,\"message\":\"Aset diperbarui.\",\"version_number\":4}"));
        edit.findViewById(R.id.btnSave).performClick();
        // A successful save finishes the form, so isFinishing marks the end of the POST round
        // trip.
        TestSupport.waitFor(edit::isFinishing);
        RecordedRequest update = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /api/v1/assets/update.php", update.getMethod() + " " + update.getPath());
        JSONObject body = new JSONObject(update.getBody().readUtf8());
        assertEquals(42, body.getInt("id"));
        assertEquals("Kebun Cisarua Baru", body.getString("name"));
        // The status is sent as its id, not its name.
        assertEquals(2, body.getInt("status_id"));
        assertEquals("HGB", body.getString("certificate_type"));
        assertEquals(-6.7, body.getDouble("latitude"), 0);
        assertEquals(1.5, body.getDouble("area_size"), 0);
        assertEquals("ha", body.getString("area_unit"));
        assertEquals("Tidak Ada", body.getString("electricity_connection"));
        // The detail JSON has no water_connection, yet the form sends "Ada" for it.
        assertEquals("Ada", body.getString("water_connection"));
        // price_per_unit, absent from the detail JSON, must not appear in the body at all.
        assertFalse(body.has("price_per_unit"));
        assertEquals("Aset diperbarui (Versi 4).", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // RESULT_OK back on the detail screen loads the asset again
        server.enqueue(TestSupport.json(detail("Kebun Cisarua Baru", 4)));
        // Returning the result under the same intent is what triggers the detail screen's reload.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> title.getText().toString().equals("Kebun Cisarua Baru"));
        // The reload asks for the same asset id as a query parameter.
        assertEquals("/api/v1/assets/detail.php?id=42", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("Versi 4", ((TextView) detail.findViewById(R.id.tvBadgeVersion)).getText().toString());
    }

    @Test
    public void badNameOrCoordinatesSendNothingAndARefusedSaveKeepsTheForm() throws Exception {
        server.enqueue(TestSupport.json(META));
        // Built straight from newIntent with only a name and coordinates in the JSON, so the other
        // fields start unset.
        EditAssetActivity edit = Robolectric.buildActivity(EditAssetActivity.class, EditAssetActivity.newIntent(
                RuntimeEnvironment.getApplication(), 42, "{\"name\":\"Kebun\",\"latitude\":-6.7,\"longitude\":106.9}"))
                .setup().get();
        View save = edit.findViewById(R.id.btnSave);
        // Waits for the metadata load, the one request expected before any save.
        TestSupport.waitFor(() -> save.getVisibility() == View.VISIBLE);
        EditText name = edit.findViewById(R.id.etName);
        EditText lat = edit.findViewById(R.id.etLatitude);

        // A name of only spaces counts as empty, so the name check trims its input.
        name.setText("  ");
        save.performClick();
        assertEquals("Nama aset wajib diisi.", ShadowToast.getTextOfLatestToast());
        name.setText("Kebun");
        lat.setText("");
        save.performClick();
        assertEquals("Koordinat latitude & longitude wajib diisi.", ShadowToast.getTextOfLatestToast());
        // A comma decimal separator is rejected; it is not read as -6.7.
        lat.setText("-6,7");
        save.performClick();
        assertEquals("Format angka tidak valid pada koordinat atau luas.", ShadowToast.getTextOfLatestToast());
        // Only the metadata GET reached the server, so none of the three failed checks sent an
        // update.
        assertEquals(1, server.getRequestCount());

        lat.setText("-6.7");
        // With success false, the toast prefixes the server's message with "Gagal: ".
        server.enqueue(TestSupport.json("{\"success\":false,\"message\":\"Aset tidak ditemukan.\"}"));
        save.performClick();
        // Save reappearing marks the end of the refused request, so the toast is read only after
        // that.
        TestSupport.waitFor(() -> save.getVisibility() == View.VISIBLE);
        assertEquals("Gagal: Aset tidak ditemukan.", ShadowToast.getTextOfLatestToast());
        // A refused save keeps the form open with its input.
        assertFalse(edit.isFinishing());
    }

    /**
     * Reads a spinner's selected item as text. getSelectedItem is null on an empty spinner, so
     * this throws if the metadata never filled it.
     */
    private static String selected(Activity activity, int spinnerId) {
        return ((Spinner) activity.findViewById(spinnerId)).getSelectedItem().toString();
    }
}
