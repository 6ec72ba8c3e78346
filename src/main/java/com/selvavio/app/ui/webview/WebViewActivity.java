/*
 * Opens a dashboard web page, chosen by a page key, in a WebView that is already signed in.
 * loadPage reads the stored token and asks WebBridgeRepository for a web session cookie and the
 * page URL. On success the cookie is stored for the URL's origin and the URL is loaded; on failure
 * the error panel is shown. The WebViewClient swaps the loading panel for the page when it
 * finishes, but a failed main-frame load keeps the error panel up. Retry runs loadPage again, and
 * back walks the WebView's own history before closing the activity.
 */
package com.selvavio.app.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityWebviewBinding;
import com.selvavio.app.network.WebBridgeRepository;
import com.selvavio.app.util.SessionManager;

/**
 * Halaman web dashboard (akun, langganan, bantuan, basis pengetahuan) dalam WebView.
 *
 * - Ambil cookie sesi web via bridge → inject ke host URL tujuan → load halaman
 */
public class WebViewActivity extends AppCompatActivity {

    private static final String EXTRA_TITLE    = "wv_title";
    private static final String EXTRA_PAGE_KEY = "wv_page_key";

    private ActivityWebviewBinding binding;
    private SessionManager sessionManager;
    /**
     * Taken from the starting intent and sent to the bridge on every load.
     */
    private String pageKey;
    /** Set when the page being loaded fails, cleared when the next page starts. */
    private boolean mainFrameFailed;

    /**
     * pageKey is one of the keys WebBridgeRepository knows: "account", "subscription", "support"
     * or "knowledge_base".
     */
    public static Intent newIntent(Context ctx, String title, String pageKey) {
        Intent i = new Intent(ctx, WebViewActivity.class);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra(EXTRA_PAGE_KEY, pageKey);
        return i;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pageKey = getIntent().getStringExtra(EXTRA_PAGE_KEY);
        sessionManager = SessionManager.getInstance(this);

        binding.tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        binding.btnBack.setOnClickListener(v -> {
            if (binding.webView.canGoBack()) binding.webView.goBack();
            else finish();
        });
        // Coba lagi mengulang seluruh alur, termasuk cookie sesi baru.
        binding.btnRetry.setOnClickListener(v -> loadPage());

        setupWebView();
        loadPage();
    }

    private void setupWebView() {
        WebSettings ws = binding.webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        // The session cookie is set through CookieManager before loading, so cookies must be
        // accepted. Third-party cookies are also allowed in this WebView.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A failed page keeps its error view; the WebView still calls this after
                // onReceivedError.
                if (mainFrameFailed) return;
                binding.loadingContainer.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
                // flush writes the cookies held in memory to persistent storage.
                CookieManager.getInstance().flush();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page clears the flag, so a retry or a link followed after an error can
                // show its page again.
                mainFrameFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // Only a failure of the page itself switches to the error panel. A failed image or
                // script inside the page is ignored.
                if (request != null && request.isForMainFrame()) {
                    mainFrameFailed = true;
                    showError();
                }
            }
        });
    }

    private void loadPage() {
        String token = sessionManager.getToken();
        // Without a stored token there is no session to open, so the activity closes instead of
        // loading.
        if (token == null) {
            finish();
            return;
        }

        binding.loadingContainer.setVisibility(View.VISIBLE);
        binding.errorContainer.setVisibility(View.GONE);
        // The WebView stays invisible until onPageFinished, so no earlier or half-loaded page
        // shows under the loading panel.
        binding.webView.setVisibility(View.INVISIBLE);

        new WebBridgeRepository().openWebPage(token, pageKey, new WebBridgeRepository.BridgeCallback() {
            @Override
            public void onSuccess(String sessionName, String sessionValue, String url) {
                // Cookie dipasang untuk host halaman yang dikembalikan bridge (scheme://host[:port]).
                Uri uri = Uri.parse(url);
                String origin = uri.getScheme() + "://" + uri.getHost()
                        + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
                CookieManager cm = CookieManager.getInstance();
                // path=/ makes the cookie apply to every path on that origin, not only to the
                // page's own path.
                cm.setCookie(origin, sessionName + "=" + sessionValue + "; path=/");
                cm.flush();
                binding.webView.loadUrl(url);
            }

            @Override
            public void onError(String message) {
                // A bridge failure shows the same generic error panel as a failed page, and the
                // bridge's own message appears as a toast.
                showError();
                Toast.makeText(WebViewActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showError() {
        binding.tvErrorMessage.setText(R.string.webview_error_generic);
        binding.loadingContainer.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack();
        else super.onBackPressed();
    }
}
