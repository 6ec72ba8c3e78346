/*
 * Flattens a list of notifications into RecyclerView rows, placing a group header row before each
 * run of items that share the same time-group label. submitList builds NotificationRow entries,
 * and getItemViewType exposes each row's type. onCreateViewHolder inflates the layout for that
 * type, and onBindViewHolder fills the holder from the row at that position. Item rows pass taps
 * on the whole row, and on the optional action button, to the listener given at construction.
 */
package com.selvavio.app.ui.notification;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.NotificationItem;
import com.selvavio.app.util.RelativeTimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for the two tap targets of an item row; header rows trigger neither.
     */
    public interface OnItemClickListener {
        void onItemClick(NotificationItem item);
        void onActionClick(NotificationItem item);
    }

    /**
     * Flat list that mixes header and item rows; its indexes are the adapter positions
     * RecyclerView asks about.
     */
    private final List<NotificationRow> rows = new ArrayList<>();
    private final OnItemClickListener listener;

    public NotificationAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows and refreshes the whole list. A header is added each time the group label
     * differs from the one just before it, so the input should already be grouped. Labels A, A, B
     * give header A, item, item, header B, item (5 rows), but A, B, A gives a second header A.
     */
    public void submitList(List<NotificationItem> items) {
        rows.clear();
        // Starts as null so the first item always gets a header.
        String lastGroup = null;
        for (NotificationItem item : items) {
            String group = RelativeTimeFormatter.groupLabel(item.getCreatedAt());
            if (!group.equals(lastGroup)) {
                rows.add(NotificationRow.header(group));
                lastGroup = group;
            }
            rows.add(NotificationRow.item(item));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than TYPE_HEADER gets the item layout.
        if (viewType == NotificationRow.TYPE_HEADER) {
            View v = inflater.inflate(R.layout.item_notification_header, parent, false);
            return new HeaderViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_notification, parent, false);
            return new ItemViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationRow row = rows.get(position);
        // Dispatching by holder class relies on onCreateViewHolder having built the holder for
        // this row's type.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(row.headerLabel);
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(row.item, listener);
        }
    }

    @Override
    public int getItemCount() { return rows.size(); }

    // ─── ViewHolders ─────────────────────────────────────────────

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(@NonNull View itemView) { super(itemView); }

        /**
         * The header layout's root view must itself be a TextView for this cast to work.
         */
        void bind(String label) {
            ((TextView) itemView).setText(label);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout iconCircle;
        final ImageView ivIcon;
        final TextView tvTitle;
        final FrameLayout badgeImportant;
        final View dotUnread;
        final TextView tvBody;
        final TextView tvTime;
        final FrameLayout btnAction;
        final TextView tvActionLabel;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconCircle     = itemView.findViewById(R.id.iconCircle);
            ivIcon         = itemView.findViewById(R.id.ivIcon);
            tvTitle        = itemView.findViewById(R.id.tvTitle);
            badgeImportant = itemView.findViewById(R.id.badgeImportant);
            dotUnread      = itemView.findViewById(R.id.dotUnread);
            tvBody         = itemView.findViewById(R.id.tvBody);
            tvTime         = itemView.findViewById(R.id.tvTime);
            btnAction      = itemView.findViewById(R.id.btnAction);
            tvActionLabel  = itemView.findViewById(R.id.tvActionLabel);
        }

        /**
         * Every view is set on each call, including hiding the ones not needed, because a recycled
         * holder keeps whatever the previous item left in it.
         */
        void bind(NotificationItem item, OnItemClickListener listener) {
            tvTitle.setText(item.getTitle());
            tvBody.setText(item.getBody() != null ? item.getBody() : "");
            // A null or empty body hides the text view entirely.
            tvBody.setVisibility(item.getBody() != null && !item.getBody().isEmpty() ? View.VISIBLE : View.GONE);
            tvTime.setText(RelativeTimeFormatter.format(item.getCreatedAt()));
            badgeImportant.setVisibility(item.isImportant() ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up
            // the same.
            dotUnread.setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);

            bindIcon(item.getType());

            if (item.hasAction()) {
                btnAction.setVisibility(View.VISIBLE);
                tvActionLabel.setText(item.getActionLabel());

                // Comparing from the literal's side makes a null action type count as non-payment.
                boolean isPayment = "payment".equalsIgnoreCase(item.getActionType());
                btnAction.setBackgroundResource(
                        isPayment ? R.drawable.bg_action_btn_solid : R.drawable.bg_action_btn_outline
                );
                // White text over the solid background.
                tvActionLabel.setTextColor(
                        isPayment ? Color.WHITE : itemView.getResources().getColor(R.color.green_800)
                );
                // The lambda captures the item from this bind, so a recycled holder reports the
                // item it currently shows.
                btnAction.setOnClickListener(v -> listener.onActionClick(item));
            } else {
                btnAction.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v -> listener.onItemClick(item));
        }

        /**
         * Checks run in order and the first match wins, so "payment.document" gets the wallet
         * icon, not the document icon. A null or unmatched type falls back to the bell on green.
         */
        private void bindIcon(String type) {
            int iconRes;
            int circleBg;
            String t = type != null ? type : "";

            if (t.startsWith("payment.") || t.contains("pbb")) {
                iconRes  = R.drawable.ic_wallet;
                circleBg = R.drawable.bg_icon_circle_orange;
            } else if (t.contains("document") || t.contains("balik_nama") || t.startsWith("subscription.")) {
                iconRes  = R.drawable.ic_document;
                circleBg = R.drawable.bg_icon_circle_green;
            } else if (t.contains("measure") || t.contains("schedule")) {
                iconRes  = R.drawable.ic_ruler;
                circleBg = R.drawable.bg_icon_circle_orange;
            } else if (t.contains("verif") || t.startsWith("ticket.")) {
                iconRes  = R.drawable.ic_shield_check;
                circleBg = R.drawable.bg_icon_circle_green;
            } else {
                iconRes  = R.drawable.ic_bell;
                circleBg = R.drawable.bg_icon_circle_green;
            }

            ivIcon.setImageResource(iconRes);
            iconCircle.setBackgroundResource(circleBg);
        }
    }
}
