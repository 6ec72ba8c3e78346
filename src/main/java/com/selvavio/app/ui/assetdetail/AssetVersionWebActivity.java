/*
 * Shows a server page in a WebView that uses the signed-in web session. loadPage trades the stored
 * token for a session cookie through the bridge, writes it into CookieManager, and only then loads
 * the URL from the intent; the retry button repeats the whole exchange. The WebViewClient switches
 * between the loading, error and page states. When a page finishes without a main-frame error, it
 * retitles the toolbar and injects CSS that hides the site's top bar, sidebar and footer. Back
 * navigation walks the WebView history before closing.
 */
package com.selvavio.app.ui.assetdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.selvavio.app.databinding.ActivityAssetVersionWebBinding;
import com.selvavio.app.network.WebBridgeRepository;
import com.selvavio.app.util.SessionManager;

/**
 * Riwayat Versi WebView
 *
 * - Ambil cookie sesi web via bridge → inject ke WebView → load halaman
 * - Sembunyikan topbar, sidebar & footer halaman web untuk UX native
 */
public class AssetVersionWebActivity extends AppCompatActivity {

    /**
     * Intent extra keys, written by newIntent and read in onCreate.
     */
    private static final String EXTRA_URL   = "avw_url";
    private static final String EXTRA_TITLE = "avw_title";

    private ActivityAssetVersionWebBinding binding;
    private SessionManager sessionManager;
    private String initialUrl;
    private boolean cookieInjected = false; // sudah inject cookie atau belum
    /** Set when the page being loaded fails, cleared when the next page starts. */
    private boolean mainFrameFailed = false;

    public static Intent newIntent(Context ctx, String url, String title) {
        Intent i = new Intent(ctx, AssetVersionWebActivity.class);
        i.putExtra(EXTRA_URL, url);
        i.putExtra(EXTRA_TITLE, title);
        return i;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssetVersionWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialUrl = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        sessionManager = SessionManager.getInstance(this);

        // With no title extra the toolbar shows Riwayat Versi until a page finishes and retitles
        // it.
        binding.tvTitle.setText(title != null ? title : "Riwayat Versi");
        // Same rule as onBackPressed: go back in WebView history first, close only when there is
        // none.
        binding.btnBack.setOnClickListener(v -> {
            if (binding.webView.canGoBack()) binding.webView.goBack();
            else finish();
        });
        // Retry runs the whole cookie exchange again, not just a reload, so an expired session is
        // renewed.
        binding.btnRetry.setOnClickListener(v -> loadPage());

        // The client must be set before loadPage, so the first load already reports its events to
        // it.
        setupWebView();
        loadPage();
    }

    private void setupWebView() {
        WebSettings ws = binding.webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);

        // Terima cookie sesi di WebView
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are accepted only for this WebView; the global accept flag is set on
        // the line above.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A main page that failed keeps its error view; the WebView still calls this
                // after onReceivedError.
                if (mainFrameFailed) return;
                // Hides the progress, loading and error views and shows the page.
                showWebView();

                // Flush cookies agar tersimpan di WebView CookieManager
                CookieManager.getInstance().flush();

                // Update judul toolbar
                if (url != null && url.contains("version.php")) {
                    // Example: a finished URL containing version.php gets the title Detail Versi,
                    // one containing versions.php gets Riwayat Versi, and any other URL keeps the
                    // current title.
                    binding.tvTitle.setText("Detail Versi");
                } else if (url != null && url.contains("versions.php")) {
                    binding.tvTitle.setText("Riwayat Versi");
                }

                // Hide topbar, sidebar dan footer halaman web untuk UX native
                view.evaluateJavascript(
                    "(function(){" +
                    "var s=document.createElement('style');" +
                    "s.innerHTML='" +
                    ".td-topbar{display:none!important}" +
                    ".td-sidebar{display:none!important}" +
                    ".td-main{margin-left:0!important;padding:12px!important}" +
                    "footer,.footer{display:none!important}" +
                    "';" +
                    "document.head.appendChild(s);" +
                    "})();", null);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset at the start of each page, so an earlier failure does not keep a later
                // successful page hidden.
                mainFrameFailed = false;
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // Only main-frame failures switch to the error view; a failed image or script, or
                // a null request, leaves the page as it is.
                if (request != null && request.isForMainFrame()) {
                    mainFrameFailed = true;
                    binding.progressBar.setVisibility(View.GONE);
                    showError();
                }
            }
        });
    }

    private void showWebView() {
        binding.progressBar.setVisibility(View.GONE);
        binding.loadingContainer.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
    }

    private void loadPage() {
        // Without a stored token there is no session to inject, so the activity closes instead of
        // loading.
        String token = sessionManager.getToken();
        if (token == null) {
            finish();
            return;
        }

        // The WebView stays INVISIBLE rather than GONE while loading, so it keeps its layout size.
        showLoading();

        // Inject cookie sesi via bridge sebelum load halaman
        new WebBridgeRepository().openWebPage(token, "account", new WebBridgeRepository.BridgeCallback() {
            @Override
            public void onSuccess(String sessionName, String sessionValue, String targetUrl) {
                // Inject cookie ke WebView CookieManager
                CookieManager cm = CookieManager.getInstance();
                cm.removeAllCookies(null);
                // Same name=value; path=/ cookie as the print sheet, scoped to WEB_BASE_URL. The
                // removeAllCookies call above first drops every other stored cookie.
                String cookieStr = sessionName + "=" + sessionValue + "; path=/";
                cm.setCookie(com.selvavio.app.network.ApiConfig.WEB_BASE_URL, cookieStr);
                // Flushed before the load, which is posted to the WebView so that loadUrl runs on
                // the UI thread.
                cm.flush();

                cookieInjected = true;

                // Load halaman setelah cookie ter-inject
                binding.webView.post(() -> binding.webView.loadUrl(initialUrl));
            }

            @Override
            public void onError(String message) {
                // Shows the retry view and the bridge message; nothing is loaded.
                showError();
                Toast.makeText(AssetVersionWebActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The loading, error and page views are kept mutually exclusive by showLoading, showError and
     * showWebView.
     */
    private void showLoading() {
        binding.loadingContainer.setVisibility(View.VISIBLE);
        binding.errorContainer.setVisibility(View.GONE);
        binding.webView.setVisibility(View.INVISIBLE);
    }

    private void showError() {
        binding.loadingContainer.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same history rule as the toolbar back button.
        if (binding.webView.canGoBack()) binding.webView.goBack();
        else super.onBackPressed();
    }
}
