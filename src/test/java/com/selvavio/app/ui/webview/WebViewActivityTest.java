/*
 * Checks that WebViewActivity, opened for the page key "subscription", first calls the web-bridge
 * endpoint on the mock server with the signed-in bearer token. It then stores the session cookie
 * named in the reply in CookieManager and loads base_url followed by the page's path. The mock
 * server is started before each test and shut down after it.
 */
package com.selvavio.app.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A web page opens with the bridge's session cookie, on the URL the bridge gives. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * A fresh server for each test, so replies queued in one test cannot answer requests in
     * another.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void opensTheBridgePageWithItsSessionCookie() throws Exception {
        // The Authorization assertion below expects "Bearer tok-123", the token this sign-in
        // leaves in the session.
        TestSupport.signIn();
        // The single queued reply answers the bridge call. session_name and session_id become the
        // cookie WEBSESS=abc123, and base_url becomes the host of the loaded page.
        server.enqueue(TestSupport.json("{\"success\":true,\"session_name\":\"WEBSESS\","
                + "\"session_id\":\"abc123\",\"base_url\":\"http://web.contoh.test:8080\"}"));

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "Langganan", "subscription"))
                .setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        String url = "http://web.contoh.test:8080/dashboard/subscription.php?embed=1";
        // The page loads only after the bridge reply has been handled, so the test waits for the
        // WebView's last loaded URL instead of asserting at once.
        TestSupport.waitFor(() -> url.equals(shadowOf(webView).getLastLoadedUrl()));

        // takeRequest gives the first request the server received, which must be the bridge call.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/v1/web-bridge.php", request.getPath());
        assertEquals("Bearer tok-123", request.getHeader("Authorization"));
        assertEquals("WEBSESS=abc123", CookieManager.getInstance().getCookie("http://web.contoh.test:8080"));
        assertEquals("Langganan", ((android.widget.TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }
}
