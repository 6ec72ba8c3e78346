/*
 * Turns each page of a PDF file into a bitmap for a RecyclerView, which the preview screen uses as
 * ViewPager2 pages. The constructor opens the file read-only and keeps a single PdfRenderer for
 * the adapter's lifetime. Each bind opens the page at that position, renders it scaled to
 * targetWidthPx and closes it again. Bind and close lock on the renderer object, because
 * PdfRenderer allows only one page open at a time and must not close while a page is rendering.
 * The owner must call close when the adapter is no longer needed.
 */
package com.selvavio.app.ui.preview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;

import java.io.File;
import java.io.IOException;

/**
 * Adapter RecyclerView untuk menampilkan halaman-halaman PDF sebagai gambar.
 * <p>
 * Menggunakan PdfRenderer bawaan Android.
 * <p>
 * Setiap halaman di-render ke Bitmap lalu ditampilkan di ImageView.
 * Resolusi render disesuaikan dengan lebar target supaya tidak boros memori.
 */
public class PdfPageAdapter extends RecyclerView.Adapter<PdfPageAdapter.PageViewHolder> {

    private final PdfRenderer pdfRenderer;
    private final int targetWidthPx;

    /**
     * Throws IOException when the file cannot be opened or is not a readable PDF; the caller has
     * to handle it.
     */
    public PdfPageAdapter(File pdfFile, int targetWidthPx) throws IOException {
        ParcelFileDescriptor descriptor =
                ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            this.pdfRenderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            // The renderer never took the descriptor, so it is closed here.
            descriptor.close();
            // Rethrown so the caller sees the original failure, with the descriptor already
            // released.
            throw e;
        }
        this.targetWidthPx = targetWidthPx;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pdf_page, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        synchronized (pdfRenderer) {
            // The page is closed by try-with-resources before the lock is released, even when
            // rendering fails, so the next openPage can succeed.
            try (PdfRenderer.Page page = pdfRenderer.openPage(position)) {
                // Height keeps the page's aspect ratio. Example: width 1080 and a 612 × 792 page
                // give scale ≈ 1.765 and height (int) 1397.6 = 1397.
                float scale = (float) targetWidthPx / page.getWidth();
                int targetHeight = (int) (page.getHeight() * scale);

                Bitmap bitmap = Bitmap.createBitmap(targetWidthPx, targetHeight, Bitmap.Config.ARGB_8888);
                // A new bitmap is transparent and the renderer draws only the page content onto
                // it, so the white fill gives pages a paper background.
                bitmap.eraseColor(Color.WHITE);

                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                holder.ivPage.setImageBitmap(bitmap);
            } catch (Exception e) {
                // Tampilkan ikon placeholder kalau halaman gagal di-render
                holder.ivPage.setImageResource(R.drawable.ic_document_dark);
            }
        }
    }

    @Override
    public int getItemCount() {
        return pdfRenderer.getPageCount();
    }

    public void close() {
        synchronized (pdfRenderer) {
            pdfRenderer.close();
        }
    }

    static class PageViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPage;

        PageViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPage = itemView.findViewById(R.id.ivPage);
        }
    }
}
