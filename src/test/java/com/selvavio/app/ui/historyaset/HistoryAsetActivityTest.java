/*
 * Runs the asset history screen against a MockWebServer whose dispatcher rebuilds the reply from
 * the HISTORIES table on each request, so the screen's query parameters decide which rows come
 * back. The test loads the unfiltered list, taps the "ukur" chip, goes back to the all chip, then
 * types two searches. After each step it reads the next request path from the server and waits
 * until the RecyclerView holds the expected date headers and cards. The server field is assigned
 * inside the test and shut down in tearDown.
 */
package com.selvavio.app.ui.historyaset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Chips and search change the query; rows come grouped by date with before, after and delta. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAsetActivityTest {
    // asset id, asset name, type, title, date group, time, before, after, delta, delta positive
    private static final Object[][] HISTORIES = {
            {42, "Kebun Cisarua", "njop", "NJOP diperbarui", "Hari ini", "09:15", "Rp1,2 M", "Rp1,5 M", "+25%", true},
            {43, "Ruko Margonda", "balik", "Balik nama", "Hari ini", "08:00", null, null, null, true},
            {42, "Kebun Cisarua", "ukur", "Ukur ulang", "Kemarin", "16:30", "1.500 m²", "1.450 m²", "-50 m²", false}};
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** asset-history.php as the server answers it: filter by type and q, count what is left. */
    private static MockResponse history(HttpUrl url) {
        // A missing parameter means no filter on that field; q is matched case-insensitively
        // against the asset name only, so "ruko" keeps just the Ruko Margonda row.
        String type = url.queryParameter("type"), q = url.queryParameter("q");
        StringBuilder rows = new StringBuilder();
        Set<Object> assets = new HashSet<>();
        // n counts the kept rows and is sent as both total and this_month.
        int n = 0;
        for (int i = 0; i < HISTORIES.length; i++) {
            Object[] h = HISTORIES[i];
            if (type != null && !type.equals(h[2])) continue;
            if (q != null && !((String) h[1]).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) continue;
            n++;
            // A set, so asset 42 appearing twice counts once: unfiltered, 3 rows give
            // assets_affected 2.
            assets.add(h[0]);
            // Row ids are the table index plus one (1 to 3); null before, after and delta become
            // JSON null through quoted, and changed_at is a fixed day plus the row's time.
            rows.append(rows.length() == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"asset_id\":").append(h[0])
                    .append(",\"asset_name\":\"").append(h[1]).append("\",\"asset_code\":\"K-").append(h[0])
                    .append("\",\"type\":\"").append(h[2]).append("\",\"title\":\"").append(h[3])
                    .append("\",\"changed_at\":\"2025-03-09 ").append(h[5]).append(":00\",\"time_only\":\"").append(h[5])
                    .append("\",\"date_group\":\"").append(h[4]).append("\",\"value_before\":").append(quoted(h[6]))
                    .append(",\"value_after\":").append(quoted(h[7])).append(",\"value_unit\":null,\"change_delta\":")
                    .append(quoted(h[8])).append(",\"delta_positive\":").append(h[9]).append("}");
        }
        return TestSupport.json("{\"success\":true,\"meta\":{\"total\":" + n + ",\"this_month\":" + n
                + ",\"assets_affected\":" + assets.size() + "},\"histories\":[" + rows + "]}");
    }

    /**
     * HISTORIES values hold no quote or backslash, so wrapping them in quotes without escaping
     * gives valid JSON.
     */
    private static String quoted(Object value) {
        return value == null ? "null" : "\"" + value + "\"";
    }

    @Test
    public void chipsAndSearchChangeQueryAndRowsAreGrouped() throws Exception {
        TestSupport.signIn();
        server = TestSupport.startServer();
        // Every request gets the history reply, whatever its path; the path is checked separately
        // through nextPath.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                return history(r.getRequestUrl());
            }
        });
        HistoryAsetActivity activity = Robolectric.buildActivity(HistoryAsetActivity.class,
                HistoryAsetActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View screen = activity.getWindow().getDecorView();
        RecyclerView rv = activity.findViewById(R.id.rvHistory);
        // Five children: the "Hari ini" and "Kemarin" headers plus three cards.
        TestSupport.waitFor(() -> rv.getChildCount() == 5);
        assertEquals("/api/v1/asset-history.php", nextPath());
        assertEquals("3", text(screen, R.id.tvTotal));
        assertEquals("2", text(screen, R.id.tvAssetsAffected));
        // Cards are grouped under their date_group, and each header counts its own cards: two for
        // "Hari ini", one for "Kemarin".
        assertEquals(List.of("Hari ini|2 perubahan", "NJOP diperbarui", "Balik nama", "Kemarin|1 perubahan", "Ukur ulang"),
                rows(rv));

        View njop = rv.getChildAt(1);
        assertEquals("Kebun Cisarua · K-42", text(njop, R.id.tvSubtitle));
        assertEquals("09:15", text(njop, R.id.tvTime));
        assertEquals("Rp1,2 M", text(njop, R.id.tvBefore));
        // Masking with the flag shows the before value is drawn struck through, whatever other
        // paint flags are set.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG,
                ((TextView) njop.findViewById(R.id.tvBefore)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals("Rp1,5 M", text(njop, R.id.tvAfter));
        // A positive delta is shown with an arrow prefix.
        assertEquals("↗ +25%", text(njop, R.id.tvDelta));
        View balik = rv.getChildAt(2);
        // The "balik" row has null before, after and delta, so the whole before/after row and the
        // delta are hidden.
        assertEquals(View.GONE, balik.findViewById(R.id.beforeAfterRow).getVisibility());
        assertEquals(View.GONE, balik.findViewById(R.id.tvDelta).getVisibility());

        activity.findViewById(R.id.chipUkurUlang).performClick();
        // The chip adds type=ukur, and the dispatcher then keeps only the one "Kemarin" row.
        assertEquals("/api/v1/asset-history.php?type=ukur", nextPath());
        TestSupport.waitFor(() -> rows(rv).equals(List.of("Kemarin|1 perubahan", "Ukur ulang")));
        assertEquals("1", text(screen, R.id.tvTotal));

        activity.findViewById(R.id.chipSemua).performClick();
        // Returning to the all chip drops the type parameter again.
        assertEquals("/api/v1/asset-history.php", nextPath());
        TestSupport.waitFor(() -> rows(rv).size() == 5);
        ((EditText) activity.findViewById(R.id.etSearch)).setText(" ruko ");
        // The search request is only sent once the looper clock moves 400 ms; the next path shows
        // the text " ruko " went out trimmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("/api/v1/asset-history.php?q=ruko", nextPath());
        TestSupport.waitFor(() -> rows(rv).equals(List.of("Hari ini|1 perubahan", "Balik nama")));

        ((EditText) activity.findViewById(R.id.etSearch)).setText("sentul");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("/api/v1/asset-history.php?q=sentul", nextPath());
        // No asset name contains "sentul", so the empty reply shows the empty layout and hides the
        // list.
        TestSupport.waitFor(() -> activity.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
    }

    private String nextPath() throws InterruptedException {
        // Requests are taken in the order the screen sent them, waiting up to five seconds for
        // each.
        return server.takeRequest(5, TimeUnit.SECONDS).getPath();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Headers as "date|count", cards as their title. */
    private static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        // A hidden list reads as no rows, so a wait for specific rows cannot pass on stale
        // children.
        if (rv.getVisibility() != View.VISIBLE) return rows;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Header rows are told apart from cards by having a tvDate view.
            rows.add(row.findViewById(R.id.tvDate) != null
                    ? text(row, R.id.tvDate) + "|" + text(row, R.id.tvCount) : text(row, R.id.tvTitle));
        }
        return rows;
    }
}
