/*
 * Binds a list of asset summaries to rows of the asset-list layout. For each row it draws a
 * certificate badge with a gradient colour, the status in the asset's own colour, a combined code
 * and area line, the value and the last update date. Row taps and the print button are passed to a
 * listener supplied by the owning activity. updateData replaces the whole list and rebinds every
 * row.
 */
package com.selvavio.app.ui.assetlist;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.AssetSummary;
import com.selvavio.app.ui.home.AssetCardAdapter;

import java.util.List;

public class AssetListAdapter extends RecyclerView.Adapter<AssetListAdapter.ViewHolder> {

    /**
     * Held by reference and replaced as a whole by updateData; it is never changed item by item.
     */
    private List<AssetSummary> assets;
    private final OnAssetClickListener listener;

    /**
     * Both callbacks receive the AssetSummary bound when the row was last bound.
     */
    public interface OnAssetClickListener {
        void onAssetClick(AssetSummary asset);
        void onPrintClick(AssetSummary asset);
    }

    public AssetListAdapter(List<AssetSummary> assets, OnAssetClickListener listener) {
        this.assets = assets;
        this.listener = listener;
    }

    public void updateData(List<AssetSummary> newAssets) {
        this.assets = newAssets;
        // A full refresh rebinds every visible row, with no item-level animations.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_asset_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        AssetSummary a = assets.get(position);

        // Badge inisial sertifikat
        String certLabel = a.getCertificateType() != null ? a.getCertificateType() : "-";
        h.tvCertInitial.setText(certLabel);
        setCertBadgeColor(h.tvCertInitial, certLabel);

        // Nama + status
        h.tvAssetName.setText(a.getName());
        h.tvStatus.setText(a.getStatusName() != null ? a.getStatusName() : "-");
        // When the color is null or not parseable, the text shows the layout's default color.
        h.tvStatus.setTextColor(ContextCompat.getColor(h.itemView.getContext(), R.color.text_primary));
        if (a.getStatusColor() != null) {
            try { h.tvStatus.setTextColor(Color.parseColor(a.getStatusColor())); }
            catch (Exception ignore) {}
        }

        // Lokasi
        h.tvLocation.setText(a.formatLocation());

        // No sertifikat + luas
        String codePart = a.getCode()     != null ? "No. " + a.getCode()             : "";
        String luas     = a.getAreaSize() != null ? formatArea(a.getAreaSize(), a.getAreaUnit()) : "";
        // With code "123" and area 250 in m2 this gives "No. 123 · 250 m²"; with only one of them
        // present it shows that one alone, and with neither it shows an empty string.
        String infoBar = codePart.isEmpty() ? luas : (luas.isEmpty() ? codePart : codePart + " · " + luas);
        h.tvCodeAndArea.setText(infoBar);

        // Nilai + tanggal
        h.tvValue.setText(AssetCardAdapter.formatRupiahShort(a.getEstimatedValue()));
        h.tvDate.setText(formatDate(a.getUpdatedAt()));

        // The lambda captures the AssetSummary of this bind, so a recycled holder gets a new
        // listener each time it is bound.
        h.itemView.setOnClickListener(v -> listener.onAssetClick(a));

        // Tombol print
        View btnPrint = h.itemView.findViewById(R.id.btnPrintItem);
        // The print button is looked up on every bind and not cached in the holder; if the layout
        // has no such view, no print listener is set.
        if (btnPrint != null) btnPrint.setOnClickListener(v -> listener.onPrintClick(a));
    }

    @Override
    public int getItemCount() { return assets.size(); }

    // ─── Helpers ──────────────────────────────────────────────────────────────

    private void setCertBadgeColor(TextView tv, String cert) {
        int bg, bgEnd;
        switch (cert.toUpperCase()) {
            case "SHM":   // Hijau
                bg    = 0xFF3A9E6F; bgEnd = 0xFF2E7D5A; break;
            case "HGB":   // Oranye
                bg    = 0xFFF2A44A; bgEnd = 0xFFD4883A; break;
            case "AJB":   // Biru
                bg    = 0xFF5B9BD5; bgEnd = 0xFF3A7BB5; break;
            case "GIRIK": // Ungu
                bg    = 0xFF9B6FD4; bgEnd = 0xFF7A52B4; break;
            default:      // Default hijau gelap
                bg    = 0xFF4A8268; bgEnd = 0xFF2E5C46; break;
        }
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR, new int[]{bg, bgEnd});
        gd.setCornerRadius(12 * tv.getContext().getResources().getDisplayMetrics().density);
        tv.setBackground(gd);
        tv.setTextColor(Color.WHITE);
    }

    /**
     * A unit of "m2" or null is shown as "m²", and any other unit is shown as given. The
     * Indonesian locale uses a decimal comma, so 1500.5 becomes "1.500,5 m²".
     */
    private String formatArea(double value, String unit) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(
                new java.util.Locale("id", "ID"));
        String u = "m2".equals(unit) ? "m²" : (unit != null ? unit : "m²");
        return nf.format(value) + " " + u;
    }

    /**
     * Tries the full date-time pattern first, then the date-only one. Both parse from the start of
     * the string, so trailing text after a matching prefix is ignored. Output is the day, the
     * abbreviated Indonesian month name and the four-digit year; null, empty or unparseable input
     * gives "".
     */
    private String formatDate(String dateTime) {
        if (dateTime == null || dateTime.isEmpty()) return "";
        try {
            java.text.SimpleDateFormat src = new java.text.SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
            java.text.SimpleDateFormat dst = new java.text.SimpleDateFormat(
                    "dd MMM yyyy", new java.util.Locale("id", "ID"));
            java.util.Date d = src.parse(dateTime);
            return d != null ? dst.format(d) : "";
        } catch (java.text.ParseException e) {
            try {
                java.text.SimpleDateFormat src = new java.text.SimpleDateFormat(
                        "yyyy-MM-dd", java.util.Locale.getDefault());
                java.text.SimpleDateFormat dst = new java.text.SimpleDateFormat(
                        "dd MMM yyyy", new java.util.Locale("id", "ID"));
                java.util.Date d = src.parse(dateTime);
                return d != null ? dst.format(d) : "";
            } catch (java.text.ParseException ignored) { return ""; }
        }
    }

    // ─── ViewHolder ───────────────────────────────────────────────────────────

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCertInitial;
        final TextView tvAssetName;
        final TextView tvStatus;
        final TextView tvLocation;
        final TextView tvCodeAndArea;
        final TextView tvValue;
        final TextView tvDate;

        ViewHolder(@NonNull View v) {
            super(v);
            tvCertInitial = v.findViewById(R.id.tvCertInitial);
            tvAssetName   = v.findViewById(R.id.tvAssetName);
            tvStatus      = v.findViewById(R.id.tvStatus);
            tvLocation    = v.findViewById(R.id.tvLocation);
            tvCodeAndArea = v.findViewById(R.id.tvCodeAndArea);
            tvValue       = v.findViewById(R.id.tvValue);
            tvDate        = v.findViewById(R.id.tvDate);
        }
    }
}
