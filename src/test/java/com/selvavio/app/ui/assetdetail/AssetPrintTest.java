/*
 * Opens the asset detail screen against a MockWebServer. Its dispatcher answers the web bridge
 * with a session and every other path with a minimal asset 42. openSheet then taps Print and
 * returns the print sheet. One test follows the sheet's preview into PrintPreviewWebActivity and
 * plays WebViewClient callbacks to check the error view, Retry, and the two-second delay before
 * Download prints. The other follows the sheet's own download, which loads the print page in a
 * hidden WebView and prints three seconds after it finishes. Both check the session cookie and the
 * A4 job that the shadows record.
 */
package com.selvavio.app.ui.assetdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.print.PrintAttributes;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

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

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The detail screen's print sheet. No page renders under Robolectric and it has no PrintManager
 * shadow: the test plays the WebView's onPageFinished, and the PrintRecorders shadows record the WebView that
 * loads a URL and the PrintManager.print call (job name and A4), which is as far as the PDF goes here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingWebView.class, RecordingPrintManager.class})
public class AssetPrintTest {

    // Both flows load this page: asset 42's print page with embed=1, under the web base URL that
    // the bridge reply also returns as base_url.
    private static final String PRINT_URL = ApiConfig.WEB_BASE_URL + "/dashboard/assets/print.php?id=42&embed=1";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn();
        // The recording shadows keep their results in static fields, which outlive a test. They
        // are cleared first so a job recorded by the other test cannot satisfy this one's
        // assertions.
        RecordingWebView.last = null;
        RecordingPrintManager.jobName = null;
        server = TestSupport.startServer();
        // A dispatcher instead of a queue, because the screens decide how many requests they make
        // and in what order. Every path except the bridge gets the detail reply.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                if (r.getPath().equals("/api/v1/web-bridge.php")) {
                    // The session name and id become the cookie PHPSESSID=web-77 that both tests
                    // check.
                    return TestSupport.json("{\"success\":true,\"session_name\":\"PHPSESSID\",\"session_id\":\"web-77\","
                            + "\"base_url\":\"" + ApiConfig.WEB_BASE_URL + "\"}");
                }
                return TestSupport.json("{\"success\":true,\"asset\":{\"id\":42,\"name\":\"Kebun Cisarua\"},"
                        + "\"photos\":[],\"documents\":[],\"pbb_payments\":[]}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The detail screen with its print sheet open. */
    private AssetPrintBottomSheet openSheet() {
        AssetDetailActivity detail = Robolectric.buildActivity(AssetDetailActivity.class,
                AssetDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 42, "")).setup().get();
        TextView title = detail.findViewById(R.id.tvHeaderTitle);
        // The print button is tapped only after the detail reply has been applied, so the sheet
        // gets the loaded asset's name.
        TestSupport.waitFor(() -> title.getText().toString().equals("Kebun Cisarua"));
        detail.findViewById(R.id.btnPrint).performClick();
        // The sheet is added through a fragment transaction, which runs only when the main looper
        // idles; until then the tag lookup would return null.
        shadowOf(Looper.getMainLooper()).idle();
        AssetPrintBottomSheet sheet = (AssetPrintBottomSheet) detail.getSupportFragmentManager().findFragmentByTag("asset_print");
        assertEquals("Kebun Cisarua", ((TextView) sheet.requireView().findViewById(R.id.tvAssetName)).getText().toString());
        return sheet;
    }

    @Test
    public void previewOpensThePrintPageWithTheCookieAndItsDownloadPrints() {
        AssetPrintBottomSheet sheet = openSheet();
        AssetDetailActivity detail = (AssetDetailActivity) sheet.requireActivity();
        sheet.requireView().findViewById(R.id.btnPreviewPdf).performClick();
        // Preview fetches the web session before starting the next screen, so the start appears
        // only after the bridge reply. peek leaves the intent queued for getNextStartedActivity
        // below.
        TestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("PHPSESSID=web-77", CookieManager.getInstance().getCookie(ApiConfig.WEB_BASE_URL));
        // Once the looper idles, the sheet has dismissed itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());

        Intent started = shadowOf(detail).getNextStartedActivity();
        // Built from the very intent the sheet started, so the preview gets its URL and title from
        // that intent's extras.
        PrintPreviewWebActivity preview = Robolectric.buildActivity(PrintPreviewWebActivity.class, started).setup().get();
        WebView webView = preview.findViewById(R.id.webView);
        assertEquals(PRINT_URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Kebun Cisarua", ((TextView) preview.findViewById(R.id.tvTitle)).getText().toString());

        // Download is enabled two seconds after the page has finished, and prints the page as A4.
        View download = preview.findViewById(R.id.btnDownload);
        // Download stays disabled until the page has finished.
        assertFalse(download.isEnabled());
        // A failed page keeps its error view and Download stays off, although the WebView still
        // reports the page finished; Retry loads it again.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, TestSupport.mainFrame(PRINT_URL), null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PRINT_URL);
        // Two seconds pass, which would enable Download after a good page; after the error it
        // stays off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.errorContainer).getVisibility());
        assertFalse(download.isEnabled());
        preview.findViewById(R.id.btnRetry).performClick();
        // Retry hides the error view. The clean onPageFinished played next, plus two seconds, then
        // enables Download.
        assertEquals(View.GONE, preview.findViewById(R.id.errorContainer).getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PRINT_URL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(download.isEnabled());
        download.performClick();
        // This job name joins the asset name with an em dash, while the sheet's own download below
        // uses a plain hyphen; each is matched exactly.
        assertEquals("Detail Aset — Kebun Cisarua", RecordingPrintManager.jobName);
        // The print call's attributes ask for ISO A4 paper.
        assertEquals(PrintAttributes.MediaSize.ISO_A4, RecordingPrintManager.attributes.getMediaSize());
    }

    @Test
    public void sheetDownloadLoadsTheHiddenPrintPageAndPrintsIt() {
        AssetPrintBottomSheet sheet = openSheet();
        View root = sheet.requireView();
        root.findViewById(R.id.btnDownloadPdf).performClick();
        // The recording shadow keeps the last WebView that loaded a URL. The sheet creates it only
        // after the bridge reply, so this wait covers the session fetch.
        TestSupport.waitFor(() -> RecordingWebView.last != null);
        WebView hidden = RecordingWebView.last;
        assertEquals(PRINT_URL, shadowOf(hidden).getLastLoadedUrl());
        assertEquals("PHPSESSID=web-77", CookieManager.getInstance().getCookie(ApiConfig.WEB_BASE_URL));
        // The sheet's Download button is disabled while the hidden page is being rendered.
        assertFalse(root.findViewById(R.id.btnDownloadPdf).isEnabled());

        // The page finishes, the map gets three seconds, then the page goes to the print dialog.
        shadowOf(hidden).getWebViewClient().onPageFinished(hidden, PRINT_URL);
        // The status text shown while the map and content render.
        assertEquals("Render peta & konten…", ((TextView) root.findViewById(R.id.tvStatus)).getText().toString());
        // No job at 2.9 s but one at 3.0 s, which pins the delay after onPageFinished to three
        // seconds within 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(RecordingPrintManager.jobName);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Detail Aset - Kebun Cisarua", RecordingPrintManager.jobName);
        assertEquals(PrintAttributes.MediaSize.ISO_A4, RecordingPrintManager.attributes.getMediaSize());
        // 1.2 s after the print call, the sheet has dismissed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertFalse(sheet.isAdded());
    }
}
