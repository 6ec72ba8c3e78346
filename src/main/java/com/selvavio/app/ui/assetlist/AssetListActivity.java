/*
 * Shows the signed-in user's asset list, which can be filtered, sorted and searched, and starts
 * printing a single asset. Three fields hold the certificate filter, the sort key and the search
 * query. Each chip click, sort click or debounced search edit updates one of them and calls
 * loadAssets, which sends all three to the repository. A sequence counter makes sure only the
 * newest reply fills the header and the list. Printing first gets a session cookie from the web
 * bridge. It then stores that cookie in the WebView cookie store, loads the print page in a hidden
 * WebView and hands the finished page to the system print service.
 */
package com.selvavio.app.ui.assetlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityAssetListBinding;
import com.selvavio.app.model.AssetListMeta;
import com.selvavio.app.model.AssetSummary;
import com.selvavio.app.network.AssetListRepository;
import com.selvavio.app.ui.assetdetail.AssetDetailActivity;
import com.selvavio.app.ui.home.AssetCardAdapter;
import com.selvavio.app.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives only in these fields; nothing is saved in savedInstanceState, so a recreated
 * activity starts again from the defaults and reloads.
 */
public class AssetListActivity extends AppCompatActivity {

    private ActivityAssetListBinding binding;
    private AssetListAdapter adapter;
    private AssetListRepository repository;
    private SessionManager sessionManager;

    /**
     * An empty string means no certificate filter, which is the "all" chip; any other value is one
     * of the four chip keys and is sent unchanged to the repository.
     */
    private String activeCertFilter = "";
    /**
     * Sort key sent to the repository; each of the three sort buttons sets one of three fixed
     * values, and "newest" is the default.
     */
    private String activeSort       = "newest";
    private String searchQuery      = "";
    /**
     * The search task that is still waiting to run, kept so the next keystroke can cancel it
     * before it fires.
     */
    private Runnable searchRunnable;
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, which is the
     * main thread, so the delayed search runs where views may be touched.
     */
    private final android.os.Handler searchHandler = new android.os.Handler();
    /** Counts loadAssets calls, so a reply can tell whether a newer request was sent after it. */
    private int loadSeq;
    /** The hidden WebView of the last print, destroyed by the next print or with the screen. */
    private android.webkit.WebView printWebView;

    /**
     * The only extra-free way to start this screen; it needs no arguments because every filter
     * starts at its default.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AssetListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssetListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The session and the repository must exist before loadAssets at the end of onCreate,
        // which reads the token and sends the request.
        sessionManager = SessionManager.getInstance(this);
        repository     = new AssetListRepository();

        setupToolbar();
        setupSearch();
        // The two setup calls for chips and sort buttons also paint their initial highlight, so
        // the defaults show before the first reply arrives.
        setupFilterChips();
        setupSortButtons();
        setupRecyclerView();
        loadAssets();
    }

    // ─── Setup ────────────────────────────────────────────────────────────────

    private void setupToolbar() {
        binding.btnBack.setOnClickListener(v -> finish());
    }

    private void setupSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                // Each keystroke cancels the task still waiting from the keystroke before. For
                // example, typing three letters within 400 ms sends one request, 400 ms after the
                // last letter.
                if (searchRunnable != null) searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = () -> {
                    // The text is read when the task runs, not when it was posted, and it is
                    // trimmed, so a query made only of spaces searches with an empty string.
                    searchQuery = s.toString().trim();
                    loadAssets();
                };
                searchHandler.postDelayed(searchRunnable, 400); // debounce 400ms
            }
        });

        binding.btnGridToggle.setOnClickListener(v ->
                android.widget.Toast.makeText(this, "Tampilan grid akan segera hadir.",
                        android.widget.Toast.LENGTH_SHORT).show());
    }

    private void setupFilterChips() {
        binding.chipSemua.setOnClickListener(v -> {
            activeCertFilter = "";
            // Each chip click follows the same order: set the field, repaint the chips, then
            // reload with the new filter.
            updateChipSelection("");
            loadAssets();
        });
        binding.chipShm.setOnClickListener(v -> {
            activeCertFilter = "SHM";
            updateChipSelection("SHM");
            loadAssets();
        });
        binding.chipHgb.setOnClickListener(v -> {
            activeCertFilter = "HGB";
            updateChipSelection("HGB");
            loadAssets();
        });
        binding.chipAjb.setOnClickListener(v -> {
            activeCertFilter = "AJB";
            updateChipSelection("AJB");
            loadAssets();
        });
        binding.chipGirik.setOnClickListener(v -> {
            activeCertFilter = "Girik";
            updateChipSelection("Girik");
            loadAssets();
        });
        // Matches the initial empty activeCertFilter, so the "all" chip starts highlighted.
        updateChipSelection("");
    }

    /**
     * Only the chip whose key equals filter is highlighted; an empty string selects the "all"
     * chip, and any other string highlights none.
     */
    private void updateChipSelection(String filter) {
        binding.chipSemua.setSelected(filter.isEmpty());
        binding.chipShm.setSelected(filter.equals("SHM"));
        binding.chipHgb.setSelected(filter.equals("HGB"));
        binding.chipAjb.setSelected(filter.equals("AJB"));
        binding.chipGirik.setSelected(filter.equals("Girik"));

        updateChipBg(binding.chipSemua, filter.isEmpty());
        updateChipBg(binding.chipShm,   filter.equals("SHM"));
        updateChipBg(binding.chipHgb,   filter.equals("HGB"));
        updateChipBg(binding.chipAjb,   filter.equals("AJB"));
        updateChipBg(binding.chipGirik, filter.equals("Girik"));
    }

    private void updateChipBg(android.widget.TextView tv, boolean selected) {
        if (selected) {
            tv.setBackgroundResource(R.drawable.bg_chip_active);
            tv.setTextColor(getColor(R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.bg_chip_inactive);
            tv.setTextColor(getColor(R.color.text_secondary));
        }
    }

    private void setupSortButtons() {
        binding.btnSortNewest.setOnClickListener(v -> {
            activeSort = "newest";
            updateSortSelection();
            loadAssets();
        });
        binding.btnSortValue.setOnClickListener(v -> {
            activeSort = "value_desc";
            updateSortSelection();
            loadAssets();
        });
        binding.btnSortArea.setOnClickListener(v -> {
            activeSort = "area_desc";
            updateSortSelection();
            loadAssets();
        });
        updateSortSelection();
    }

    private void updateSortSelection() {
        setSortActive(binding.btnSortNewest, activeSort.equals("newest"));
        setSortActive(binding.btnSortValue,  activeSort.equals("value_desc"));
        setSortActive(binding.btnSortArea,   activeSort.equals("area_desc"));
    }

    /**
     * An inactive button has its background removed entirely instead of getting a drawable of its
     * own.
     */
    private void setSortActive(android.widget.TextView tv, boolean active) {
        if (active) {
            tv.setBackgroundResource(R.drawable.bg_sort_active);
            tv.setTextColor(getColor(R.color.green_700));
        } else {
            tv.setBackground(null);
            tv.setTextColor(getColor(R.color.text_secondary));
        }
    }

    private void setupRecyclerView() {
        // The adapter starts with an empty list; rows appear only when the first successful reply
        // reaches updateData.
        adapter = new AssetListAdapter(new ArrayList<>(), new AssetListAdapter.OnAssetClickListener() {
            @Override
            public void onAssetClick(AssetSummary asset) {
                startActivity(AssetDetailActivity.newIntent(
                        AssetListActivity.this,
                        asset.getId(),
                        asset.getName() != null ? asset.getName() : ""));
            }

            @Override
            public void onPrintClick(AssetSummary asset) {
                printAsset(asset.getId(), asset.getName());
            }
        });
        binding.rvAssets.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAssets.setAdapter(adapter);
        binding.rvAssets.setHasFixedSize(false);
    }

    // ─── Data Loading ─────────────────────────────────────────────────────────

    private void loadAssets() {
        String token = sessionManager.getToken();
        // Without a token the screen closes instead of sending a request.
        if (token == null) { finish(); return; }

        showLoading(true);
        // Only the newest request's reply is shown; an older one that arrives later is dropped.
        final int seq = ++loadSeq;
        // The empty-state view is hidden while loading, but the list keeps its current visibility
        // and rows until the reply arrives.
        binding.layoutEmpty.setVisibility(View.GONE);

        repository.loadAssets(token, activeCertFilter, activeSort, searchQuery,
                new AssetListRepository.AssetListCallback() {
                    @Override
                    public void onSuccess(AssetListMeta meta, List<AssetSummary> assets) {
                        if (seq != loadSeq) return;
                        showLoading(false);
                        bindHeader(meta);

                        // The adapter gets new data only when the reply has rows; an empty reply
                        // hides the list and shows the empty-state layout.
                        if (assets.isEmpty()) {
                            binding.rvAssets.setVisibility(View.GONE);
                            binding.layoutEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.rvAssets.setVisibility(View.VISIBLE);
                            binding.layoutEmpty.setVisibility(View.GONE);
                            adapter.updateData(assets);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (seq != loadSeq) return;
                        // On error only the spinner is hidden and a toast is shown; the header,
                        // list and empty state keep what the last successful reply set.
                        showLoading(false);
                        android.widget.Toast.makeText(AssetListActivity.this, message,
                                android.widget.Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void bindHeader(AssetListMeta meta) {
        // Builds text such as "12 dari 30 bidang" when the shown count is 12 and the total is 30.
        binding.tvSubtitle.setText(meta.getShownCount() + " dari " + meta.getTotalAssets() + " bidang");
        binding.tvTotalNilai.setText(AssetCardAdapter.formatRupiahShort(meta.getTotalValue()));
        java.text.NumberFormat fmt = java.text.NumberFormat.getInstance(new java.util.Locale("id", "ID"));
        // The cast to long drops the fraction, and the Indonesian locale groups thousands with
        // dots, so 1234.7 m² is shown as "1.234 m²".
        binding.tvTotalLuas.setText(fmt.format((long) meta.getTotalAreaM2()) + " m²");
        binding.tvTotalBidang.setText(String.valueOf(meta.getTotalAssets()));
    }

    private void showLoading(boolean show) {
        binding.progressLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void printAsset(int assetId, String assetName) {
        String token = SessionManager.getInstance(this).getToken();
        // Without a token, printing does nothing and shows no message.
        if (token == null) return;

        new com.selvavio.app.network.WebBridgeRepository().openWebPage(
                token,
                "account",
                new com.selvavio.app.network.WebBridgeRepository.BridgeCallback() {
                    @Override
                    public void onSuccess(String cookieName, String cookieValue, String originalUrl) {
                        // For asset id 42 this is WEB_BASE_URL +
                        // "/dashboard/assets/print.php?id=42&embed=1".
                        String printUrl = com.selvavio.app.network.ApiConfig.WEB_BASE_URL + "/dashboard/assets/print.php?id="
                                + assetId + "&embed=1";

                        android.webkit.CookieManager cm = android.webkit.CookieManager.getInstance();
                        // The cookie store is cleared first, so the print page is requested with
                        // only the session cookie from the bridge; flush writes the store to disk.
                        cm.removeAllCookies(null);
                        cm.setCookie(com.selvavio.app.network.ApiConfig.WEB_BASE_URL,
                                cookieName + "=" + cookieValue + "; path=/");
                        cm.flush();

                        // Gunakan WebView headless untuk print
                        android.webkit.WebView printWv = new android.webkit.WebView(AssetListActivity.this);
                        // Only one print WebView is kept: the one from the last print is destroyed
                        // before the field points to the new one.
                        if (printWebView != null) printWebView.destroy();
                        printWebView = printWv;
                        printWv.getSettings().setJavaScriptEnabled(true);
                        // The client must be set before loadUrl, or the page-finished callback
                        // that starts printing could be missed.
                        printWv.setWebViewClient(new android.webkit.WebViewClient() {
                            @Override
                            public void onPageFinished(android.webkit.WebView view, String u) {
                                android.print.PrintManager pm =
                                        (android.print.PrintManager) getSystemService(Context.PRINT_SERVICE);
                                // If no print service is available, the loaded page is never
                                // printed.
                                if (pm == null) return;
                                String jobName = "Detail Aset — " + (assetName != null ? assetName : "");
                                android.print.PrintDocumentAdapter pda = view.createPrintDocumentAdapter(jobName);
                                // The job asks for A4 paper with no minimum margins.
                                android.print.PrintAttributes attrs = new android.print.PrintAttributes.Builder()
                                        .setMediaSize(android.print.PrintAttributes.MediaSize.ISO_A4)
                                        .setMinMargins(android.print.PrintAttributes.Margins.NO_MARGINS)
                                        .build();
                                pm.print(jobName, pda, attrs);
                            }
                        });
                        printWv.loadUrl(printUrl);
                        android.widget.Toast.makeText(AssetListActivity.this,
                                "Menyiapkan cetak…", android.widget.Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String message) {
                        android.widget.Toast.makeText(AssetListActivity.this,
                                "Gagal: " + message, android.widget.Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The hidden print WebView is destroyed before super.onDestroy, so it does not outlive the
        // activity.
        if (printWebView != null) printWebView.destroy();
        super.onDestroy();
    }
}
