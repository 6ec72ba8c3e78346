/*
 * Tests the Berkas screen against a dispatcher that answers paths under /files/ with a small PDF
 * body and every other path with a fixed list of three documents, one of them a JPEG. Requests
 * taken from the server in turn check the list fetch and the download, while Robolectric's
 * recorded intents check the preview and asset screens that the card taps start. The test signs in
 * and starts the server itself instead of in a setup method.
 */
package com.selvavio.app.ui.berkas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Only PDFs are listed; preview, download and open the asset. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone screen, tall enough for every card
public class BerkasActivityTest {
    /**
     * doc() reads this field, so the server must be started before the dispatcher builds any
     * response.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsOnlyPdfsAndPreviewsDownloadsAndOpensTheAsset() throws Exception {
        TestSupport.signIn();
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // The download body; only its arrival matters, not its content.
                if (r.getPath().startsWith("/files/")) return new MockResponse().setBody("%PDF-1.4");
                // The list ignores query parameters. The summary total is 3 while only two
                // documents are PDFs, so the total and the shown count differ.
                return TestSupport.json("{\"success\":true,\"summary\":{\"total\":3,\"active_count\":2,"
                        + "\"needs_action_count\":1},\"documents\":["
                        + doc(21, "SHM", "shm.pdf", "\"shm-kebun.pdf\"", 5, "Kebun Durian") + ","
                        + doc(22, "PBB", "pbb.jpg", "\"pbb-2024.jpg\"", 6, "Rumah Depok") + ","
                        + doc(23, "AJB", "ajb.pdf", "null", 7, "Ruko Cibubur") + "]}");
            }
        });
        BerkasActivity activity = Robolectric.buildActivity(BerkasActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvBerkas);
        // Only the two PDFs are listed; document 23 has no original filename and shows as
        // "Dokumen".
        TestSupport.waitFor(() -> filenames(rv).equals(List.of("shm-kebun.pdf", "Dokumen")));
        assertEquals("/api/v1/documents.php", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvTotalDok)).getText().toString());
        // The shown count follows the filtered list, two of the three documents, while the total
        // comes from the summary.
        assertEquals("2 berkas", ((TextView) activity.findViewById(R.id.tvShown)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.btnPreview).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the file URL the server sent, the display name as its title, and the
        // PDF flag.
        assertEquals(server.url("/files/shm.pdf").toString(), preview.getStringExtra(DocumentPreviewActivity.EXTRA_FILE_URL));
        assertEquals("shm-kebun.pdf", preview.getStringExtra(DocumentPreviewActivity.EXTRA_TITLE));
        assertTrue(preview.getBooleanExtra(DocumentPreviewActivity.EXTRA_IS_PDF, false));

        // Tapping the asset name opens that document's asset: id 5 for document 21.
        rv.getChildAt(0).findViewById(R.id.tvAssetName).performClick();
        Intent asset = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssetDetailActivity.class.getName(), asset.getComponent().getClassName());
        assertEquals(5, asset.getIntExtra("ad_asset_id", 0));

        // No original name: the toast and the saved file use the fallback name.
        rv.getChildAt(1).findViewById(R.id.btnDownload).performClick();
        // For document 23 the download name falls back to berkas_ plus the id, not the "Dokumen"
        // label shown on the card.
        assertEquals("Mengunduh berkas_23.pdf…", ShadowToast.getTextOfLatestToast());
        // The download request goes out right after the click, so it is the next recorded request.
        assertEquals("/files/ajb.pdf", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The saved toast appears only after the body has been fetched and written, hence the
        // wait.
        TestSupport.waitFor(() -> "Tersimpan di Downloads: berkas_23.pdf".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * name goes into the JSON as raw text, so callers pass it already quoted or as null. is_pdf
     * follows the file extension, so only .pdf files count as PDFs.
     */
    private String doc(int id, String type, String file, String name, int assetId, String assetName) {
        return "{\"id\":" + id + ",\"document_type\":\"" + type + "\",\"file_url\":\"" + server.url("/files/" + file)
                + "\",\"is_pdf\":" + file.endsWith(".pdf") + ",\"original_filename\":" + name
                + ",\"file_size_kb\":240,\"uploaded_at\":\"2025-03-01 09:00:00\",\"asset_id\":" + assetId
                + ",\"asset_name\":\"" + assetName + "\",\"asset_code\":null,\"certificate_type\":\"" + type
                + "\",\"status_name\":\"Aktif\",\"status_slug\":\"aktif\",\"status_color\":\"#4CAF82\"}";
    }

    /**
     * Reads each attached card's filename label in layout order.
     */
    private static List<String> filenames(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvFilename)).getText().toString());
        }
        return names;
    }
}
