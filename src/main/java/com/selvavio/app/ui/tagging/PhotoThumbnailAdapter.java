package com.selvavio.app.ui.tagging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.ui.assetdetail.PointEntryAdapter;

import java.io.File;
import java.util.List;

/**
 * Thumbnails of the photos of the active point, read from their local files, each with a remove
 * button.
 */
public class PhotoThumbnailAdapter extends RecyclerView.Adapter<PhotoThumbnailAdapter.ViewHolder> {

    public interface OnRemoveListener {
        void onRemove(int position);
    }

    /** Thumbnails are decoded to at most about this many pixels per side. */
    private static final int THUMB_SIZE_PX = 200;

    private final List<String> filePaths;
    private final OnRemoveListener removeListener;

    public PhotoThumbnailAdapter(List<String> filePaths, OnRemoveListener removeListener) {
        this.filePaths = filePaths;
        this.removeListener = removeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_photo_thumbnail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = filePaths.get(position);
        // Camera photos are several megapixels; a power-of-two sample keeps the bitmap small.
        holder.ivThumbnail.setImageBitmap(
                PointEntryAdapter.decodeSampledBitmap(new File(path), THUMB_SIZE_PX, THUMB_SIZE_PX));
        holder.btnRemove.setOnClickListener(v ->
                removeListener.onRemove(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() { return filePaths.size(); }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivThumbnail;
        final View btnRemove;
        ViewHolder(@NonNull View v) {
            super(v);
            ivThumbnail = v.findViewById(R.id.ivThumbnail);
            btnRemove = v.findViewById(R.id.btnRemove);
        }
    }
}
