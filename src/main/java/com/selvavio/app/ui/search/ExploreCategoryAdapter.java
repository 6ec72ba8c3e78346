/*
 * Shows explore categories in a grid, one row per ExploreCategory with its name, a plural-aware
 * asset count and an icon on a coloured circle chosen from the category slug. onBindViewHolder
 * reads the category at the position, fills both texts, then calls bindIcon. It also attaches a
 * click handler that passes that same category to the listener given at construction. The list and
 * listener are stored as passed in, and the row count always follows the list's current size.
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
import com.selvavio.app.model.ExploreCategory;

import java.util.List;

// Adapter daftar kategori eksplor beserta jumlah asetnya.
public class ExploreCategoryAdapter extends RecyclerView.Adapter<ExploreCategoryAdapter.ViewHolder> {

    // Klik kategori untuk mengisi query pencarian.
    public interface OnCategoryClickListener {
        void onCategoryClick(ExploreCategory category);
    }

    /**
     * Read by position in onBindViewHolder; its size is the item count, so it must not be null.
     */
    private final List<ExploreCategory> categories;
    /**
     * Called on every row tap; a null listener would throw only when a row is clicked, not at
     * construction.
     */
    private final OnCategoryClickListener listener;

    public ExploreCategoryAdapter(List<ExploreCategory> categories,
                                  OnCategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_explore_category, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExploreCategory category = categories.get(position);
        holder.tvName.setText(category.getName());
        // The count is passed twice: the first selects the plural form for the current locale, and
        // the second fills the number placeholder. For example, 3 picks the form for three and
        // prints 3.
        holder.tvCount.setText(
                holder.itemView.getResources().getQuantityString(
                        R.plurals.search_asset_count,
                        category.getAssetCount(),
                        category.getAssetCount()));

        bindIcon(holder, category.getSlug());
        // The handler is replaced on each bind, so a recycled row reports the category it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> listener.onCategoryClick(category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    // Pilih ikon dan warna lingkaran berdasarkan slug kategori.
    private void bindIcon(@NonNull ViewHolder holder, String slug) {
        // A switch on a null String throws NullPointerException, so null is mapped to an empty
        // string, which then falls to the default icon.
        String safeSlug = slug != null ? slug : "";
        int iconRes;
        int bgRes;

        // "sawah" and "kebun" share the tree icon on green. Any slug not listed, including empty,
        // gets the layers icon on green.
        switch (safeSlug) {
            case "sawah":
            case "kebun":
                iconRes = R.drawable.ic_tree_outline;
                bgRes = R.drawable.bg_category_icon_green;
                break;
            case "bangunan-rumah":
                iconRes = R.drawable.ic_building;
                bgRes = R.drawable.bg_category_icon_orange;
                break;
            case "komersial":
                iconRes = R.drawable.ic_store;
                bgRes = R.drawable.bg_category_icon_orange;
                break;
            case "tanah-kosong":
                iconRes = R.drawable.ic_mountain_outline;
                bgRes = R.drawable.bg_category_icon_blue;
                break;
            default:
                iconRes = R.drawable.ic_layers;
                bgRes = R.drawable.bg_category_icon_green;
                break;
        }

        // Both resources are set on every bind so a recycled row never keeps the previous
        // category's icon or colour.
        holder.ivIcon.setImageResource(iconRes);
        holder.iconCircle.setBackgroundResource(bgRes);
    }

    /**
     * Looks up the four row views once per inflated row, so rebinding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout iconCircle;
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvCount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconCircle = itemView.findViewById(R.id.iconCircle);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
        }
    }
}
