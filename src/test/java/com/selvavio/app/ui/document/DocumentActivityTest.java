/*
 * Tests the document list screen against a dispatcher that filters the DOCS table the way the
 * server would, by type and by search text, and answers /files/ paths with a small PDF body. The
 * single test walks through a type chip, a download, a search, the "all" chip and the card
 * buttons. After each action it checks the query path taken from the server and the titles shown.
 * The summary block is fixed, so the stats stay 3, 2 and 1 whatever the filters.
 */
package com.selvavio.app.ui.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.ui.assetdetail.AssetDetailActivity;
import com.selvavio.app.ui.preview.DocumentPreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Type chips and search change the query; stats; preview, download and open-asset buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone screen, tall enough for all three cards
public class DocumentActivityTest {
    // id, document_type, file, original_filename, asset_id, asset_name, status_name
    private static final String[][] DOCS = {
            {"11", "SHM", "shm.pdf", null, "5", "Kebun Durian", "Aktif"},
            {"12", "PBB", "pbb.jpg", "pbb-2024.jpg", "6", "Rumah Depok", "Aktif"},
            {"13", "HGB", "hgb.pdf", "hgb-ruko.pdf", "7", "Ruko Cibubur", null}};
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void chipsAndSearchQueryStatsAndCardButtons() throws Exception {
        TestSupport.signIn();
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                if (r.getPath().startsWith("/files/")) return new MockResponse().setBody("%PDF-1.4");
                // As the server: type matches the document type, q matches the name or the asset.
                String q = r.getRequestUrl().queryParameter("q"), type = r.getRequestUrl().queryParameter("type");
                StringBuilder list = new StringBuilder();
                for (String[] d : DOCS) {
                    // type matches document_type case-insensitively. q is matched against the
                    // original filename joined with the asset name, so "ruko" finds document 13
                    // through "hgb-ruko.pdf Ruko Cibubur".
                    if ((type == null || type.equalsIgnoreCase(d[1]))
                            && (q == null || (d[3] + " " + d[5]).toLowerCase().contains(q.toLowerCase()))) {
                        list.append(list.length() == 0 ? "" : ",").append(json(d));
                    }
                }
                // The summary is fixed, so filtering never changes the stat counters.
                return TestSupport.json("{\"success\":true,\"summary\":{\"total\":3,\"active_count\":2,"
                        + "\"needs_action_count\":1},\"documents\":[" + list + "]}");
            }
        });
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvDocuments);
        // Three titles means the first, unfiltered response has been rendered.
        TestSupport.waitFor(() -> titles(rv).size() == 3);
        assertEquals("/api/v1/documents.php", takePath());
        // Reads the three stat views as one string and checks them against the fixed summary.
        assertEquals("3 2 1", text(activity, R.id.tvStatTotal) + " " + text(activity, R.id.tvStatActive)
                + " " + text(activity, R.id.tvStatNeedsAction));

        activity.findViewById(R.id.chipTypeShm).performClick();
        // The chip's request goes out on click, before the rows update.
        assertEquals("/api/v1/documents.php?type=SHM", takePath());
        // Document 11 has no original filename, so its title falls back to its type.
        TestSupport.waitFor(() -> titles(rv).equals(List.of("SHM")));
        // No original name: saved as type + extension.
        rv.getChildAt(0).findViewById(R.id.btnDownload).performClick();
        assertEquals("/files/shm.pdf", takePath());
        // The saved toast follows the body fetch, hence the wait.
        TestSupport.waitFor(() -> "Tersimpan di Downloads: SHM.pdf".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.etSearch)).setText("ruko");
        // The search request is expected only after the main looper has advanced 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The search keeps the SHM filter, and q comes before type in the query. The one SHM
        // document belongs to Kebun Durian, so nothing matches "ruko".
        assertEquals("/api/v1/documents.php?q=ruko&type=SHM", takePath());
        TestSupport.waitFor(() -> activity.findViewById(R.id.tvEmptyState).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.chipTypeAll).performClick();
        // Choosing all drops the type parameter and keeps the search.
        assertEquals("/api/v1/documents.php?q=ruko", takePath());
        TestSupport.waitFor(() -> titles(rv).equals(List.of("hgb-ruko.pdf")));

        // Held in a local so both button taps act on the same card.
        View card = rv.getChildAt(0);
        card.findViewById(R.id.btnPreview).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(server.url("/files/hgb.pdf").toString(), preview.getStringExtra(DocumentPreviewActivity.EXTRA_FILE_URL));
        // The title is the original filename, which document 13 has.
        assertEquals("hgb-ruko.pdf", preview.getStringExtra(DocumentPreviewActivity.EXTRA_TITLE));
        assertTrue(preview.getBooleanExtra(DocumentPreviewActivity.EXTRA_IS_PDF, false));

        card.findViewById(R.id.btnViewAsset).performClick();
        Intent asset = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssetDetailActivity.class.getName(), asset.getComponent().getClassName());
        // The asset button opens asset 7, the asset of document 13.
        assertEquals(7, asset.getIntExtra("ad_asset_id", 0));
    }

    /**
     * Builds one document's JSON from a DOCS row. certificate_type is always SHM and the status
     * slug and colour are null, so only the document_type column drives the type filter. is_pdf
     * follows the file extension.
     */
    private String json(String[] d) {
        return "{\"id\":" + d[0] + ",\"document_type\":\"" + d[1] + "\",\"file_url\":\"" + server.url("/files/" + d[2])
                + "\",\"is_pdf\":" + d[2].endsWith(".pdf") + ",\"original_filename\":" + quoted(d[3])
                + ",\"file_size_kb\":240,\"uploaded_at\":\"2025-03-01 09:00:00\",\"asset_id\":" + d[4]
                + ",\"asset_name\":\"" + d[5] + "\",\"asset_code\":null,\"certificate_type\":\"SHM\",\"status_name\":"
                + quoted(d[6]) + ",\"status_slug\":null,\"status_color\":null}";
    }

    /**
     * Turns a Java null into the JSON literal null; any other text is wrapped in quotes without
     * escaping.
     */
    private static String quoted(String s) {
        return s == null ? "null" : "\"" + s + "\"";
    }

    /**
     * takeRequest returns null when no request arrives within 5 seconds, and getPath then throws,
     * failing the test.
     */
    private String takePath() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS).getPath();
    }

    private static String text(DocumentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the title of each attached card in layout order, or an empty list while the
     * RecyclerView is not visible.
     */
    private static List<String> titles(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        if (rv.getVisibility() != View.VISIBLE) return titles;
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }
}
