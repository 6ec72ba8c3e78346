/*
 * Opens the home screen against a MockWebServer that serves home.php and asset-history.php and
 * answers 404 to anything else. It then checks how the summary numbers are formatted, that only
 * three of four asset cards are shown, the recent history rows and the registered count. It also
 * checks that a card whose status is JSON null is reset to the default colour. Last, it checks
 * that tapping a card and the history link start the detail and history screens.
 */
package com.selvavio.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.ui.assetdetail.AssetDetailActivity;
import com.selvavio.app.ui.historyaset.HistoryAsetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Home shows the summary, three of the asset cards, recent history and the registered count; a card and "riwayat" open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Assigned in the test and shut down after it.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsDashboardAndOpensDetailAndHistory() throws Exception {
        TestSupport.signIn();
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                if (r.getPath().equals("/api/v1/home.php")) {
                    StringBuilder assets = new StringBuilder();
                    // Four assets with ids 41 to 44 and codes K-01 to K-04; the third (index 2)
                    // gets a JSON null status name and colour.
                    String[] names = {"Kebun Cisarua", "Ruko Margonda", "Sawah Subang", "Kavling Sentul"};
                    for (int i = 0; i < names.length; i++) {
                        assets.append(i == 0 ? "" : ",").append("{\"id\":").append(41 + i).append(",\"name\":\"")
                                .append(names[i]).append(i == 2 ? "\",\"status_name\":null,\"status_color\":null,"
                                        : "\",\"status_name\":\"Aktif\",\"status_color\":\"#2E7D32\",")
                                .append("\"certificate_type\":\"SHM\",\"code\":\"K-0").append(i + 1)
                                .append("\",\"area_size\":1500,\"area_unit\":\"m2\",\"estimated_value\":600000000,"
                                        + "\"city\":\"Bogor\",\"province\":\"Jawa Barat\",\"cover_photo_url\":null}");
                    }
                    // total_value 2500000000 must show as "Rp2.50 M" and total_area_m2 12500 as
                    // "12.500 m²"; the second map point has null coordinates and a null
                    // status_color.
                    return TestSupport.json("{\"success\":true,\"summary\":{\"total_value\":2500000000,"
                            + "\"total_assets\":4,\"total_area_m2\":12500,\"total_documents\":7},\"assets\":[" + assets + "],"
                            + "\"map_points\":[{\"id\":41,\"name\":\"Kebun Cisarua\",\"certificate_type\":\"SHM\","
                            + "\"latitude\":-6.7,\"longitude\":106.9,\"boundary_geojson\":null},"
                            + "{\"id\":42,\"name\":\"Ruko Margonda\",\"status_color\":null,\"latitude\":null,\"longitude\":null}],"
                            + "\"map_config\":{\"provider\":\"leaflet\",\"google_maps_key\":\"\"}}");
                }
                // Two history rows in different date groups, both for asset 42 and with no before
                // or after values.
                if (r.getPath().equals("/api/v1/asset-history.php")) {
                    return TestSupport.json("{\"success\":true,\"meta\":{\"total\":2,\"this_month\":2,\"assets_affected\":1},"
                            + "\"histories\":[{\"id\":9,\"asset_id\":42,\"asset_name\":\"Ruko Margonda\",\"asset_code\":\"K-02\","
                            + "\"type\":\"balik\",\"title\":\"Balik nama\",\"changed_at\":\"2025-03-09 08:00:00\","
                            + "\"time_only\":\"08:00\",\"date_group\":\"Hari ini\"},{\"id\":8,\"asset_id\":42,"
                            + "\"asset_name\":\"Ruko Margonda\",\"asset_code\":\"K-02\",\"type\":\"njop\",\"title\":\"NJOP naik\","
                            + "\"changed_at\":\"2025-03-01 10:00:00\",\"time_only\":\"10:00\",\"date_group\":\"1 Maret\"}]}");
                }
                // Any other path gets a 404, so an unexpected request fails visibly.
                return new MockResponse().setResponseCode(404);
            }
        });

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rvAssets = activity.findViewById(R.id.rvAssets);
        RecyclerView rvHistory = activity.findViewById(R.id.rvFileStatus);
        // Both lists fill from separate replies, so the test waits for both before checking
        // either.
        TestSupport.waitFor(() -> rvAssets.getChildCount() > 0 && rvHistory.getChildCount() > 0);

        assertEquals("Rp2.50 M", text(activity, R.id.tvTotalValue));
        assertEquals("4", text(activity, R.id.tvStatBidangValue));
        assertEquals("12.500 m²", text(activity, R.id.tvStatLuasValue));
        assertEquals("7", text(activity, R.id.tvStatBerkasValue));
        // The reply carries four assets, but only three cards are shown.
        assertEquals(3, rvAssets.getChildCount());
        assertEquals("Kebun Cisarua", ((TextView) rvAssets.getChildAt(0).findViewById(R.id.tvAssetName)).getText().toString());
        // Code and area are joined, and area_size 1500 is formatted with a dot thousands
        // separator: "No. K-01 · 1.500 m²".
        assertEquals("No. K-01 · 1.500 m²", ((TextView) rvAssets.getChildAt(0).findViewById(R.id.tvCodeAndArea)).getText().toString());
        assertEquals(2, rvHistory.getChildCount());
        assertEquals("Balik nama", ((TextView) rvHistory.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Ruko Margonda · K-02", ((TextView) rvHistory.getChildAt(0).findViewById(R.id.tvSubtitle)).getText().toString());
        // Shows 2 while the summary's total_assets is 4.
        assertEquals("2 bidang terdaftar", text(activity, R.id.tvRegisteredCount));

        // A JSON null status shows "-" in the default colour, also on a card that showed a colour before.
        assertEquals("-", ((TextView) rvAssets.getChildAt(2).findViewById(R.id.tvStatus)).getText().toString());
        // A holder is bound first to position 0, which has a status colour, and then to position
        // 2, whose status is null; this shows that binding resets the colour on a reused card.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> cards = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rvAssets.getAdapter();
        RecyclerView.ViewHolder card = cards.createViewHolder(rvAssets, 0);
        cards.bindViewHolder(card, 0);
        cards.bindViewHolder(card, 2);
        assertEquals(activity.getColor(R.color.text_primary),
                ((TextView) card.itemView.findViewById(R.id.tvStatus)).getCurrentTextColor());
        // The mini map draws a point whose status colour is JSON null in the fallback colour.
        WebView map = activity.findViewById(R.id.webViewHomeMap);
        // The page-finished callback is fired by hand, and the looper is idled so that script
        // posted from it runs before the check.
        shadowOf(map).getWebViewClient().onPageFinished(map, "https://unpkg.com");
        shadowOf(Looper.getMainLooper()).idle();
        // The null status colour and null boundary come out as the fallback colour and an empty
        // polygon list.
        assertTrue(shadowOf(map).getLastEvaluatedJavascript().contains("{\"color\":\"#2E5C46\",\"poly\":[]}"));

        // The second card is asset 42, so the detail intent must match one built for id 42 with
        // that name.
        rvAssets.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        Intent expected = AssetDetailActivity.newIntent(activity, 42, "Ruko Margonda");
        assertEquals(expected.getComponent(), detail.getComponent());
        // Extras are compared as strings because Bundle has no value equality.
        assertEquals(expected.getExtras().toString(), detail.getExtras().toString());

        // The history link must start HistoryAsetActivity.
        activity.findViewById(R.id.tvFileStatusHistory).performClick();
        assertEquals(HistoryAsetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
