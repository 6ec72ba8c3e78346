/*
 * Binds a list of documents into cards showing title, asset line, upload date, size, type and
 * status badges, and sends each card's three buttons to a caller-supplied listener. The card's
 * badge and thumbnail colours come from the document type through two parallel switches. Views are
 * looked up once per inflated card in ViewHolder and refilled on every bind.
 */
package com.selvavio.app.ui.document;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.DocumentItem;
import com.selvavio.app.util.RelativeTimeFormatter;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {

    /**
     * Implemented by the hosting screen; each method gets the DocumentItem of the card whose
     * button was tapped.
     */
    public interface OnDocumentActionListener {
        void onPreview(DocumentItem doc);
        void onViewAsset(DocumentItem doc);
        void onDownload(DocumentItem doc);
    }

    /**
     * Keeps the caller's list reference as given; position and size are read from it directly.
     */
    private final List<DocumentItem> documents;
    private final OnDocumentActionListener listener;

    public DocumentAdapter(List<DocumentItem> documents, OnDocumentActionListener listener) {
        this.documents = documents;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_document_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DocumentItem doc = documents.get(position);

        holder.tvTitle.setText(doc.formatTitle());
        holder.tvAssetLine.setText(doc.formatAssetLine());
        holder.tvDate.setText(RelativeTimeFormatter.formatFullDate(doc.getUploadedAt()));

        // An empty size string hides the size view; otherwise it gets a "· " separator, e.g. "·
        // 1.2 MB" after the date.
        String fileSize = doc.formatFileSize();
        holder.tvSize.setText(fileSize.isEmpty() ? "" : "· " + fileSize);
        holder.tvSize.setVisibility(fileSize.isEmpty() ? View.GONE : View.VISIBLE);

        holder.badgePdf.setVisibility(doc.isPdf() ? View.VISIBLE : View.GONE);

        // A missing type shows "-", which also falls to the neutral colours in both background
        // lookups.
        String docType = doc.getDocumentType() != null ? doc.getDocumentType() : "-";
        holder.tvDocType.setText(docType);
        holder.badgeDocType.setBackgroundResource(backgroundForDocType(docType));

        // A null status hides the badge, leaving its old text hidden but in place.
        if (doc.getStatusName() != null) {
            holder.badgeStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(doc.getStatusName());
        } else {
            holder.badgeStatus.setVisibility(View.GONE);
        }

        holder.thumbnailWrap.setBackgroundResource(thumbnailBackgroundForDocType(docType));

        // Listeners are set again on every bind so a recycled card acts on its current item, not
        // the one it first showed.
        holder.btnPreview.setOnClickListener(v -> listener.onPreview(doc));
        holder.btnViewAsset.setOnClickListener(v -> listener.onViewAsset(doc));
        holder.btnDownload.setOnClickListener(v -> listener.onDownload(doc));
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    /** Memilih latar badge berkode warna berdasarkan jenis dokumen (SHM/HGB/AJB/dll.). */
    private int backgroundForDocType(String docType) {
        switch (docType.toUpperCase()) {
            case "SHM":
                return R.drawable.bg_doctype_badge_green;
            case "HGB":
            case "HGU":
                return R.drawable.bg_doctype_badge_orange;
            case "AJB":
            case "IMB":
                return R.drawable.bg_doctype_badge_blue;
            default:
                return R.drawable.bg_doctype_badge_neutral;
        }
    }

    /** Memilih latar kotak thumbnail berkode warna berdasarkan jenis dokumen. */
    private int thumbnailBackgroundForDocType(String docType) {
        switch (docType.toUpperCase()) {
            case "SHM":
                return R.drawable.bg_thumbnail_green;
            case "HGB":
            case "HGU":
                return R.drawable.bg_thumbnail_orange;
            case "AJB":
            case "IMB":
                return R.drawable.bg_thumbnail_blue;
            default:
                return R.drawable.bg_thumbnail_neutral;
        }
    }

    /**
     * Holds the card's child views found once at creation, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout thumbnailWrap;
        final FrameLayout badgePdf;
        final FrameLayout badgeDocType;
        final TextView tvDocType;
        final FrameLayout badgeStatus;
        final TextView tvStatus;
        final TextView tvTitle;
        final TextView tvAssetLine;
        final TextView tvDate;
        final TextView tvSize;
        final FrameLayout btnPreview;
        final FrameLayout btnViewAsset;
        final FrameLayout btnDownload;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailWrap = itemView.findViewById(R.id.thumbnailWrap);
            badgePdf = itemView.findViewById(R.id.badgePdf);
            badgeDocType = itemView.findViewById(R.id.badgeDocType);
            tvDocType = itemView.findViewById(R.id.tvDocType);
            badgeStatus = itemView.findViewById(R.id.badgeStatus);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvAssetLine = itemView.findViewById(R.id.tvAssetLine);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvSize = itemView.findViewById(R.id.tvSize);
            btnPreview = itemView.findViewById(R.id.btnPreview);
            btnViewAsset = itemView.findViewById(R.id.btnViewAsset);
            btnDownload = itemView.findViewById(R.id.btnDownload);
        }
    }
}
