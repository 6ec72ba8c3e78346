/*
 * Shows a server-rendered print page in a WebView and, on Download, hands that page to the Android
 * print framework as an A4 job. loadPage resets the state and loads the URL; the WebViewClient
 * then switches between the loading, error and page views. Download is enabled two seconds after a
 * load finishes without a main-frame error. pageLoaded and mainFrameFailed are shared by the
 * client callbacks, loadPage and downloadPdf.
 */
package com.selvavio.app.ui.assetdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selvavio.app.databinding.ActivityPrintPreviewWebBinding;

public class PrintPreviewWebActivity extends AppCompatActivity {

    /**
     * The keys are private, so callers build the Intent through newIntent.
     */
    private static final String EXTRA_URL   = "ppw_url";
    private static final String EXTRA_TITLE = "ppw_title";

    private ActivityPrintPreviewWebBinding binding;
    private String printUrl;
    private String assetTitle;
    /**
     * True only after the current load finished without a main-frame error; loadPage resets it and
     * downloadPdf checks it.
     */
    private boolean pageLoaded = false;
    /** Set when the page itself fails to load, cleared on every new load. */
    private boolean mainFrameFailed = false;

    public static Intent newIntent(@NonNull Context context,
                                   @NonNull String printUrl,
                                   @NonNull String assetTitle) {
        Intent intent = new Intent(context, PrintPreviewWebActivity.class);
        intent.putExtra(EXTRA_URL,   printUrl);
        intent.putExtra(EXTRA_TITLE, assetTitle);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintPreviewWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing URL makes loadPage return at once, so no page is loaded.
        printUrl   = getIntent().getStringExtra(EXTRA_URL);
        assetTitle = getIntent().getStringExtra(EXTRA_TITLE);
        binding.tvTitle.setText(assetTitle != null ? assetTitle : "Preview PDF");

        binding.btnBack.setOnClickListener(v -> finish());

        binding.btnDownload.setOnClickListener(v -> downloadPdf());
        binding.btnRetry.setOnClickListener(v -> loadPage());

        // Download disabled sampai halaman selesai dimuat
        binding.btnDownload.setEnabled(false);
        binding.btnDownload.setAlpha(0.5f);

        setupWebView();
        loadPage();
    }

    private void setupWebView() {
        WebSettings settings = binding.webView.getSettings();
        // JavaScript and DOM storage are turned on for the page; wide viewport with overview mode
        // scales it to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A failed page keeps its error view and Download stays disabled; the WebView
                // still calls this after onReceivedError.
                if (mainFrameFailed) return;
                showWebView();
                pageLoaded = true;
                // Aktifkan tombol download 2 detik setelah halaman selesai dimuat
                binding.webView.postDelayed(() -> {
                    if (isFinishing()) return;
                    binding.btnDownload.setEnabled(true);
                    binding.btnDownload.setAlpha(1.0f);
                }, 2000);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // Errors from images, scripts and other subresources are ignored; only the main
                // document switches to the error view.
                if (request != null && request.isForMainFrame()) {
                    mainFrameFailed = true;
                    showError();
                }
            }
        });
    }

    /**
     * Flags and the button are reset before loadUrl, so callbacks of the new load start from a
     * clean state; the Retry button reuses this same path.
     */
    private void loadPage() {
        if (printUrl == null) return;
        showLoading();
        pageLoaded = false;
        mainFrameFailed = false;
        binding.btnDownload.setEnabled(false);
        binding.btnDownload.setAlpha(0.5f);
        binding.webView.loadUrl(printUrl);
    }

    /**
     * The pageLoaded check adds a guard on top of the disabled button.
     */
    private void downloadPdf() {
        if (!pageLoaded) {
            Toast.makeText(this, "Halaman belum selesai dimuat.", Toast.LENGTH_SHORT).show();
            return;
        }
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) return;
        String jobName = "Detail Aset — " + (assetTitle != null ? assetTitle : "Aset");
        // The system print dialog receives an A4, 300 dpi job with no minimum margins, built from
        // the page as it is currently rendered.
        printManager.print(jobName,
                binding.webView.createPrintDocumentAdapter(jobName),
                new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("pdf", "PDF", 300, 300))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build());
    }

    /**
     * INVISIBLE rather than GONE keeps the WebView in the layout while it loads or shows an error.
     */
    private void showLoading() {
        binding.loadingContainer.setVisibility(View.VISIBLE);
        binding.errorContainer.setVisibility(View.GONE);
        binding.webView.setVisibility(View.INVISIBLE);
    }

    private void showWebView() {
        binding.loadingContainer.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
    }

    private void showError() {
        binding.loadingContainer.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.INVISIBLE);
    }

    /**
     * Back first walks the WebView's history and closes the screen only when there is no earlier
     * page.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack();
        else super.onBackPressed();
    }
}
