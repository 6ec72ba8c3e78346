/*
 * Feeds the news RecyclerView from a full list and a keyword-filtered copy of it. setItems copies
 * the new data and re-applies the last keyword, filter rebuilds the visible list and refreshes
 * every row, and binding and the item count read only the filtered list. Row taps go to the
 * listener given to the constructor.
 */
package com.selvavio.app.ui.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.VH> {

    public interface OnItemClick { void onClick(NewsItem item); }

    private final OnItemClick listener;
    private List<NewsItem> allItems  = new ArrayList<>();
    /**
     * The rows shown; getItemCount and onBindViewHolder read only this list.
     */
    private List<NewsItem> filtered  = new ArrayList<>();
    private String         currentFilter = "";

    public NewsAdapter(OnItemClick listener) { this.listener = listener; }

    public void setItems(List<NewsItem> items) {
        // Re-running the stored keyword keeps a chip chosen before the data arrived in effect.
        allItems = new ArrayList<>(items);
        filter(currentFilter);
    }

    /**
     * Case-insensitive substring match on title or description, e.g. "Harga" becomes "harga" and
     * keeps an item whose title holds "HARGA"; keyword must not be null.
     */
    public void filter(String keyword) {
        currentFilter = keyword.toLowerCase();
        filtered.clear();
        for (NewsItem item : allItems) {
            if (currentFilter.isEmpty()
                    || (item.title        != null && item.title.toLowerCase().contains(currentFilter))
                    || (item.description  != null && item.description.toLowerCase().contains(currentFilter))) {
                filtered.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_card, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH h, int pos) {
        NewsItem item = filtered.get(pos);
        h.tvTitle.setText(item.title != null ? item.title : "");
        // A 150-character description shows its first 120 characters plus an ellipsis; 120 or
        // fewer are shown whole.
        h.tvDesc.setText(item.description != null && item.description.length() > 120
                ? item.description.substring(0, 120) + "…" : item.description != null ? item.description : "");
        h.tvSource.setText(item.source != null ? item.source : "");
        if (item.pubDate != null) {
            // Parsed dates are shown as day, month name and year in Indonesian; otherwise the raw
            // feed text is shown.
            h.tvDate.setText(new SimpleDateFormat("dd MMM yyyy", new Locale("id")).format(item.pubDate));
        } else {
            h.tvDate.setText(item.pubDateStr != null ? item.pubDateStr : "");
        }
        // Set on every bind so a recycled row opens the item it now shows.
        h.itemView.setOnClickListener(v -> listener.onClick(item));
    }

    @Override
    public int getItemCount() { return filtered.size(); }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDesc, tvSource, tvDate;
        VH(View v) {
            super(v);
            tvTitle  = v.findViewById(R.id.tvNewsTitle);
            tvDesc   = v.findViewById(R.id.tvNewsDesc);
            tvSource = v.findViewById(R.id.tvNewsSource);
            tvDate   = v.findViewById(R.id.tvNewsDate);
        }
    }
}
