/*
 * Turns a flat list of asset history entries into RecyclerView rows, with a date header before
 * each run of entries that share a date group. buildRows fills one mixed list of header strings
 * and AssetHistory objects. getItemViewType picks the layout from which of the two a row holds.
 * onBindViewHolder either splits a header string into date and count or hands the entry to
 * bindItem. bindItem styles the card by change type and value delta, and a card click passes its
 * asset id to the OnAssetClick callback given at construction.
 */
package com.selvavio.app.ui.historyaset;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.AssetHistory;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and branched on in onCreateViewHolder;
     * onBindViewHolder dispatches by holder class instead.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM   = 1;

    // Items list: either String (header) or AssetHistory (item)
    private final List<Object> rows = new ArrayList<>();
    /**
     * Invoked from each card's click handler with that entry's asset id.
     */
    private final OnAssetClick listener;

    public interface OnAssetClick { void onClick(int assetId); }

    /**
     * Builds rows at once, so the list passed here must be non-null; the activity passes an empty
     * list and fills it later through updateData.
     */
    public HistoryAdapter(List<AssetHistory> data, OnAssetClick listener) {
        this.listener = listener;
        buildRows(data);
    }

    /**
     * Clears first because buildRows only appends; notifyDataSetChanged is used because the rows
     * are replaced wholesale and no finer change events are computed.
     */
    public void updateData(List<AssetHistory> data) {
        rows.clear();
        buildRows(data);
        notifyDataSetChanged();
    }

    /**
     * Groups only consecutive entries: a new header starts whenever the date group differs from
     * the previous entry's, so input should already be ordered by group or one date gets several
     * headers. Each header is the group text, a § separator and the entry count, added with count
     * 0 and overwritten once its run ends. Example: groups A, A, B give rows "A§2", entry, entry,
     * "B§1", entry. Empty input leaves rows empty.
     */
    private void buildRows(List<AssetHistory> data) {
        String lastDate = null;
        int headerIdx = -1;
        int count = 0;

        for (int i = 0; i < data.size(); i++) {
            AssetHistory h = data.get(i);
            String group = h.getDateGroup();
            // equals is called on the current group, so the null lastDate on the first pass simply
            // starts the first header.
            if (!group.equals(lastDate)) {
                // Set count on previous header
                if (headerIdx >= 0) rows.set(headerIdx, lastDate + "§" + count);
                // Remembers the header's position so its count can be patched after the entries
                // below it are added.
                headerIdx = rows.size();
                rows.add(group + "§0");   // placeholder, count updated later
                count = 0;
                lastDate = group;
            }
            count++;
            rows.add(h);
        }
        // Finalize last header count
        if (headerIdx >= 0) {
            rows.set(headerIdx, lastDate + "§" + count);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are the only String rows, so the runtime type alone selects the layout.
        return rows.get(position) instanceof String ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() { return rows.size(); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inf = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View v = inf.inflate(R.layout.item_history_header, parent, false);
            return new HeaderVH(v);
        } else {
            View v = inf.inflate(R.layout.item_history_card, parent, false);
            return new ItemVH(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderVH) {
            // Splits "date§count" back apart; if there is no part after the separator the count
            // falls back to 0.
            String[] parts = ((String) rows.get(position)).split("§");
            HeaderVH hvh = (HeaderVH) holder;
            hvh.tvDate.setText(parts[0]);
            String count = parts.length > 1 ? parts[1] : "0";
            hvh.tvCount.setText(count + " perubahan");
        } else {
            ItemVH ivh = (ItemVH) holder;
            AssetHistory h = (AssetHistory) rows.get(position);
            bindItem(ivh, h);
        }
    }

    /**
     * Each visual property set in one branch is reset in the other, because holders are recycled
     * and would otherwise keep strike-through, colors or visibility from an entry bound earlier.
     */
    private void bindItem(ItemVH vh, AssetHistory h) {
        // Icon background circle by type
        setIconBg(vh.iconBg, h.getChangeType());
        vh.tvIcon.setText(typeIcon(h.getChangeType()));
        vh.tvTitle.setText(h.getTitle());
        vh.tvSubtitle.setText(h.formatSubtitle());
        vh.tvTime.setText(h.getTimeOnly());

        // Before/after row: only if we have both values
        if (h.getValueBefore() != null && h.getValueAfter() != null) {
            vh.beforeAfterRow.setVisibility(View.VISIBLE);
            vh.tvBefore.setText(h.getValueBefore());
            vh.tvAfter.setText(h.getValueAfter());

            // Strike-through on "before" if there's a delta (value changed)
            if (h.getChangeDelta() != null) {
                vh.tvBefore.setPaintFlags(
                        vh.tvBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                vh.tvBefore.setTextColor(Color.parseColor("#999999"));
            } else {
                vh.tvBefore.setPaintFlags(
                        vh.tvBefore.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                vh.tvBefore.setTextColor(Color.parseColor("#1F2A24"));
            }

            // Style "after" pill
            if (h.getChangeDelta() != null) {
                vh.tvAfter.setBackgroundResource(
                        h.isDeltaPositive() ? R.drawable.bg_badge_success : R.drawable.bg_badge_neutral_pill);
                vh.tvAfter.setTextColor(
                        h.isDeltaPositive() ? Color.parseColor("#2E5C46") : Color.parseColor("#9E3A38"));
            } else {
                vh.tvAfter.setBackgroundResource(R.drawable.bg_badge_success);
                vh.tvAfter.setTextColor(Color.parseColor("#2E5C46"));
            }

            // Delta
            if (h.getChangeDelta() != null) {
                vh.tvDelta.setVisibility(View.VISIBLE);
                // The arrow direction follows isDeltaPositive and is prefixed to the delta text.
                vh.tvDelta.setText((h.isDeltaPositive() ? "↗ " : "↘ ") + h.getChangeDelta());
                vh.tvDelta.setTextColor(
                        h.isDeltaPositive() ? Color.parseColor("#2E5C46") : Color.parseColor("#D64545"));
            } else {
                vh.tvDelta.setVisibility(View.GONE);
            }
        } else {
            vh.beforeAfterRow.setVisibility(View.GONE);
            vh.tvDelta.setVisibility(View.GONE);
        }

        // Set again on every bind so the lambda captures the entry shown now, not one from an
        // earlier bind of this holder.
        vh.itemView.setOnClickListener(v -> listener.onClick(h.getAssetId()));
    }

    /**
     * Picks one opaque color per change type, with a fallback for unknown types. The oval
     * background keeps that color's RGB and replaces its alpha byte with 0x26. Every TextView
     * directly inside the icon background's parent then gets the opaque color, so which texts are
     * tinted depends on how the card layout nests them.
     */
    private void setIconBg(View v, String type) {
        int color;
        switch (type) {
            case "balik":    color = 0xFF10B981; break;
            case "ukur":     color = 0xFF3B82F6; break;
            case "njop":     color = 0xFFF59E0B; break;
            case "dokumen":  color = 0xFF8B5CF6; break;
            case "status":   color = 0xFFEF4444; break;
            case "create":   color = 0xFF06B6D4; break;
            default:         color = 0xFF6B7280; break;
        }
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(0x26000000 | (color & 0x00FFFFFF)); // ~15% alpha
        v.setBackground(gd);
        // Tint the sibling text views with the type color
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof TextView) {
                    ((TextView) parent.getChildAt(i)).setTextColor(color);
                }
            }
        }
    }

    /**
     * Uses the same type keys as setIconBg, so a new change type needs a case in both to get its
     * own color and icon.
     */
    private String typeIcon(String type) {
        switch (type) {
            case "balik":    return "👤";
            case "ukur":     return "📐";
            case "njop":     return "📈";
            case "dokumen":  return "📎";
            case "status":   return "📍";
            case "create":   return "✚";
            default:         return "✏";
        }
    }

    // ── ViewHolders ───────────────────────────────────────────────────────────

    static class HeaderVH extends RecyclerView.ViewHolder {
        TextView tvDate, tvCount;
        /**
         * Looks up the header views once per holder so binding does no view searches.
         */
        HeaderVH(View v) {
            super(v);
            tvDate  = v.findViewById(R.id.tvDate);
            tvCount = v.findViewById(R.id.tvCount);
        }
    }

    static class ItemVH extends RecyclerView.ViewHolder {
        View iconBg;
        TextView tvIcon, tvTitle, tvSubtitle, tvTime;
        TextView tvBefore, tvAfter, tvDelta;
        LinearLayout beforeAfterRow;

        /**
         * Caches every card view bindItem touches; beforeAfterRow is shown or hidden as a whole
         * while tvDelta is toggled on its own.
         */
        ItemVH(View v) {
            super(v);
            iconBg         = v.findViewById(R.id.iconBg);
            tvIcon         = v.findViewById(R.id.tvIcon);
            tvTitle        = v.findViewById(R.id.tvTitle);
            tvSubtitle     = v.findViewById(R.id.tvSubtitle);
            tvTime         = v.findViewById(R.id.tvTime);
            tvBefore       = v.findViewById(R.id.tvBefore);
            tvAfter        = v.findViewById(R.id.tvAfter);
            tvDelta        = v.findViewById(R.id.tvDelta);
            beforeAfterRow = v.findViewById(R.id.beforeAfterRow);
        }
    }
}
