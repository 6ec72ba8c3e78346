/*
 * Shows a searchable, type-filtered list of documents with summary counts, and lets the user
 * preview a file, open its asset or download it. Search text changes go through a 350 ms debounce,
 * and chip taps go straight to loadDocuments, which reads the session token, asks
 * DocumentRepository for data and binds the reply into the summary views and a new
 * DocumentAdapter. A sequence counter shared by every load makes only the newest reply reach the
 * screen. Downloads pass through a storage-permission check that is needed only below Android 10,
 * with the waiting item parked in a field until the permission result arrives.
 */
package com.selvavio.app.ui.document;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityDocumentBinding;
import com.selvavio.app.model.DocumentItem;
import com.selvavio.app.model.DocumentSummary;
import com.selvavio.app.network.DocumentRepository;
import com.selvavio.app.ui.assetdetail.AssetDetailActivity;
import com.selvavio.app.ui.preview.DocumentPreviewActivity;
import com.selvavio.app.util.FileSaver;
import com.selvavio.app.util.SessionManager;

import java.util.List;

public class DocumentActivity extends AppCompatActivity {

    private static final long DEBOUNCE_DELAY_MS = 350L;

    private ActivityDocumentBinding binding;
    private final DocumentRepository repository = new DocumentRepository();
    /**
     * Posts on the main looper, so the debounced load runs on the UI thread and may touch views
     * directly.
     */
    private final Handler debounceHandler = new Handler(Looper.getMainLooper());
    /**
     * The last debounced load still waiting to run, kept so the next keystroke or onDestroy can
     * cancel it.
     */
    private Runnable pendingSearchRunnable;
    /** Counts loadDocuments calls, so only the newest request's reply is shown. */
    private int loadSeq;
    /**
     * Document type sent with every load; the empty string is what the "all" chip sets, so the
     * list starts unfiltered.
     */
    private String currentType = "";

    /** Menyimpan item yang sedang menunggu izin WRITE_EXTERNAL_STORAGE untuk unduhan. */
    private DocumentItem pendingDownloadItem;

    /** Launcher izin WRITE_EXTERNAL_STORAGE (hanya diperlukan pada Android 9 ke bawah). */
    private final ActivityResultLauncher<String> storagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                // A grant with no parked item does nothing; a denial always shows the explanation
                // toast.
                if (granted && pendingDownloadItem != null) {
                    startDownload(pendingDownloadItem);
                } else if (!granted) {
                    Toast.makeText(this, getString(R.string.download_permission_required), Toast.LENGTH_LONG).show();
                }
                // Cleared on every result so a later grant cannot replay an old download.
                pendingDownloadItem = null;
            });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Listeners are attached before the first load; the first load runs with an empty query
        // and type.
        setupListeners();
        setupTypeFilters();
        loadDocuments();
    }

    /** Pasang listener aksi layar: tombol kembali, unggah, dan input pencarian. */
    private void setupListeners() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnUpload.setOnClickListener(v -> {
            Toast.makeText(this, "Unggah dokumen baru akan segera tersedia.", Toast.LENGTH_SHORT).show();
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                scheduleSearch();
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    /** Pasang listener klik untuk chip filter jenis dokumen. */
    private void setupTypeFilters() {
        binding.chipTypeAll.setOnClickListener(v -> setTypeAndReload(""));
        binding.chipTypeShm.setOnClickListener(v -> setTypeAndReload("SHM"));
        binding.chipTypeHgb.setOnClickListener(v -> setTypeAndReload("HGB"));
        binding.chipTypeAjb.setOnClickListener(v -> setTypeAndReload("AJB"));
        binding.chipTypePbb.setOnClickListener(v -> setTypeAndReload("PBB"));
        binding.chipTypeImb.setOnClickListener(v -> setTypeAndReload("IMB"));
    }

    /**
     * Reloads at once with no debounce, keeping whatever search text is in the box.
     */
    private void setTypeAndReload(String type) {
        currentType = type;
        loadDocuments();
    }

    /** Jeda 350ms sebelum memuat — agar pencarian tidak memanggil API di setiap ketikan. */
    private void scheduleSearch() {
        if (pendingSearchRunnable != null) debounceHandler.removeCallbacks(pendingSearchRunnable);
        pendingSearchRunnable = this::loadDocuments;
        debounceHandler.postDelayed(pendingSearchRunnable, DEBOUNCE_DELAY_MS);
    }

    /** Muat daftar dokumen dari repository sesuai kueri pencarian dan filter jenis. */
    private void loadDocuments() {
        String token = SessionManager.getInstance(this).getToken();
        // Returns before any view changes, so whatever list was on screen stays as it was.
        if (token == null) {
            Toast.makeText(this, "Sesi tidak ditemukan. Silakan masuk ulang.", Toast.LENGTH_LONG).show();
            return;
        }

        String query = binding.etSearch.getText().toString().trim();
        // Hides both the list and the empty-state text while loading; on error they stay hidden
        // and only the toast shows.
        binding.progressLoading.setVisibility(View.VISIBLE);
        binding.tvEmptyState.setVisibility(View.GONE);
        binding.rvDocuments.setVisibility(View.GONE);

        // Each call takes the next number; a reply whose number is no longer the latest is
        // dropped. If load 1 answers after load 2 began, 1 != 2 and it is ignored, leaving the
        // spinner for load 2 to clear.
        final int seq = ++loadSeq;
        repository.loadDocuments(token, query, currentType, new DocumentRepository.DocumentCallback() {
            @Override
            public void onSuccess(DocumentSummary summary, List<DocumentItem> documents) {
                if (seq != loadSeq) return;
                binding.progressLoading.setVisibility(View.GONE);
                bindSummary(summary);
                bindDocuments(documents);
            }

            @Override
            public void onError(String message) {
                if (seq != loadSeq) return;
                binding.progressLoading.setVisibility(View.GONE);
                Toast.makeText(DocumentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void bindSummary(DocumentSummary summary) {
        binding.tvStatTotal.setText(String.valueOf(summary.getTotal()));
        binding.tvStatActive.setText(String.valueOf(summary.getActiveCount()));
        binding.tvStatNeedsAction.setText(String.valueOf(summary.getNeedsActionCount()));
    }

    private void bindDocuments(List<DocumentItem> documents) {
        // An empty list shows the empty-state text instead of the list and builds no adapter.
        if (documents.isEmpty()) {
            binding.rvDocuments.setVisibility(View.GONE);
            binding.tvEmptyState.setVisibility(View.VISIBLE);
            return;
        }

        binding.rvDocuments.setVisibility(View.VISIBLE);
        binding.tvEmptyState.setVisibility(View.GONE);

        // A fresh layout manager and adapter are set on every successful load rather than updating
        // the old adapter.
        binding.rvDocuments.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDocuments.setAdapter(new DocumentAdapter(documents, new DocumentAdapter.OnDocumentActionListener() {
            @Override
            public void onPreview(DocumentItem doc) {
                Intent intent = DocumentPreviewActivity.newIntent(
                        DocumentActivity.this,
                        doc.getFileUrl(),
                        doc.formatTitle(),
                        doc.isPdf(),
                        doc.getOriginalFilename()
                );
                startActivity(intent);
            }

            @Override
            public void onViewAsset(DocumentItem doc) {
                startActivity(AssetDetailActivity.newIntent(
                        DocumentActivity.this, doc.getAssetId(), doc.getAssetName()));
            }

            @Override
            public void onDownload(DocumentItem doc) {
                requestDownload(doc);
            }
        }));
    }

    /**
     * Pastikan izin penyimpanan tersedia (atau tidak diperlukan) sebelum membuka unduhan.
     * Izin hanya diminta pada Android 9 ke bawah.
     */
    private void requestDownload(DocumentItem doc) {
        // Permission is asked only below API 29 and only when not yet granted; from Android 10 the
        // download starts directly.
        boolean permissionNeeded = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;

        if (permissionNeeded) {
            // Parked here because the launcher result returns only a boolean, not the item.
            pendingDownloadItem = doc;
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            startDownload(doc);
        }
    }

    /** Unduh berkas dokumen lalu simpan dengan nama asli atau nama dari jenis dokumen. */
    private void startDownload(DocumentItem doc) {
        String fileUrl = doc.getFileUrl();
        if (fileUrl == null || fileUrl.isEmpty()) {
            Toast.makeText(this, "URL dokumen tidak tersedia.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Prefers the original filename; otherwise builds one from the document type, or
        // "dokumen", plus an extension from isPdf, e.g. type "SHM" and a PDF give "SHM.pdf", and
        // no type and no PDF give "dokumen.jpg".
        String fileName = (doc.getOriginalFilename() != null && !doc.getOriginalFilename().isEmpty())
                ? doc.getOriginalFilename()
                : (doc.getDocumentType() != null ? doc.getDocumentType() : "dokumen")
                        + (doc.isPdf() ? ".pdf" : ".jpg");
        // The MIME type follows the same isPdf check as the extension, so the two always agree.
        String mimeType = doc.isPdf() ? "application/pdf" : "image/jpeg";

        Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_SHORT).show();
        FileSaver.downloadAndSave(this, fileUrl, fileName, mimeType, new FileSaver.SaveCallback() {
            @Override
            public void onSuccess(String savedFileName) {
                Toast.makeText(DocumentActivity.this,
                        getString(R.string.download_success, savedFileName), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(DocumentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a queued search from running loadDocuments after the activity is gone.
        if (pendingSearchRunnable != null) debounceHandler.removeCallbacks(pendingSearchRunnable);
    }
}
