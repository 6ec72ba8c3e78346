/*
 * Tests the search screen against a dispatcher with two kinds of answer. The explore path gets
 * categories; every other path gets results filtered by the scope query parameter, and
 * documents-scope replies are delayed one second. The test checks the one-letter hint and a
 * category tap that fills the field and searches all scopes after the debounce. It also checks
 * scope chips that resend the query, a slow reply that must not overwrite newer results, and
 * popular and recent chips that fill the field. Search history is cleared first, so the first
 * recent chip is this run's query.
 */
package com.selvavio.app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.util.SearchHistoryManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A tapped category searches after the debounce in the chosen scope; one letter only hints. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void searchesInScopeShowsSectionsAndSuggestionsFillTheField() throws Exception {
        TestSupport.signIn();
        SearchHistoryManager.getInstance(RuntimeEnvironment.getApplication()).clearHistory();
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // Any path ending in explore.php gets a single category, Sawah; all other paths
                // are treated as searches.
                if (r.getPath().endsWith("explore.php")) {
                    return TestSupport.json("{\"success\":true,\"categories\":[{\"id\":1,\"name\":\"Sawah\","
                            + "\"slug\":\"sawah\",\"icon\":null,\"asset_count\":2}]}");
                }
                String scope = r.getRequestUrl().queryParameter("scope");
                // Scope all returns assets, documents and locations. Scopes assets and documents
                // return only their own section, and locations appear only under all.
                boolean all = "all".equals(scope);
                boolean docs = all || "documents".equals(scope);
                return TestSupport.json("{\"success\":true,\"assets\":[" + (all || "assets".equals(scope)
                        ? "{\"id\":5,\"name\":\"Sawah Cianjur\",\"code\":\"AST-005\",\"certificate_type\":\"SHM\","
                        + "\"type_name\":\"Sawah\",\"status_name\":\"Aktif\",\"status_color\":\"#2E7D32\","
                        + "\"city\":\"Cianjur\",\"province\":\"Jawa Barat\"}" : "")
                        + "],\"documents\":[" + (docs ? "{\"id\":9,\"document_type\":\"SHM\",\"original_filename\":"
                        + "\"shm_sawah.pdf\",\"asset_id\":5,\"asset_name\":\"Sawah Cianjur\"}" : "")
                        + "],\"locations\":[" + (all ? "{\"city\":\"Cianjur\",\"province\":\"Jawa Barat\","
                        + "\"asset_count\":1}" : "") + "]}").setBodyDelay("documents".equals(scope) ? 1 : 0, TimeUnit.SECONDS);
            }
        });
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText etSearch = activity.findViewById(R.id.etSearch);
        RecyclerView rvExplore = activity.findViewById(R.id.rvExplore);
        // Waits for the single category row before taking its request.
        TestSupport.waitFor(() -> rvExplore.getChildCount() == 1);
        assertEquals("/api/v1/explore.php", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        etSearch.setText("s");
        // 400 ms of looper time passes the debounce. With one letter the hint shows, and no search
        // is sent, because the next request taken is the category search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvMinCharsHint).getVisibility());

        // Tapping the category writes its name into the field. After the debounce, a search goes
        // out with scope all.
        rvExplore.getChildAt(0).performClick();
        assertEquals("Sawah", etSearch.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("/api/v1/search.php?q=Sawah&scope=all", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Location results appear only for scope all, so their visibility shows the all-scope
        // reply has been applied.
        TestSupport.waitFor(() -> activity.findViewById(R.id.rvLocationResults).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tvMinCharsHint).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvAssetResults).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvDocumentResults).getVisibility());
        assertEquals("Cianjur, Jawa Barat", firstTitle(activity.findViewById(R.id.rvLocationResults)));

        // No looper time passes before the request is taken, so the chip's search does not wait
        // for the debounce.
        activity.findViewById(R.id.chipFilterAssets).performClick();
        assertEquals("/api/v1/search.php?q=Sawah&scope=assets", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        TestSupport.waitFor(() -> activity.findViewById(R.id.rvAssetResults).getVisibility() == View.VISIBLE);
        assertEquals("Sawah Cianjur", firstTitle(activity.findViewById(R.id.rvAssetResults)));
        assertEquals(View.GONE, activity.findViewById(R.id.rvDocumentResults).getVisibility());

        // A slow reply to the scope chosen before arrives last and does not replace the newer results.
        activity.findViewById(R.id.chipFilterDocuments).performClick();
        activity.findViewById(R.id.chipFilterAssets).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.rvAssetResults).getVisibility() == View.VISIBLE);
        // Waiting 1.5 s of wall-clock time outlasts the one-second delay on the documents reply,
        // so that reply has arrived before the check.
        long late = System.currentTimeMillis() + 1_500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > late);
        // Documents stay hidden, which shows the late documents-scope reply was not applied.
        assertEquals(View.GONE, activity.findViewById(R.id.rvDocumentResults).getVisibility());

        etSearch.setText("");
        ChipGroup popular = activity.findViewById(R.id.chipGroupPopular);
        // The third popular chip writes its label into the field.
        popular.getChildAt(2).performClick();
        assertEquals("Pajak tanah", etSearch.getText().toString());
        ((ChipGroup) activity.findViewById(R.id.chipGroupRecent)).getChildAt(0).performClick();
        assertEquals("Sawah", etSearch.getText().toString());
    }

    /**
     * Waits for at least one row, then reads its tvTitle; the result lists checked here all use
     * that view id.
     */
    private static String firstTitle(RecyclerView rv) {
        TestSupport.waitFor(() -> rv.getChildCount() > 0);
        return ((TextView) rv.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString();
    }
}
