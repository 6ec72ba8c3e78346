/*
 * Tests the asset list screen against a MockWebServer whose dispatcher imitates the server.
 * Requests to web-bridge.php get a session answer, and every other path is treated as
 * assets/list.php and answered from the ASSETS table. The first test clicks chips and the area
 * sort, types a search, and after each step checks two things: the request path taken from the
 * server and the rows rendered in the RecyclerView. The second test installs the PrintRecorders
 * shadows, prints one row and checks the bridge call, the cookie it sets, the URL the print
 * WebView loads and the print job that follows.
 */
package com.selvavio.app.ui.assetlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.print.PrintAttributes;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.PrintRecorders.RecordingPrintManager;
import com.selvavio.app.PrintRecorders.RecordingWebView;
import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.network.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Chips, sort and search change the query and the rows; printing a row loads its print page with the bridge cookie. */
@RunWith(RobolectricTestRunner.class)
public class AssetListActivityTest {
    // name, certificate, value, area, newest first
    private static final Object[][] ASSETS = {
            {"Kebun Cisarua", "SHM", 2_000_000_000L, 1500},
            {"Ruko Margonda", "HGB", 5_000_000_000L, 200},
            {"Sawah Subang", "SHM", 300_000_000L, 20000}};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn();
        server = TestSupport.startServer();
        // The dispatcher answers each request as it arrives, so no responses need queueing. The
        // list path is matched only by elimination.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                if (r.getPath().equals("/api/v1/web-bridge.php")) {
                    // The bridge answer points at ApiConfig.WEB_BASE_URL so the cookie is stored
                    // for that host. PHPSESSID and web-77 together form the "PHPSESSID=web-77"
                    // cookie checked later.
                    return TestSupport.json("{\"success\":true,\"session_name\":\"PHPSESSID\",\"session_id\":\"web-77\","
                            + "\"base_url\":\"" + ApiConfig.WEB_BASE_URL + "\"}");
                }
                return list(r.getRequestUrl());
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** assets/list.php as the server answers it: filter by cert and q, sort, count and total. */
    private static MockResponse list(HttpUrl url) {
        // Indices into ASSETS that pass the filters. They start in table order, which stands for
        // newest first.
        List<Integer> shown = new ArrayList<>();
        String cert = url.queryParameter("cert"), q = url.queryParameter("q");
        // Totals are summed over the whole table before the filters apply, so the meta block
        // always covers all three assets. Value is 2,000,000,000 + 5,000,000,000 + 300,000,000 =
        // 7,300,000,000, and area is 1500 + 200 + 20000 = 21700.
        long value = 0, area = 0;
        for (int i = 0; i < ASSETS.length; i++) {
            value += (long) ASSETS[i][2];
            area += (int) ASSETS[i][3];
            // cert matches case-insensitively; when the parameter is absent, every row is kept.
            if (cert != null && !cert.equalsIgnoreCase((String) ASSETS[i][1])) continue;
            // q is a case-insensitive substring of the name, so "kebun" matches "Kebun Cisarua".
            if (q != null && !((String) ASSETS[i][0]).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) continue;
            shown.add(i);
        }
        // Sorting by the negated value gives descending order. Any other sort value, such as
        // newest, leaves table order.
        if ("value_desc".equals(url.queryParameter("sort"))) shown.sort(Comparator.comparingLong(i -> -(long) ASSETS[i][2]));
        // With cert=SHM the shown indices are 0 and 2, and area_desc puts Sawah Subang (20000)
        // before Kebun Cisarua (1500).
        if ("area_desc".equals(url.queryParameter("sort"))) shown.sort(Comparator.comparingInt(i -> -(int) ASSETS[i][3]));
        StringBuilder rows = new StringBuilder();
        for (int i : shown) {
            // Row ids are 41 plus the index, so Ruko Margonda at index 1 is asset 42, the id the
            // print test expects in its URL. The day in updated_at is 9 minus the index, so later
            // rows are older.
            rows.append(rows.length() == 0 ? "" : ",").append("{\"id\":").append(41 + i).append(",\"name\":\"")
                    .append(ASSETS[i][0]).append("\",\"status_name\":\"Aktif\",\"status_color\":\"#2E7D32\","
                            + "\"certificate_type\":\"").append(ASSETS[i][1]).append("\",\"code\":null,\"area_size\":")
                    .append(ASSETS[i][3]).append(",\"area_unit\":\"m2\",\"estimated_value\":").append(ASSETS[i][2])
                    .append(",\"city\":\"Bogor\",\"province\":null,\"cover_photo_url\":null,\"updated_at\":\"2025-03-0")
                    .append(9 - i).append(" 08:00:00\"}");
        }
        // shown_count is the filtered count, and the subtitle renders it against total_assets,
        // e.g. "2 dari 3" after the SHM chip.
        return TestSupport.json("{\"success\":true,\"meta\":{\"total_assets\":" + ASSETS.length + ",\"total_value\":" + value
                + ",\"total_area_m2\":" + area + ",\"shown_count\":" + shown.size() + "},\"assets\":[" + rows + "]}");
    }

    @Test
    public void chipsSortAndSearchChangeQueryAndRows() throws Exception {
        AssetListActivity activity = Robolectric.buildActivity(AssetListActivity.class,
                AssetListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvAssets);
        // Three rows means the first list response has been rendered.
        TestSupport.waitFor(() -> names(rv).size() == 3);
        // The first load asks only for the default newest sort.
        assertEquals("/api/v1/assets/list.php?sort=newest", nextPath());
        assertEquals("3 dari 3 bidang", text(activity, R.id.tvSubtitle));
        // The 7,300,000,000 total renders as "Rp7.30 M". The 21700 area renders as "21.700 m²",
        // with a dot as thousands separator.
        assertEquals("Rp7.30 M", text(activity, R.id.tvTotalNilai));
        assertEquals("21.700 m²", text(activity, R.id.tvTotalLuas));
        assertEquals("3", text(activity, R.id.tvTotalBidang));
        assertEquals("Rp2.00 M", ((TextView) rv.getChildAt(0).findViewById(R.id.tvValue)).getText().toString());
        assertEquals("09 Mar 2025", ((TextView) rv.getChildAt(0).findViewById(R.id.tvDate)).getText().toString());

        // Each chip or sort click sends its request at once, so the path can be taken before
        // waiting for the rows.
        activity.findViewById(R.id.chipShm).performClick();
        assertEquals("/api/v1/assets/list.php?sort=newest&cert=SHM", nextPath());
        TestSupport.waitFor(() -> names(rv).equals(List.of("Kebun Cisarua", "Sawah Subang")));
        assertEquals("2 dari 3 bidang", text(activity, R.id.tvSubtitle));

        activity.findViewById(R.id.btnSortArea).performClick();
        // Changing the sort keeps the cert filter already chosen.
        assertEquals("/api/v1/assets/list.php?sort=area_desc&cert=SHM", nextPath());
        TestSupport.waitFor(() -> names(rv).equals(List.of("Sawah Subang", "Kebun Cisarua")));

        ((EditText) activity.findViewById(R.id.etSearch)).setText("  kebun ");
        // The search request is expected only after the main looper has advanced 400 ms. The text
        // is trimmed, so "  kebun " becomes q=kebun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("/api/v1/assets/list.php?sort=area_desc&cert=SHM&q=kebun", nextPath());
        TestSupport.waitFor(() -> names(rv).equals(List.of("Kebun Cisarua")));

        // Switching to HGB keeps the search, and no HGB asset matches it.
        activity.findViewById(R.id.chipHgb).performClick();
        assertEquals("/api/v1/assets/list.php?sort=area_desc&cert=HGB&q=kebun", nextPath());
        TestSupport.waitFor(() -> activity.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        // An empty result hides the list instead of showing zero rows, which is why names() checks
        // visibility.
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals("0 dari 3 bidang", text(activity, R.id.tvSubtitle));
    }

    /**
     * Robolectric has no shadow of PrintManager, and the print WebView is never attached anywhere: the
     * PrintRecorders shadows record the WebView that loads a URL and the PrintManager.print call.
     */
    @Test
    @Config(shadows = {RecordingWebView.class, RecordingPrintManager.class})
    public void printLoadsThePrintPageWithTheBridgeCookieAndPrints() throws Exception {
        RecordingWebView.last = null; // the recorders are shared with AssetPrintTest
        RecordingPrintManager.jobName = null;
        AssetListActivity activity = Robolectric.buildActivity(AssetListActivity.class,
                AssetListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvAssets);
        TestSupport.waitFor(() -> names(rv).size() == 3);
        // Consumes the initial list request, so the next takeRequest returns the bridge call.
        nextPath();

        // Row 1 in newest order is Ruko Margonda, id 42.
        rv.getChildAt(1).findViewById(R.id.btnPrintItem).performClick();
        // The recorder captures the WebView that loads the print URL, and that load happens only
        // after the bridge answer has been handled.
        TestSupport.waitFor(() -> RecordingWebView.last != null);
        RecordedRequest bridge = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /api/v1/web-bridge.php", bridge.getMethod() + " " + bridge.getPath());
        assertEquals("Bearer tok-123", bridge.getHeader("Authorization"));
        // The bridge's session name and id are stored as a cookie for the web base URL before the
        // page loads.
        assertEquals("PHPSESSID=web-77", CookieManager.getInstance().getCookie(ApiConfig.WEB_BASE_URL));
        WebView wv = RecordingWebView.last;
        String url = ApiConfig.WEB_BASE_URL + "/dashboard/assets/print.php?id=42&embed=1";
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        assertEquals("Menyiapkan cetak…", ShadowToast.getTextOfLatestToast());

        // The recorded WebView never really loads, so the page-finished callback is invoked by
        // hand to trigger printing.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, url);
        // The job name carries the name of the clicked row's asset.
        assertEquals("Detail Aset — Ruko Margonda", RecordingPrintManager.jobName);
        assertEquals(PrintAttributes.MediaSize.ISO_A4, RecordingPrintManager.attributes.getMediaSize());
    }

    /**
     * takeRequest returns null when no request arrives within 5 seconds, and getPath then throws,
     * failing the test.
     */
    private String nextPath() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS).getPath();
    }

    private static String text(AssetListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the asset names of the attached rows in layout order. While the RecyclerView is not
     * visible it returns an empty list, so a wait for an expected list also waits for the list to
     * be shown.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        if (rv.getVisibility() != View.VISIBLE) return names;
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvAssetName)).getText().toString());
        }
        return names;
    }
}
