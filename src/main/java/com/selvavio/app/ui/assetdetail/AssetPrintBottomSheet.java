/*
 * Offers two actions for one asset's print page: an in-app preview and a PDF export through the
 * system print dialog. Both actions first call injectCookie, which trades the stored token for a
 * web session cookie, writes it into the shared CookieManager, and only then runs the next step on
 * the UI thread. Preview then opens the print URL in PrintPreviewWebActivity. Download loads the
 * same URL in an offscreen WebView and hands that WebView's print adapter to PrintManager.
 * setLoading disables both buttons while a step runs, and since the binding is cleared in
 * onDestroyView, later callbacks check isAdded, getActivity or binding before touching views.
 */
package com.selvavio.app.ui.assetdetail;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.selvavio.app.databinding.BottomSheetAssetPrintBinding;
import com.selvavio.app.network.WebBridgeRepository;
import com.selvavio.app.util.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Bottom sheet untuk aksi cetak/unduh PDF dokumen aset.
 *
 * Sebelum halaman cetak dimuat, cookie sesi web diambil lewat
 * WebBridgeRepository dan disimpan ke CookieManager agar WebView
 * memuat halaman sebagai user yang sedang login.
 */
public class AssetPrintBottomSheet extends BottomSheetDialogFragment {

    /**
     * Argument keys for the Bundle that newInstance builds and onCreate reads back; the two must
     * stay in step.
     */
    private static final String ARG_ID   = "arg_asset_id";
    private static final String ARG_NAME = "arg_asset_name";

    /**
     * Set in onCreateView and nulled in onDestroyView. Cookie, timer and WebView callbacks can
     * outlive the view, so code that runs later checks it for null first.
     */
    private BottomSheetAssetPrintBinding binding;
    private int    assetId;
    private String assetName;

    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * fragment is started. A granted result goes straight on to doDownload; a denial only shows a
     * toast.
     */
    private final ActivityResultLauncher<String> storageLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) doDownload();
                else Toast.makeText(requireContext(),
                        "Izin penyimpanan diperlukan.", Toast.LENGTH_LONG).show();
            });

    /**
     * Stores id and name in the fragment arguments rather than in fields, so both survive when the
     * system re-creates the fragment.
     */
    public static AssetPrintBottomSheet newInstance(int id, String name) {
        AssetPrintBottomSheet sheet = new AssetPrintBottomSheet();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString(ARG_NAME, name);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        // Missing arguments fall back to id 0 and the name Aset; requireArguments throws if the
        // sheet was created without any arguments.
        assetId   = requireArguments().getInt(ARG_ID, 0);
        assetName = requireArguments().getString(ARG_NAME, "Aset");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle state) {
        binding = BottomSheetAssetPrintBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);

        binding.tvAssetName.setText(assetName);

        // Each button starts one flow; all of them end by dismissing the sheet or clearing the
        // loading state.
        binding.btnPreviewPdf.setOnClickListener(v -> openPreview());
        binding.btnDownloadPdf.setOnClickListener(v -> requestDownload());
        binding.btnClose.setOnClickListener(v -> dismiss());
    }

    // ═════════════════════════════════════════════════════════════════════════
    // PREVIEW  →  inject cookie via Android bridge lalu buka URL di PrintPreviewWebActivity
    // ═════════════════════════════════════════════════════════════════════════

    private void openPreview() {
        // Loading is shown before the asynchronous cookie call. On a missing token or a bridge
        // error, injectCookie clears the loading state itself and this callback never runs.
        setLoading(true, "Menyiapkan preview…");
        injectCookie(() -> {
            // The sheet may have been dismissed while the bridge call was in flight;
            // requireContext would throw without this check.
            if (!isAdded()) return;
            setLoading(false, null);
            // Example: WEB_BASE_URL with id 42 gives
            // WEB_BASE_URL/dashboard/assets/print.php?id=42&embed=1, the same URL that doDownload
            // loads.
            String url = com.selvavio.app.network.ApiConfig.WEB_BASE_URL + "/dashboard/assets/print.php?id="
                    + assetId + "&embed=1";
            startActivity(PrintPreviewWebActivity.newIntent(requireContext(), url, assetName));
            // The sheet closes as soon as the preview activity has been launched.
            dismiss();
        });
    }

    // ═════════════════════════════════════════════════════════════════════════
    // DOWNLOAD  →  request storage permission (Android < 10), lalu proses
    // ═════════════════════════════════════════════════════════════════════════

    private void requestDownload() {
        // Permission is requested only below Android 10 (Q) and only when it is not yet held. On Q
        // and above, or once granted, the download starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            storageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            doDownload();
        }
    }

    /**
     * Langkah:
     *   1. Inject cookie sesi via WebBridgeRepository.openWebPage
     *   2. Buat WebView tersembunyi (mini) → load print.php?id=X&embed=1
     *   3. onPageFinished → delay 3 dtk (tunggu peta) → PrintManager.print()
     */
    private void doDownload() {
        // Status texts are updated at each stage (cookie, page load, map wait, print dialog), so
        // the user sees which step is slow.
        setLoading(true, "Menyiapkan halaman PDF…");
        if (binding != null) binding.tvStatusSub.setText("Memuat konten dari server…");

        // Langkah 1: inject cookie dulu
        injectCookie(() -> {
            // The later steps call requireActivity for the print service, so both attachment and a
            // live activity are checked here.
            if (!isAdded() || getActivity() == null) return;

            // Langkah 2: buat WebView tersembunyi untuk load print.php
            final String printUrl = com.selvavio.app.network.ApiConfig.WEB_BASE_URL + "/dashboard/assets/print.php?id="
                    + assetId + "&embed=1";

            // A new WebView is made for each download. It uses the app-wide CookieManager, so its
            // request carries the cookie injectCookie has just stored.
            WebView tempWv = new WebView(requireContext());
            WebSettings ws = tempWv.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setDomStorageEnabled(true);

            // WebView tersembunyi — tidak perlu ditampilkan
            if (binding != null) {
                // Cukup pasang di layout sementara (GONE) untuk enable layoutnya/rendering
                FrameLayout fl = new FrameLayout(requireContext());
                // The container is attached only while the binding exists; without a binding the
                // WebView still loads, just without a parent view.
                fl.setVisibility(View.GONE);
                fl.addView(tempWv, new FrameLayout.LayoutParams(1, 1));
                binding.getRoot().addView(fl);
            }

            // Main-looper handler, so the delayed print and dismiss steps run on the UI thread.
            Handler h = new Handler(Looper.getMainLooper());
            // A one-element array, so the lambdas and the anonymous WebViewClient can share and
            // change the flag. printRunnable may be posted several times (the 12 s fallback, 3 s
            // after each onPageFinished, 2 s after a main-frame error), and this flag makes only
            // the first run print.
            final boolean[] printed = {false};

            // Fallback: kalau onPageFinished tidak terpicu dalam 12 detik
            Runnable printRunnable = () -> {
                // The first run to get here sets the flag; every later post returns here without
                // printing again.
                if (printed[0] || !isAdded() || getActivity() == null) return;
                printed[0] = true;
                requireActivity().runOnUiThread(() -> {
                    setLoading(true, "Membuka dialog simpan PDF…");
                    if (binding != null) binding.tvStatusSub.setText("Pilih Save as PDF di dialog yang muncul");
                });
                // If no print service is available, the loading state is cleared and the flow
                // stops with the sheet still open.
                PrintManager pm = (PrintManager) requireActivity().getSystemService(Context.PRINT_SERVICE);
                if (pm == null) { setLoading(false, null); return; }
                String jobName = "Detail Aset - " + assetName;
                // The adapter renders whatever the hidden WebView holds at this moment, so the
                // delays before this call decide how complete the PDF is. The attributes start the
                // dialog on A4 at 300 dpi with no minimum margins.
                pm.print(jobName, tempWv.createPrintDocumentAdapter(jobName),
                        new PrintAttributes.Builder()
                                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                .setResolution(new PrintAttributes.Resolution("pdf", "PDF", 300, 300))
                                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                                .build());

                // Setelah print dialog muncul, sembunyikan loading dan tutup sheet
                h.postDelayed(() -> {
                    // Runs 1.2 s after print(), so the system dialog is already showing before the
                    // sheet closes.
                    if (!isAdded()) return;
                    requireActivity().runOnUiThread(() -> {
                        setLoading(false, null);
                        dismiss();   // ← sheet tutup otomatis, user lanjut pilih file di system dialog
                    });
                }, 1200);
            };
            // The fallback is armed before loading starts, so a page that never reports finishing
            // still reaches the print step after 12 s.
            h.postDelayed(printRunnable, 12_000);

            tempWv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView wv, String pageUrl) {
                    // onPageFinished can fire more than once, for example on redirects. Each call
                    // posts another 3 s print, and the printed flag keeps only the first.
                    if (printed[0] || !isAdded() || getActivity() == null) return;

                    // Update UI: halaman sudah dimuat, tunggu peta
                    requireActivity().runOnUiThread(() -> {
                        setLoading(true, "Render peta & konten…");
                        if (binding != null)
                            binding.tvStatusSub.setText("Menunggu peta selesai dimuat…");
                    });

                    // Beri 3 detik agar peta selesai dimuat
                    h.postDelayed(printRunnable, 3_000);
                }

                @Override
                public void onReceivedError(WebView wv, WebResourceRequest req,
                                            WebResourceError err) {
                    // A null request counts as a main-frame failure. Failures of single
                    // subresources are ignored, so the page keeps loading and prints through the
                    // normal path.
                    if (req == null || req.isForMainFrame()) {
                        // Error pada halaman utama: tetap coba print
                        h.postDelayed(printRunnable, 2_000);
                    }
                }
            });

            // This runs inside the injectCookie callback, so the request is made only after the
            // session cookie has been stored.
            tempWv.loadUrl(printUrl);
        });
    }

    // ═════════════════════════════════════════════════════════════════════════
    // COOKIE INJECTION
    // ═════════════════════════════════════════════════════════════════════════

    /**
     * Minta cookie sesi web lewat WebBridgeRepository (halaman "account"),
     * simpan ke CookieManager, lalu jalankan `onReady` di UI thread.
     */
    private void injectCookie(Runnable onReady) {
        // Uses requireContext, so it must be called while the fragment is attached; both callers
        // start from button clicks.
        Context ctx = requireContext();
        SessionManager sm = SessionManager.getInstance(ctx);
        String token = sm.getToken();

        // With no token the user gets a toast, loading is cleared, and onReady is never called.
        if (token == null) {
            Toast.makeText(ctx, "Sesi tidak ditemukan.", Toast.LENGTH_SHORT).show();
            setLoading(false, null);
            return;
        }

        // The bridge is asked for the account page, but only the returned session name and value
        // are used; targetUrl is not read.
        new WebBridgeRepository().openWebPage(token, "account", new WebBridgeRepository.BridgeCallback() {
            @Override
            public void onSuccess(String sessionName, String sessionValue, String targetUrl) {
                // Simpan cookie ke CookieManager → WebView otomatis kirim di request berikutnya
                CookieManager cm = CookieManager.getInstance();
                // Clears every stored cookie in the app-wide store, not just this site's, before
                // the fresh session cookie is set.
                cm.removeAllCookies(null);
                // The cookie is set for the web base that serves the print URL. For example, name
                // "SID" and value "abc" give "SID=abc; path=/".
                String cookieStr = sessionName + "=" + sessionValue + "; path=/";
                cm.setCookie(com.selvavio.app.network.ApiConfig.WEB_BASE_URL, cookieStr);
                // Flushes the store, so the cookie is persisted before onReady creates or loads a
                // WebView.
                cm.flush();
                // If the sheet is detached, onReady is skipped; the cookie stays stored.
                if (getActivity() == null) return;
                requireActivity().runOnUiThread(onReady);
            }

            @Override
            public void onError(String message) {
                // Errors are reported on the UI thread, and only while an activity is still
                // attached.
                if (getActivity() == null) return;
                requireActivity().runOnUiThread(() -> {
                    setLoading(false, null);
                    Toast.makeText(requireContext(), "Gagal: " + message, Toast.LENGTH_LONG).show();
                });
            }
        });
    }

    // ═════════════════════════════════════════════════════════════════════════
    // HELPERS
    // ═════════════════════════════════════════════════════════════════════════

    private void setLoading(boolean loading, @Nullable String msg) {
        // Does nothing once the view is destroyed, so late callbacks can call it without checking
        // first.
        if (binding == null) return;
        binding.layoutLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        // A null message keeps the previous status text, which is what callers pass when hiding
        // the loader.
        if (msg != null) binding.tvStatus.setText(msg);
        binding.btnPreviewPdf.setEnabled(!loading);
        binding.btnDownloadPdf.setEnabled(!loading);
        binding.btnPreviewPdf.setAlpha(loading ? 0.5f : 1f);
        binding.btnDownloadPdf.setAlpha(loading ? 0.5f : 1f);
    }

    private void showError(String message) {
        if (!isAdded()) return;
        new AlertDialog.Builder(requireContext())
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy; from here on, every use of binding
        // goes through a null check.
        binding = null;
    }

    /**
     * Simpan PDF ke folder Downloads menggunakan MediaStore (Android 10+)
     * atau Environment.DIRECTORY_DOWNLOADS (Android < 10).
     */
    private void savePdfToDownloads(byte[] bytes, String fileName) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            cv.put(MediaStore.Downloads.MIME_TYPE,    "application/pdf");

            Uri savedUri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cv.put(MediaStore.Downloads.IS_PENDING, 1);
                savedUri = requireContext().getContentResolver()
                        .insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv);
                if (savedUri == null) throw new Exception("Gagal membuat file di Downloads.");

                try (OutputStream out = requireContext().getContentResolver().openOutputStream(savedUri)) {
                    if (out == null) throw new Exception("Cannot open output stream.");
                    out.write(bytes);
                }

                cv.clear();
                cv.put(MediaStore.Downloads.IS_PENDING, 0);
                requireContext().getContentResolver().update(savedUri, cv, null, null);

            } else {
                File dir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS);
                File f = new File(dir, fileName);
                try (FileOutputStream fos = new FileOutputStream(f)) {
                    fos.write(bytes);
                }
                savedUri = Uri.fromFile(f);
            }

            requireActivity().runOnUiThread(() -> {
                setLoading(false, null);
                Toast.makeText(requireContext(),
                        "✓ PDF disimpan: " + fileName, Toast.LENGTH_LONG).show();
                showOpenFileSnackbar(savedUri, fileName);
                dismiss(); // ← tutup bottom sheet setelah PDF tersimpan
            });

        } catch (Exception e) {
            requireActivity().runOnUiThread(() -> {
                setLoading(false, null);
                Toast.makeText(requireContext(),
                        "Gagal menyimpan: " + e.getMessage(), Toast.LENGTH_LONG).show();
            });
        }
    }

    /** Snackbar interaktif setelah PDF tersimpan — tap BUKA untuk membuka file. */
    private void showOpenFileSnackbar(Uri uri, String fileName) {
        if (getActivity() == null) return;
        Snackbar.make(
                        requireActivity().getWindow().getDecorView().getRootView(),
                        "PDF berhasil diunduh: " + fileName,
                        Snackbar.LENGTH_LONG)
                        .setAction("BUKA", v -> {
                            try {
                                Intent openIntent = new Intent(Intent.ACTION_VIEW);
                                openIntent.setDataAndType(uri, "application/pdf");
                                openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(openIntent, "Buka PDF"));
                            } catch (Exception ignored) {
                            }
                        })
                        .show();
    }
}
