/*
 * Generic adapter for one search-result section: it inflates a shared row layout and leaves
 * filling and clicks to the ItemBinder supplied with the list. onBindViewHolder passes the item at
 * the position plus the row's icon, circle, title and subtitle views to bind. It then attaches a
 * click that sends that same item to onClick. SearchActivity builds one adapter per non-empty
 * section, each with its own binder.
 */
package com.selvavio.app.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;

import java.util.List;

// Adapter generik untuk section aset, dokumen, dan lokasi pada hasil pencarian.
public class SearchResultAdapter<T> extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    // Binder membuat adapter tetap bisa dipakai untuk section pencarian berbeda.
    public interface ItemBinder<T> {
        /**
         * Called on every bind with a possibly recycled row, so any view the binder leaves unset
         * keeps what an earlier item put there.
         */
        void bind(T item,
                  ImageView icon,
                  FrameLayout iconCircle,
                  TextView title,
                  TextView subtitle);

        void onClick(T item);
    }

    private final List<T> items;
    private final ItemBinder<T> binder;

    /**
     * Items and binder are stored as given; the row count follows the list's size.
     */
    public SearchResultAdapter(List<T> items, ItemBinder<T> binder) {
        this.items = items;
        this.binder = binder;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_result, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = items.get(position);
        binder.bind(item, holder.ivIcon, holder.iconCircle, holder.tvTitle, holder.tvSubtitle);
        // The click handler is replaced on each bind, so a recycled row reports its current item.
        holder.itemView.setOnClickListener(v -> binder.onClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the four row views found once at inflation; the same view IDs are handed to every
     * binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout iconCircle;
        final ImageView ivIcon;
        final TextView tvTitle;
        final TextView tvSubtitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconCircle = itemView.findViewById(R.id.iconCircle);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
        }
    }
}
