/*
 * Lists recent asset-history entries on the home screen and reports which asset was tapped.
 * onBindViewHolder turns each AssetHistory into a row. The change type picks both a glyph and a
 * tinted oval background, and the stored timestamp becomes a short day-month label. Row clicks
 * pass the entry's asset id to the OnClickListener given at construction. Unknown or null change
 * types fall back to a pencil glyph on gray.
 */
package com.selvavio.app.ui.home;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.AssetHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeHistoryAdapter extends RecyclerView.Adapter<HomeHistoryAdapter.VH> {

    /**
     * Receives the asset id of the tapped row, not its adapter position or the history entry
     * itself.
     */
    public interface OnClickListener { void onClick(int assetId); }

    /**
     * Stored as passed in and read on every bind and count, so whoever changes this list must
     * notify the adapter.
     */
    private final List<AssetHistory> items;
    private final OnClickListener listener;

    public HomeHistoryAdapter(List<AssetHistory> items, OnClickListener listener) {
        this.items    = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_home, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int pos) {
        AssetHistory item = items.get(pos);

        // Icon & warna sesuai tipe perubahan
        h.tvTypeIcon.setText(typeIcon(item.getChangeType()));
        setIconBg(h.iconCircle, item.getChangeType());

        h.tvTitle.setText(item.getTitle());
        h.tvSubtitle.setText(item.formatSubtitle());
        h.tvTime.setText(formatShortDate(item.getChangedAt()));

        // Set again on every bind, so a recycled row reports the asset id of the entry it now
        // shows, not of one it showed before.
        h.itemView.setOnClickListener(v -> listener.onClick(item.getAssetId()));
    }

    @Override
    public int getItemCount() { return items.size(); }

    // ===== HELPERS =====

    private String typeIcon(String changeType) {
        // Null gets the same pencil glyph as any unrecognised type.
        if (changeType == null) return "✏";
        switch (changeType) {
            case "create":   return "✚";
            case "njop":     return "📈";
            case "status":   return "📍";
            case "balik":    return "👤";
            case "dokumen":  return "📎";
            case "ukur":     return "📐";
            default:         return "✏";
        }
    }

    private void setIconBg(FrameLayout frame, String changeType) {
        int color;
        // A switch on a null String throws NullPointerException, so null is turned into the empty
        // string and lands in the gray default.
        switch (changeType != null ? changeType : "") {
            case "create":  color = 0xFF06B6D4; break; // cyan
            case "njop":    color = 0xFFF59E0B; break; // amber
            case "status":  color = 0xFFEF4444; break; // red
            case "balik":   color = 0xFF10B981; break; // green
            case "dokumen": color = 0xFF8B5CF6; break; // violet
            case "ukur":    color = 0xFF3B82F6; break; // blue-light
            default:        color = 0xFF6B7280; break; // gray
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        // Keeps the RGB of the chosen color and replaces its alpha with 0x26 (38 of 255). For
        // example, 0xFF06B6D4 becomes 0x2606B6D4.
        bg.setColor((color & 0x00FFFFFF) | 0x26000000); // 15% opacity
        frame.setBackground(bg);
    }

    private String formatShortDate(String dateStr) {
        if (dateStr == null || dateStr.isEmpty()) return "";
        try {
            // Formatters are created on each call. The result is the day plus the Indonesian short
            // month name.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat output = new SimpleDateFormat("dd MMM", new Locale("id", "ID"));
            Date date = input.parse(dateStr);
            return date != null ? output.format(date) : "";
        } catch (Exception e) {
            // When parsing fails, a value of at least 10 characters in yyyy-MM-dd form is cut to
            // its month and day, with the dash turned into a space (MM dd). Shorter values give an
            // empty string.
            return dateStr.length() >= 10 ? dateStr.substring(5, 10).replace("-", " ") : "";
        }
    }

    // ===== VIEWHOLDER =====

    static class VH extends RecyclerView.ViewHolder {
        final FrameLayout iconCircle;
        final TextView tvTypeIcon, tvTitle, tvSubtitle, tvTime;

        VH(@NonNull View v) {
            super(v);
            iconCircle  = v.findViewById(R.id.iconCircle);
            tvTypeIcon  = v.findViewById(R.id.tvTypeIcon);
            tvTitle     = v.findViewById(R.id.tvTitle);
            tvSubtitle  = v.findViewById(R.id.tvSubtitle);
            tvTime      = v.findViewById(R.id.tvTime);
        }
    }
}
