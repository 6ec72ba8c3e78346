/*
 * Shows asset summaries as tappable cards in a RecyclerView and provides the money and area
 * formatters those cards use. The adapter keeps the list passed to its constructor and reads it on
 * every bind. Each bind fills six text views and resolves a status colour. It then sends taps on
 * the card to the caller's listener along with that card's asset. The Rupiah formatter is public
 * and static, so the home screen reuses it for its total value.
 */
package com.selvavio.app.ui.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.AssetSummary;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AssetCardAdapter extends RecyclerView.Adapter<AssetCardAdapter.ViewHolder> {

    /**
     * Callback that receives the asset bound to the tapped card.
     */
    public interface OnAssetClickListener {
        void onAssetClick(AssetSummary asset);
    }

    private final List<AssetSummary> assets;
    private final OnAssetClickListener listener;

    public AssetCardAdapter(List<AssetSummary> assets, OnAssetClickListener listener) {
        this.assets = assets;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_asset_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        AssetSummary a = assets.get(position);

        // A missing certificate type or status shows "-" instead of leaving the text blank.
        String certLabel = a.getCertificateType() != null ? a.getCertificateType() : "-";
        h.tvCertInitial.setText(certLabel);
        h.tvAssetName.setText(a.getName());
        h.tvStatus.setText(a.getStatusName() != null ? a.getStatusName() : "-");

        // Reset first, so a recycled card without a usable colour does not keep the last one.
        h.tvStatus.setTextColor(ContextCompat.getColor(h.itemView.getContext(), R.color.text_primary));
        if (a.getStatusColor() != null) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot read, and the
            // catch keeps the default colour set just above.
            try {
                int color = Color.parseColor(a.getStatusColor());
                h.tvStatus.setTextColor(color);
            } catch (Exception ignored) { /* use default */ }
        }

        h.tvValue.setText(formatRupiahShort(a.getEstimatedValue()));
        h.tvLocation.setText(a.formatLocation());

        // The code and the area are joined with " · " only when both exist. For example, code
        // "A12" with 500 in unit "m2" gives "No. A12 · 500 m²", and with neither the line is
        // empty.
        String codePart = a.getCode() != null ? "No. " + a.getCode() : "";
        String areaPart = a.getAreaSize() != null
                ? formatArea(a.getAreaSize(), a.getAreaUnit())
                : "";
        String codeAndArea = codePart.isEmpty() ? areaPart
                : (areaPart.isEmpty() ? codePart : codePart + " · " + areaPart);
        h.tvCodeAndArea.setText(codeAndArea);

        // The lambda captures this position's asset, so rebinding a recycled card replaces the old
        // listener with one for the new asset.
        h.itemView.setOnClickListener(v -> listener.onAssetClick(a));
    }

    @Override
    public int getItemCount() { return assets.size(); }

    // ── formatters ────────────────────────────────────────────────────────────

    public static String formatRupiahShort(Double value) {
        // Scales by size. 1,500,000,000 gives "Rp1.50 M", with two decimals and the device
        // locale's separator. 25,000,000 gives "Rp25 Jt", rounded to whole millions. 750,000 gives
        // "Rp750.000" with Indonesian grouping, and null gives "-".
        if (value == null) return "-";
        if (value >= 1_000_000_000) {
            return String.format(Locale.getDefault(), "Rp%.2f M", value / 1_000_000_000);
        } else if (value >= 1_000_000) {
            return String.format(Locale.getDefault(), "Rp%.0f Jt", value / 1_000_000);
        } else {
            NumberFormat nf = NumberFormat.getInstance(new Locale("id", "ID"));
            return "Rp" + nf.format(value);
        }
    }

    /**
     * Unit "m2" and a null unit both show as "m²", and any other unit string is shown unchanged.
     * Numbers use Indonesian grouping and a decimal comma, so 1250.5 gives "1.250,5".
     */
    private String formatArea(double area, String unit) {
        NumberFormat nf = NumberFormat.getInstance(new Locale("id", "ID"));
        String u = "m2".equals(unit) ? "m²" : (unit != null ? unit : "m²");
        return nf.format(area) + " " + u;
    }

    // ── ViewHolder ────────────────────────────────────────────────────────────

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are looked up once for each inflated card and then reused on every later
         * bind.
         */
        final TextView tvCertInitial, tvAssetName, tvStatus, tvValue, tvLocation, tvCodeAndArea;

        ViewHolder(View v) {
            super(v);
            tvCertInitial  = v.findViewById(R.id.tvCertInitial);
            tvAssetName    = v.findViewById(R.id.tvAssetName);
            tvStatus       = v.findViewById(R.id.tvStatus);
            tvValue        = v.findViewById(R.id.tvValue);
            tvLocation     = v.findViewById(R.id.tvLocation);
            tvCodeAndArea  = v.findViewById(R.id.tvCodeAndArea);
        }
    }
}
