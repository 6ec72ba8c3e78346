package com.selvavio.app.ui.assetdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;

import java.util.List;

/**
 * Generic RecyclerView adapter for document rows.
 *
 * Usage via inner RowBinder interface:
 *
 *   new DocumentRowAdapter<>(list, new DocumentRowAdapter.RowBinder<MyItem>() {
 *       public void bind(MyItem item, TextView t1, TextView t2, TextView t3) { ... }
 *       public void onView(MyItem item) { ... }
 *   });
 *
 * @param <T> the model type for each row
 */
public class DocumentRowAdapter<T> extends RecyclerView.Adapter<DocumentRowAdapter.ViewHolder> {

    // ── Binder interface ──────────────────────────────────────────────────────

    public interface RowBinder<T> {
        /**
         * Bind item data to the three text views.
         * @param item        the data item
         * @param tvTitle     primary label (e.g., version number)
         * @param tvSub1      secondary label (e.g., date)
         * @param tvSub2      tertiary label (e.g., reference)
         */
        void bind(T item, TextView tvTitle, TextView tvSub1, TextView tvSub2);

        /** Called when the view button on a row is tapped. */
        void onView(T item);
    }

    // ── Fields ────────────────────────────────────────────────────────────────

    private final List<T> items;
    private final RowBinder<T> binder;

    /**
     * The list is held by reference, not copied. When the caller changes it, the adapter must be
     * notified.
     */
    public DocumentRowAdapter(List<T> items, RowBinder<T> binder) {
        this.items  = items;
        this.binder = binder;
    }

    // ── ViewHolder ────────────────────────────────────────────────────────────

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle, tvSubtitle1, tvSubtitle2;
        final FrameLayout btnView;
        final View divider;

        ViewHolder(View v) {
            super(v);
            // item_document_row must provide all five ids, with btnView a FrameLayout; otherwise
            // these fields are null and binding fails.
            tvTitle     = v.findViewById(R.id.tvTitle);
            tvSubtitle1 = v.findViewById(R.id.tvSubtitle1);
            tvSubtitle2 = v.findViewById(R.id.tvSubtitle2);
            btnView     = v.findViewById(R.id.btnView);
            divider     = v.findViewById(R.id.divider);
        }
    }

    // ── Adapter overrides ─────────────────────────────────────────────────────

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_document_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Divider visibility depends on the current size. After appending, the former last row
        // keeps its hidden divider until it is rebound.
        T item = items.get(position);

        // Let the caller populate the three text fields
        binder.bind(item, holder.tvTitle, holder.tvSubtitle1, holder.tvSubtitle2);

        // Hide divider on the last row to avoid a trailing line
        holder.divider.setVisibility(
                position == items.size() - 1 ? View.GONE : View.VISIBLE);

        // The listener is replaced on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.btnView.setOnClickListener(v -> binder.onView(item));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows and never calls the binder.
        return items.size();
    }
}
