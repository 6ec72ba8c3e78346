/*
 * Loads the detail screen for asset 42, taps the version badge, and builds the activity it
 * started. That activity posts to the web bridge, sets the session cookie and then loads the
 * versions page. WebViewClient callbacks and history entries are then played by hand. A failed
 * load keeps the error view and the WebView invisible. A finished page sets the title that matches
 * its URL and injects CSS that hides the sidebar. Back steps the WebView back while it has history
 * and finishes the screen once it has none.
 */
package com.selvavio.app.ui.assetdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The version badge opens the versions page with the bridge cookie; back steps through the page history. */
@RunWith(RobolectricTestRunner.class)
public class AssetVersionWebActivityTest {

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
    public void opensTheVersionsPageWithTheCookieAndBackStepsThroughItsHistory() throws Exception {
        server.enqueue(TestSupport.json("{\"success\":true,\"asset\":{\"id\":42,\"name\":\"Kebun Cisarua\","
                + "\"current_version\":3},\"photos\":[],\"documents\":[],\"pbb_payments\":[]}"));
        AssetDetailActivity detail = Robolectric.buildActivity(AssetDetailActivity.class,
                AssetDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 42, "")).setup().get();
        TextView badge = detail.findViewById(R.id.tvBadgeVersion);
        TestSupport.waitFor(() -> badge.getText().toString().equals("Versi 3"));
        // Removes the detail request from the server's record, so the next takeRequest returns the
        // bridge call.
        server.takeRequest(5, TimeUnit.SECONDS);
        badge.performClick();
        // The badge click starts the versions screen at once, with no request first, so the intent
        // is already recorded.
        Intent started = shadowOf(detail).getNextStartedActivity();

        // Queued only after the detail reply has been served, so the new screen's bridge call gets
        // this reply.
        server.enqueue(TestSupport.json("{\"success\":true,\"session_name\":\"PHPSESSID\",\"session_id\":\"web-77\","
                + "\"base_url\":\"" + ApiConfig.WEB_BASE_URL + "\"}"));
        AssetVersionWebActivity activity = Robolectric.buildActivity(AssetVersionWebActivity.class, started).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(webView);
        String versions = ApiConfig.WEB_BASE_URL + "/dashboard/assets/versions.php?id=42&embed=1";
        // The page loads only after the bridge reply has set the cookie, so waiting on the last
        // loaded URL covers that round trip.
        TestSupport.waitFor(() -> versions.equals(page.getLastLoadedUrl()));
        RecordedRequest bridge = server.takeRequest(5, TimeUnit.SECONDS);
        // The bridge call is a POST to web-bridge.php.
        assertEquals("POST /api/v1/web-bridge.php", bridge.getMethod() + " " + bridge.getPath());
        assertEquals("PHPSESSID=web-77", CookieManager.getInstance().getCookie(ApiConfig.WEB_BASE_URL));

        // A page that fails keeps the error view, although the WebView still reports it finished.
        page.getWebViewClient().onPageStarted(webView, versions, null);
        page.getWebViewClient().onReceivedError(webView, TestSupport.mainFrame(versions), null);
        page.getWebViewClient().onPageFinished(webView, versions);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorContainer).getVisibility());
        // The WebView is made INVISIBLE, not GONE, while the error view shows.
        assertEquals(View.INVISIBLE, webView.getVisibility());

        // The page (played here, no page loads under Robolectric) opens one version from the list.
        page.getWebViewClient().onPageStarted(webView, versions, null);
        // After both pushes the shadow's history holds versions and then version, so goBack can
        // return to versions.
        page.pushEntryToHistory(versions);
        page.getWebViewClient().onPageFinished(webView, versions);
        TextView title = activity.findViewById(R.id.tvTitle);
        // The title follows the finished URL: versions.php gives "Riwayat Versi" and version.php
        // gives "Detail Versi".
        assertEquals("Riwayat Versi", title.getText().toString());
        // On finish the page is sent a script that hides the sidebar with CSS; the test checks
        // only that the rule is in the last script.
        assertTrue(page.getLastEvaluatedJavascript().contains(".td-sidebar{display:none!important}"));
        String version = ApiConfig.WEB_BASE_URL + "/dashboard/assets/version.php?id=9&embed=1";
        page.pushEntryToHistory(version);
        page.getWebViewClient().onPageFinished(webView, version);
        assertEquals("Detail Versi", title.getText().toString());

        // With two history entries, the screen's back button steps the WebView back one page and
        // keeps the screen open.
        activity.findViewById(R.id.btnBack).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertEquals(versions, webView.getUrl());
        assertFalse(activity.isFinishing());

        // Only one entry is left, so the WebView cannot go back. System back finishes the activity
        // without another goBack call.
        activity.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
