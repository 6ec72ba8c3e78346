/*
 * Shows the signed-in user's documents as a list of PDF cards, with a text search and a row of
 * type chips to narrow it. Every change to the search box or to a chip calls loadData. loadData
 * reads the session token, queries DocumentRepository with the trimmed text and currentType, keeps
 * only the PDF items and hands them to BerkasAdapter. Card taps come back through the adapter's
 * listener to open a preview, open the asset, or start a download. On older Android versions a
 * download first asks for storage permission and parks the item in pendingDownload until the
 * answer arrives.
 */
package com.selvavio.app.ui.berkas;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityBerkasBinding;
import com.selvavio.app.model.DocumentItem;
import com.selvavio.app.model.DocumentSummary;
import com.selvavio.app.network.DocumentRepository;
import com.selvavio.app.ui.assetdetail.AssetDetailActivity;
import com.selvavio.app.ui.preview.DocumentPreviewActivity;
import com.selvavio.app.util.FileSaver;
import com.selvavio.app.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Daftar semua berkas PDF for the logged-in user with search and type filter.
 */
public class BerkasActivity extends AppCompatActivity {

    private ActivityBerkasBinding binding;
    private BerkasAdapter adapter;
    private final DocumentRepository repository = new DocumentRepository();
    /**
     * Bound to the main looper, so the delayed search runs on the UI thread, where loadData can
     * touch views.
     */
    private final Handler debounceHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last posted search so that the next edit can cancel it before it runs.
     */
    private Runnable pendingSearch;
    /** Counts loadData calls, so only the newest request's reply is shown. */
    private int loadSeq;

    /**
     * An empty string means no type filter; otherwise it holds one of the chip type strings, which
     * is passed to loadDocuments.
     */
    private String currentType = "";
    /**
     * Item waiting on the storage permission answer; requestDownload sets it and the launcher
     * callback resets it on every outcome.
     */
    private DocumentItem pendingDownload;

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the result API requires. If permission is granted with an item waiting, the download
     * proceeds; if it is denied, a toast explains why. In both cases pendingDownload is reset, so
     * a later answer cannot reuse a stale item.
     */
    private final ActivityResultLauncher<String> storagePermLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted && pendingDownload != null) {
                    doDownload(pendingDownload);
                } else if (!granted) {
                    Toast.makeText(this, "Izin penyimpanan diperlukan untuk mengunduh.", Toast.LENGTH_LONG).show();
                }
                pendingDownload = null;
            });

    public static Intent newIntent(Context ctx) {
        return new Intent(ctx, BerkasActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBerkasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        setupSearch();
        setupFilterChips();
        // setupList must run before loadData, because the success callback calls
        // adapter.updateData.
        setupList();

        loadData();
    }

    private void setupToolbar() {
        binding.btnBack.setOnClickListener(v -> finish());
    }

    private void setupSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Each edit cancels the previous pending search and schedules a new one 350 ms later,
            // so typing "s", "sh" and "shm" in quick succession sends a single request for "shm".
            @Override public void afterTextChanged(Editable s) {
                if (pendingSearch != null) debounceHandler.removeCallbacks(pendingSearch);
                pendingSearch = () -> loadData();
                debounceHandler.postDelayed(pendingSearch, 350);
            }
        });
    }

    private void setupFilterChips() {
        // chips and types are parallel by index; the empty type on the Semua chip means no filter.
        TextView[] chips = {binding.chipSemua, binding.chipShm, binding.chipHgb,
                binding.chipAjb, binding.chipGirik, binding.chipLainnya};
        String[] types = {"", "SHM", "HGB", "AJB", "Girik", "Lainnya"};

        for (int i = 0; i < chips.length; i++) {
            final String type = types[i];
            chips[i].setOnClickListener(v -> {
                currentType = type;
                updateChips(chips, type);
                loadData();
            });
        }
        // Highlights Semua at start to match the initial empty currentType.
        updateChips(chips, "");
    }

    private void updateChips(TextView[] chips, String selected) {
        String[] types = {"Semua", "SHM", "HGB", "AJB", "Girik", "Lainnya"};
        for (int i = 0; i < chips.length; i++) {
            // Index 0 is active for the empty selection, since its label "Semua" never equals the
            // empty string; the other chips match by label, which is the same as their type
            // string.
            if ((i == 0 && selected.isEmpty()) || types[i].equals(selected)) {
                chips[i].setBackgroundResource(R.drawable.bg_chip_active);
                chips[i].setTextColor(getColor(R.color.white));
            } else {
                chips[i].setBackgroundResource(R.drawable.bg_chip_inactive);
                chips[i].setTextColor(getColor(R.color.text_secondary));
            }
        }
    }

    private void setupList() {
        adapter = new BerkasAdapter(new ArrayList<>(), new BerkasAdapter.ActionListener() {
            @Override
            public void onPreview(DocumentItem item) {
                startActivity(DocumentPreviewActivity.newIntent(BerkasActivity.this, item.getFileUrl(),
                        item.formatTitle(), item.isPdf(), item.getOriginalFilename()));
            }

            @Override
            public void onDownload(DocumentItem item) {
                requestDownload(item);
            }

            @Override
            public void onViewAsset(DocumentItem item) {
                startActivity(AssetDetailActivity.newIntent(
                        BerkasActivity.this, item.getAssetId(), item.getAssetName()));
            }
        });
        binding.rvBerkas.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBerkas.setAdapter(adapter);
    }

    private void loadData() {
        String token = SessionManager.getInstance(this).getToken();
        // Without a session token nothing can be loaded, so the screen closes instead of querying.
        if (token == null) { finish(); return; }

        String q = binding.etSearch.getText().toString().trim();
        showLoading(true);

        // The captured seq is compared with loadSeq in both callbacks. For example, with calls 1
        // and 2 in flight, a reply to call 1 that arrives after call 2 is ignored because 1 != 2,
        // so a slow earlier search cannot overwrite a newer result.
        final int seq = ++loadSeq;
        repository.loadDocuments(token, q, currentType, new DocumentRepository.DocumentCallback() {
            @Override
            public void onSuccess(DocumentSummary summary, List<DocumentItem> docs) {
                if (seq != loadSeq) return;
                showLoading(false);
                // Only PDF
                List<DocumentItem> pdfs = new ArrayList<>();
                // Filtering happens on the client, so the shown count can be lower than the
                // server's total.
                for (DocumentItem d : docs) if (d.isPdf()) pdfs.add(d);
                bindStats(summary, pdfs.size());
                // With no PDFs the empty layout replaces the list; the adapter keeps its previous
                // items while the list is hidden.
                if (pdfs.isEmpty()) {
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                    binding.rvBerkas.setVisibility(View.GONE);
                } else {
                    binding.layoutEmpty.setVisibility(View.GONE);
                    binding.rvBerkas.setVisibility(View.VISIBLE);
                    adapter.updateData(pdfs);
                }
            }

            @Override
            public void onError(String message) {
                if (seq != loadSeq) return;
                showLoading(false);
                Toast.makeText(BerkasActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Total and active count come from the server summary, while shown is the client-side PDF
     * count; for example, a total of 10 with 7 PDFs displays "7 berkas".
     */
    private void bindStats(DocumentSummary s, int shown) {
        binding.tvTotalDok.setText(String.valueOf(s.getTotal()));
        binding.tvAktif.setText(String.valueOf(s.getActiveCount()));
        binding.tvShown.setText(shown + " berkas");
    }

    // ──── Download ────────────────────────────────────────────────────

    private void requestDownload(DocumentItem doc) {
        // The runtime write permission is checked only below API 29 (Q). From Q on, or once
        // permission is granted, the download starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            pendingDownload = doc;
            storagePermLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        doDownload(doc);
    }

    private void doDownload(DocumentItem doc) {
        // Falls back to a name built from the id when the original filename is missing; for
        // example, id 42 gives berkas_42.pdf.
        String filename = doc.getOriginalFilename() != null ? doc.getOriginalFilename()
                : "berkas_" + doc.getId() + ".pdf";
        Toast.makeText(this, "Mengunduh " + filename + "…", Toast.LENGTH_SHORT).show();
        // The MIME type is fixed to PDF because the list holds only PDF items; the outcome arrives
        // later through SaveCallback and is reported as a toast.
        FileSaver.downloadAndSave(this, doc.getFileUrl(), filename, "application/pdf",
                new FileSaver.SaveCallback() {
                    @Override
                    public void onSuccess(String savedFileName) {
                        Toast.makeText(BerkasActivity.this,
                                getString(R.string.download_success, savedFileName),
                                Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(BerkasActivity.this,
                                "Gagal mengunduh: " + error, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void showLoading(boolean show) {
        binding.progressLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
