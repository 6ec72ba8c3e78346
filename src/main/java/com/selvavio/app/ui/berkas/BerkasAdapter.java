/*
 * Binds each DocumentItem to a card that shows its filename, type, asset label, size, upload date
 * and a colored certificate badge. Taps on the card, its buttons and its asset label are forwarded
 * to the ActionListener. The activity replaces the whole list through updateData, which rebinds
 * every row.
 */
package com.selvavio.app.ui.berkas;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.DocumentItem;
import com.selvavio.app.util.RelativeTimeFormatter;

import java.util.List;

public class BerkasAdapter extends RecyclerView.Adapter<BerkasAdapter.VH> {

    /**
     * Callbacks the host implements; the adapter only passes the tapped item along.
     */
    public interface ActionListener {
        void onPreview(DocumentItem doc);
        void onDownload(DocumentItem doc);
        void onViewAsset(DocumentItem doc);
    }

    private List<DocumentItem> data;
    private final ActionListener listener;

    public BerkasAdapter(List<DocumentItem> data, ActionListener listener) {
        this.data = data;
        this.listener = listener;
    }

    /**
     * Keeps the given list reference instead of a copy and redraws every row, because no per-item
     * diff is computed.
     */
    public void updateData(List<DocumentItem> newData) {
        this.data = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_berkas_card, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int pos) {
        DocumentItem doc = data.get(pos);

        holder.tvFilename.setText(
                doc.getOriginalFilename() != null ? doc.getOriginalFilename() : "Dokumen");

        // Doc type badge
        holder.tvDocType.setText(doc.getDocumentType() != null ? doc.getDocumentType() : "-");

        // Asset name · code
        String assetInfo = doc.getAssetName() != null ? doc.getAssetName() : "";
        // The code is appended only when it is non-empty; a null name with code "A1" gives " ·
        // A1".
        if (doc.getAssetCode() != null && !doc.getAssetCode().isEmpty()) {
            assetInfo += " · " + doc.getAssetCode();
        }
        holder.tvAssetName.setText(assetInfo);

        // File size
        String size = doc.formatFileSize();
        holder.tvFileSize.setText(size);
        // An empty size string hides the field instead of leaving a blank gap.
        holder.tvFileSize.setVisibility(size.isEmpty() ? View.GONE : View.VISIBLE);

        // Date
        holder.tvDate.setText(RelativeTimeFormatter.formatFullDate(doc.getUploadedAt()));

        // Cert badge
        String cert = doc.getCertificateType() != null ? doc.getCertificateType() : "";
        holder.tvCertBadge.setText(cert.isEmpty() ? "-" : cert);
        setCertColor(holder.tvCertBadge, cert);

        // Actions
        holder.btnPreview.setOnClickListener(v -> listener.onPreview(doc));
        holder.btnDownload.setOnClickListener(v -> listener.onDownload(doc));
        holder.itemView.setOnClickListener(v -> listener.onPreview(doc));
        holder.tvAssetName.setOnClickListener(v -> listener.onViewAsset(doc));
    }

    @Override
    public int getItemCount() { return data.size(); }

    private void setCertColor(TextView tv, String cert) {
        // Density converts 6 dp into pixels for the corner radius; for example, a density of 2
        // gives 12 px.
        float d = tv.getContext().getResources().getDisplayMetrics().density;
        int color;
        // Upper-casing lets "Girik" or "shm" match; an empty or unknown type falls through to the
        // default color.
        switch (cert.toUpperCase()) {
            case "SHM":   color = Color.parseColor("#4CAF82"); break;
            case "HGB":   color = Color.parseColor("#F2A44A"); break;
            case "AJB":   color = Color.parseColor("#E57373"); break;
            case "GIRIK": color = Color.parseColor("#BA68C8"); break;
            default:      color = Color.parseColor("#9CA3AF"); break;
        }
        GradientDrawable g = new GradientDrawable();
        g.setShape(GradientDrawable.RECTANGLE);
        // Keeps the RGB bits of the badge color and replaces its alpha with 0x1a, so 0xFF4CAF82
        // becomes 0x1A4CAF82. The result is a faint tint of the same hue behind the full-color
        // text.
        g.setColor((0x1a << 24) | (color & 0x00FFFFFF));
        g.setCornerRadius(6f * d);
        tv.setBackground(g);
        tv.setTextColor(color);
    }

    /**
     * Looks up the card's views once per inflation, so binding does not repeat findViewById.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView tvFilename, tvDocType, tvAssetName, tvFileSize, tvDate, tvCertBadge;
        View btnPreview, btnDownload;

        VH(View v) {
            super(v);
            tvFilename  = v.findViewById(R.id.tvFilename);
            tvDocType   = v.findViewById(R.id.tvDocType);
            tvAssetName = v.findViewById(R.id.tvAssetName);
            tvFileSize  = v.findViewById(R.id.tvFileSize);
            tvDate      = v.findViewById(R.id.tvDate);
            tvCertBadge = v.findViewById(R.id.tvCertBadge);
            btnPreview  = v.findViewById(R.id.btnPreview);
            btnDownload = v.findViewById(R.id.btnDownload);
        }
    }
}
