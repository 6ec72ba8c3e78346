/*
 * Shows a remote PDF or image inside the app and lets the user save a copy to the device. onCreate
 * reads the URL, title, type flag and file-name hint from the intent into fields. loadDocument
 * then asks FileDownloader for a local File and passes it to renderPdf or renderImage, chosen by
 * the isPdf flag. Each step ends by calling one of the show methods, which decide whether the
 * loading, error, PDF pager or image view is visible. The save button goes through
 * requestSaveToDevice, which asks for storage permission on older Android before FileSaver fetches
 * and stores the file. The PdfPageAdapter built for PDFs keeps an open renderer that onDestroy
 * closes.
 */
package com.selvavio.app.ui.preview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityDocumentPreviewBinding;
import com.selvavio.app.util.FileDownloader;
import com.selvavio.app.util.FileSaver;

import java.io.File;

/**
 * Layar preview dokumen (PDF / gambar) dalam aplikasi.
 * <p>
 * Alur:
 * 1. Terima URL + metadata lewat intent.
 * 2. Download file lewat FileDownloader.
 * 3. Jika PDF → render pakai PdfRenderer, satu halaman per item ViewPager2.
 *    Jika gambar → decode bitmap lalu ke ImageView.
 * 4. Tombol unduh opsional untuk menyimpan file ke perangkat saat user mau.
 */
public class DocumentPreviewActivity extends AppCompatActivity {

    /**
     * Keys for the intent extras that newIntent writes and onCreate reads back; a missing
     * EXTRA_IS_PDF reads as false, so the document is then treated as an image.
     */
    public static final String EXTRA_FILE_URL = "extra_file_url";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_IS_PDF = "extra_is_pdf";
    public static final String EXTRA_FILE_NAME_HINT = "extra_file_name_hint";

    private ActivityDocumentPreviewBinding binding;

    /**
     * One downloader per activity instance, reused by every load including each Retry.
     */
    private final FileDownloader downloader = new FileDownloader();
    /**
     * Set only when the adapter constructor succeeds, so it stays null for images and for PDFs
     * that fail to open; onDestroy relies on that null check.
     */
    private PdfPageAdapter pdfPageAdapter;

    private String fileUrl;
    private String fileNameHint;
    private boolean isPdf;

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * registerForActivityResult requires. A grant goes straight on to saving; a denial only shows
     * a toast and nothing is saved.
     */
    private final ActivityResultLauncher<String> storagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    saveCurrentFileToDevice();
                } else {
                    Toast.makeText(this,
                            getString(R.string.download_permission_required),
                            Toast.LENGTH_LONG).show();
                }
            });

    public static Intent newIntent(Context context, String url, String title, boolean isPdf, String fileNameHint) {
        Intent intent = new Intent(context, DocumentPreviewActivity.class);
        intent.putExtra(EXTRA_FILE_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_IS_PDF, isPdf);
        intent.putExtra(EXTRA_FILE_NAME_HINT, fileNameHint);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fileUrl = getIntent().getStringExtra(EXTRA_FILE_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        isPdf = getIntent().getBooleanExtra(EXTRA_IS_PDF, false);
        fileNameHint = getIntent().getStringExtra(EXTRA_FILE_NAME_HINT);

        // Falls back to the fixed text "Dokumen" when the caller passed no title.
        binding.tvDocTitle.setText(title != null ? title : "Dokumen");

        binding.btnClose.setOnClickListener(v -> finish());
        binding.btnDownloadPreview.setOnClickListener(v -> requestSaveToDevice());
        // Retry simply reruns loadDocument, which keeps no partial state, so the whole download
        // starts again.
        binding.btnRetry.setOnClickListener(v -> loadDocument());

        // No saved instance state is used, so every creation of the activity, including recreation
        // after rotation, downloads the document again.
        loadDocument();
    }

    private void loadDocument() {
        // Without a URL nothing is downloaded and the error view appears at once; Retry lands in
        // this same branch again.
        if (fileUrl == null || fileUrl.isEmpty()) {
            showError(getString(R.string.preview_error_generic));
            return;
        }

        // Hiding both viewers first means a retried load never shows leftover content while the
        // new download runs.
        showLoading();
        // The renderer is picked from the caller's isPdf flag, not from the file's contents; a PDF
        // sent with the flag false reaches the bitmap decoder, gets null back and shows the
        // unsupported message.
        downloader.download(this, fileUrl, fileNameHint, new FileDownloader.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                if (isPdf) {
                    renderPdf(file);
                } else {
                    renderImage(file);
                }
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        });
    }

    // ========================================================================
    // Aksi tombol unduh
    // ========================================================================

    private void requestSaveToDevice() {
        // The permission check applies only below API 29 (Q); from Android 10 on, saving starts
        // directly without asking, as it also does when the permission is already granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Android 9 ke bawah: perlu izin WRITE_EXTERNAL_STORAGE sebelum menyimpan.
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        saveCurrentFileToDevice();
    }

    private void saveCurrentFileToDevice() {
        if (fileUrl == null || fileUrl.isEmpty()) {
            Toast.makeText(this, "URL dokumen tidak tersedia.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Without a hint the name is built from the current time, for example dokumen_ plus the
        // milliseconds plus .pdf. Any non-PDF always gets .jpg and image/jpeg here, whatever its
        // real format.
        String fileName = fileNameHint != null && !fileNameHint.isEmpty()
                ? fileNameHint
                : "dokumen_" + System.currentTimeMillis() + (isPdf ? ".pdf" : ".jpg");
        String mimeType = isPdf ? "application/pdf" : "image/jpeg";

        // This toast only says saving has begun; the result arrives later through one of the
        // SaveCallback methods.
        Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_SHORT).show();

        // FileSaver receives the URL rather than the previewed local file, so the document is
        // fetched again for saving.
        FileSaver.downloadAndSave(this, fileUrl, fileName, mimeType, new FileSaver.SaveCallback() {
            @Override
            public void onSuccess(String savedFileName) {
                Toast.makeText(DocumentPreviewActivity.this,
                        getString(R.string.download_success, savedFileName),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(DocumentPreviewActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    // ========================================================================
    // Rendering
    // ========================================================================

    private void renderPdf(File pdfFile) {
        // Any exception from opening or parsing the PDF, such as the IOException thrown by the
        // adapter constructor, ends in the generic error view instead of crashing the screen.
        try {
            // Pages are rendered at the full screen width in pixels, so bitmap size and memory use
            // grow with the device's screen.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            pdfPageAdapter = new PdfPageAdapter(pdfFile, screenWidth);
            binding.viewPagerPdf.setAdapter(pdfPageAdapter);

            // ViewPager2 positions start at zero, hence the +1 shown to the user; the total is
            // read from the pdfPageAdapter field each time the callback fires.
            binding.viewPagerPdf.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    updatePageIndicator(position + 1, pdfPageAdapter.getItemCount());
                }
            });

            // Set explicitly so the indicator shows "page 1 of N" before the user swipes to any
            // page.
            updatePageIndicator(1, pdfPageAdapter.getItemCount());
            showPdfViewer();
        } catch (Exception e) {
            showError(getString(R.string.preview_error_generic));
        }
    }

    private void renderImage(File imageFile) {
        // Decode dengan inSampleSize agar gambar beresolusi tinggi tidak boros memori.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels, so even a very
        // large image costs almost nothing to measure.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int sampleSize = 1;
        // Doubles the sample size until the decoded width is at most twice the screen width.
        // Example: a 4000 px image on a 1080 px screen: 4000 > 2160, so 2; 4000/2 = 2000 ≤ 2160,
        // stop at 2. If the bounds pass fails, outWidth is -1, the loop never runs and the size
        // stays 1.
        while (bounds.outWidth / sampleSize > screenWidth * 2) {
            sampleSize *= 2;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // The second pass decodes the real pixels, reduced by the power-of-two factor that the
        // loop above produced.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        // decodeFile returns null when the file is not an image it can read, so this is where
        // unknown formats end up.
        if (bitmap == null) {
            showError(getString(R.string.preview_error_unsupported));
            return;
        }

        binding.ivImagePreview.setImageBitmap(bitmap);
        showImageViewer();
    }

    /**
     * Makes the indicator visible the first time it is set, since neither the image path nor the
     * error path touches it.
     */
    private void updatePageIndicator(int current, int total) {
        binding.tvPageIndicator.setVisibility(View.VISIBLE);
        binding.tvPageIndicator.setText(getString(R.string.preview_page_indicator, current, total));
    }

    // ========================================================================
    // State UI
    // ========================================================================

    private void showLoading() {
        binding.loadingContainer.setVisibility(View.VISIBLE);
        binding.errorContainer.setVisibility(View.GONE);
        binding.viewPagerPdf.setVisibility(View.GONE);
        binding.ivImagePreview.setVisibility(View.GONE);
    }

    private void showPdfViewer() {
        binding.loadingContainer.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.GONE);
        binding.viewPagerPdf.setVisibility(View.VISIBLE);
        binding.ivImagePreview.setVisibility(View.GONE);
    }

    private void showImageViewer() {
        binding.loadingContainer.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.GONE);
        binding.viewPagerPdf.setVisibility(View.GONE);
        binding.ivImagePreview.setVisibility(View.VISIBLE);
    }

    /**
     * Error, loading and both viewers are switched together here so only one of them is ever
     * visible; the message text is then set on the error view.
     */
    private void showError(String message) {
        binding.loadingContainer.setVisibility(View.GONE);
        binding.viewPagerPdf.setVisibility(View.GONE);
        binding.ivImagePreview.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.VISIBLE);
        binding.tvErrorMessage.setText(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PdfRenderer and its file descriptor; only PDF loads that got as far as
        // creating the adapter have one.
        if (pdfPageAdapter != null) {
            pdfPageAdapter.close();
        }
    }
}
