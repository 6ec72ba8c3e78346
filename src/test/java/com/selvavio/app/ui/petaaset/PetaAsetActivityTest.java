/*
 * Checks the parcel map screen against one queued home response with three parcels: two SHM and
 * one HGB. One parcel has a boundary polygon and one has no coordinates. The test inspects the
 * HTML the activity loads and fires the page-finished and geolocation callbacks by hand. It reads
 * the JavaScript calls the activity evaluates and invokes the page bridge by reflection to
 * simulate a marker tap. It then exercises the bottom sheet's buttons, a list row, the filter
 * chips and search, asserting that the list, the subtitle count and the map payload narrow
 * together.
 */
package com.selvavio.app.ui.petaaset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.ui.assetdetail.AssetDetailActivity;
import com.selvavio.app.ui.ukurbidang.UkurBidangActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The parcel map. No JavaScript runs under Robolectric: the test checks the page the activity
 * loads and the updateAssets/flyTo calls it hands to it, and calls the page's "Android" bridge itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PetaAsetActivityTest {

    /**
     * Created in setUp after signing in, so the test runs with a session and a fresh server.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn();
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void mapGetsTheParcelsFiltersNarrowListAndMapAndTheSheetActs() throws Exception {
        // Parcel 1 has a GeoJSON boundary stored as [lng, lat] pairs. Parcel 2 has coordinates but
        // no boundary, and parcel 3 has neither. Only this one response is enqueued for the
        // screen's load.
        server.enqueue(TestSupport.json("{\"success\":true,\"summary\":{\"total_value\":2300000000,\"total_assets\":3,"
                + "\"total_area_m2\":21700,\"total_documents\":0},\"assets\":[],\"map_points\":["
                + "{\"id\":1,\"name\":\"Kebun Cisarua\",\"status_name\":\"Aktif\",\"certificate_type\":\"SHM\",\"code\":\"K-01\","
                + "\"latitude\":-6.7,\"longitude\":106.9,\"city\":\"Bogor\",\"province\":\"Jawa Barat\",\"area_size\":1500,"
                + "\"area_unit\":\"m2\",\"estimated_value\":2000000000,\"boundary_geojson\":\"{\\\"type\\\":\\\"Polygon\\\","
                + "\\\"coordinates\\\":[[[106.9,-6.7],[106.91,-6.7],[106.91,-6.71]]]}\"},"
                + "{\"id\":2,\"name\":\"Ruko Margonda\",\"status_name\":\"Proses\",\"certificate_type\":\"HGB\",\"code\":null,"
                + "\"latitude\":-6.37,\"longitude\":106.83,\"city\":\"Depok\",\"province\":null,\"area_size\":200,"
                + "\"estimated_value\":null,\"boundary_geojson\":null},"
                + "{\"id\":3,\"name\":\"Sawah Subang\",\"status_name\":\"Sengketa\",\"certificate_type\":\"SHM\",\"code\":null,"
                + "\"latitude\":null,\"longitude\":null,\"city\":\"Subang\",\"province\":null,\"area_size\":20000,"
                + "\"estimated_value\":300000000,\"boundary_geojson\":null}]}"));
        PetaAsetActivity activity = Robolectric.buildActivity(PetaAsetActivity.class,
                PetaAsetActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // All three parcels are listed, including the one without coordinates.
        TestSupport.waitFor(() -> names(list).size() == 3);
        assertEquals("/api/v1/home.php", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("3 bidang ditampilkan", text(activity, R.id.tvSubtitle));

        // The Leaflet page, then the parcels once it has finished loading.
        WebView map = activity.findViewById(R.id.webViewMap);
        ShadowWebView page = shadowOf(map);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("function updateAssets(assets)"));
        // The activity sends parcels to the map only after the page reports that it has finished
        // loading, so the test calls onPageFinished itself.
        page.getWebViewClient().onPageFinished(map, "https://unpkg.com/");
        // The locate button's geolocation request is granted to the map page.
        boolean[] granted = {false};
        // The callback records the allow flag the activity passes back.
        page.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://unpkg.com",
                (origin, allow, retain) -> granted[0] = allow);
        assertTrue(granted[0]);
        // Each parcel becomes {id, color, lat, lng, poly}, with numbers printed to seven decimals.
        // Boundary pairs are swapped from [lng, lat] to [lat, lng], so [106.9,-6.7] becomes
        // [-6.7000000,106.9000000]. Parcel 3 has no coordinates, so lat and lng are left out, but
        // it is still sent. The colour follows status: Aktif and Sengketa get the same colour
        // here, and Proses gets another.
        assertEquals("updateAssets([{\"id\":1,\"color\":\"#4CAF82\",\"lat\":-6.7000000,\"lng\":106.9000000,"
                + "\"poly\":[[-6.7000000,106.9000000],[-6.7000000,106.9100000],[-6.7100000,106.9100000]]},"
                + "{\"id\":2,\"color\":\"#F2A44A\",\"lat\":-6.3700000,\"lng\":106.8300000,\"poly\":[]},"
                + "{\"id\":3,\"color\":\"#4CAF82\",\"poly\":[]}])", page.getLastEvaluatedJavascript());

        // A tap on the map's parcel 1 (the page calls Android.onAssetClick) opens its sheet.
        Object bridge = page.getJavascriptInterface("Android");
        // getMethod finds only public methods. setAccessible lets invoke succeed even when the
        // bridge class itself isn't public.
        Method onAssetClick = bridge.getClass().getMethod("onAssetClick", int.class);
        onAssetClick.setAccessible(true);
        onAssetClick.invoke(bridge, 1);
        // A second of main-looper time lets the slide animation reach the expanded state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet slides up
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottomSheet));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        assertEquals("Kebun Cisarua", text(activity, R.id.tvSheetName));
        assertEquals("SHM", text(activity, R.id.tvSheetCert));
        assertEquals("Aktif", text(activity, R.id.tvSheetStatus));
        assertEquals("Bogor, Jawa Barat", text(activity, R.id.tvSheetLocation));
        assertEquals("No. K-01", text(activity, R.id.tvSheetCode));
        // The area uses a dot as the thousands separator, so 1500 becomes 1.500 m².
        assertEquals("1.500 m²", text(activity, R.id.tvSheetArea));
        // An estimated value of 2000000000 is displayed as Rp2.00 M, with two decimals.
        assertEquals("Rp2.00 M", text(activity, R.id.tvSheetValue));

        activity.findViewById(R.id.btnSheetNavigate).performClick();
        Intent navigate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        // The geo URI carries the raw coordinates and a label with the parcel name, its space
        // encoded as +.
        assertEquals("geo:-6.7,106.9?q=-6.7,106.9(Kebun+Cisarua)", navigate.getData().toString());
        activity.findViewById(R.id.btnSheetUkur).performClick();
        assertEquals(UkurBidangActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnSheetDetail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssetDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the parcel id under the ad_asset_id extra.
        assertEquals(1, detail.getIntExtra("ad_asset_id", 0));
        activity.findViewById(R.id.btnSheetFullMap).performClick();
        // Full map flies to the parcel at zoom 17 and hides the sheet. The next idle lets the
        // sheet settle at STATE_HIDDEN.
        assertEquals("flyTo(-6.7000000,106.9000000,17)", page.getLastEvaluatedJavascript());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());

        // A list row opens the same sheet and flies a little less close.
        list.getChildAt(1).performClick();
        assertEquals("Ruko Margonda", text(activity, R.id.tvSheetName));
        // Row 1 is the second parcel. A row tap flies to zoom 16 instead of 17.
        assertEquals("flyTo(-6.3700000,106.8300000,16)", page.getLastEvaluatedJavascript());

        // Chips and search narrow the list and the map together.
        activity.findViewById(R.id.chipShm).performClick();
        // The SHM chip keeps parcels 1 and 3. The subtitle updates at once, while the list is
        // waited for.
        assertEquals("2 bidang ditampilkan", text(activity, R.id.tvSubtitle));
        TestSupport.waitFor(() -> names(list).equals(List.of("Kebun Cisarua", "Sawah Subang")));
        ((EditText) activity.findViewById(R.id.etSearch)).setText(" SUBANG ");
        TestSupport.waitFor(() -> names(list).equals(List.of("Sawah Subang")));
        assertEquals("updateAssets([{\"id\":3,\"color\":\"#4CAF82\",\"poly\":[]}])", page.getLastEvaluatedJavascript());
        // With the search still applied, the Sengketa chip leaves parcel 3 and the Aktif chip
        // leaves none.
        activity.findViewById(R.id.chipSengketa).performClick();
        assertEquals("1 bidang ditampilkan", text(activity, R.id.tvSubtitle));
        activity.findViewById(R.id.chipAktif).performClick();
        assertEquals("0 bidang ditampilkan", text(activity, R.id.tvSubtitle));
    }

    private static String text(PetaAsetActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Expects every child to be a parcel row with a tvName view.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }
}
