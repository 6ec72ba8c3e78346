/*
 * Shows the point entries of an asset as rows, each with its index, a title, a subtitle made from
 * the coordinates and photo count, optional notes and a horizontal strip of photo thumbnails. Each
 * row builds its own nested EntryPhotoAdapter, which downloads every photo through FileDownloader,
 * shrinks it with decodeSampledBitmap and shows it only if the holder still belongs to that photo.
 * A thumbnail tap is passed up to the outer listener together with the title of its row.
 */
package com.selvavio.app.ui.assetdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.AssetPointEntry;
import com.selvavio.app.util.FileDownloader;

import java.io.File;
import java.util.List;

public class PointEntryAdapter extends RecyclerView.Adapter<PointEntryAdapter.ViewHolder> {

    /**
     * Receives the tapped photo and the formatted title of the row it belongs to.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick(AssetPointEntry.EntryPhoto photo, String pointLabel);
    }

    /**
     * The list is kept as passed in; changes to it show up only after the matching notify call on
     * this adapter.
     */
    private final List<AssetPointEntry>    entries;
    private final OnPhotoClickListener     listener;

    public PointEntryAdapter(List<AssetPointEntry> entries, OnPhotoClickListener listener) {
        this.entries  = entries;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_point_entry, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AssetPointEntry entry  = entries.get(position);
        Context         ctx    = holder.itemView.getContext();
        holder.tvNumber.setText(String.valueOf(entry.getPointIndex()));
        // Built once per bind and captured by the click lambda, so a tap reports the same title
        // the row shows.
        String entryLabel = ctx.getString(R.string.point_title, entry.getPointIndex());
        holder.tvTitle.setText(entryLabel);
        holder.tvSubtitle.setText(ctx.getString(R.string.asset_detail_point_entry_subtitle,
                entry.formatCoordinates(), entry.getPhotos().size()));

        // Null or empty notes hide the view; GONE also removes its space from the row.
        boolean hasNotes = entry.getNotes() != null && !entry.getNotes().isEmpty();
        holder.tvNotes.setVisibility(hasNotes ? View.VISIBLE : View.GONE);
        if (hasNotes) holder.tvNotes.setText(entry.getNotes());

        // Every bind creates a fresh layout manager and nested adapter, so a rebound row starts
        // its thumbnails over and downloads them again.
        holder.rvEntryPhotos.setLayoutManager(
                new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        holder.rvEntryPhotos.setAdapter(
                new EntryPhotoAdapter(entry.getPhotos(),
                        p -> listener.onPhotoClick(p, entryLabel)));
    }

    @Override
    public int getItemCount() { return entries.size(); }

    /**
     * The first pass reads only the image size; inSampleSize then doubles until both sides fit.
     * For a 1000x800 file with 220x220: 1 gives 1000, 2 gives 500, 4 gives 250, 8 gives 125x100,
     * which fits, so the image decodes at 125x100.
     */
    public static Bitmap decodeSampledBitmap(File file, int reqW, int reqH) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        int inSampleSize = 1;
        while (opts.outWidth / inSampleSize > reqW || opts.outHeight / inSampleSize > reqH)
            inSampleSize *= 2;
        // New Options clear inJustDecodeBounds, so this second pass decodes real pixels at the
        // chosen sample size.
        opts = new BitmapFactory.Options();
        opts.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView     tvNumber, tvTitle, tvSubtitle, tvNotes;
        final RecyclerView rvEntryPhotos;
        ViewHolder(@NonNull View v) {
            super(v);
            tvNumber       = v.findViewById(R.id.tvNumber);
            tvTitle        = v.findViewById(R.id.tvTitle);
            tvSubtitle     = v.findViewById(R.id.tvSubtitle);
            tvNotes        = v.findViewById(R.id.tvNotes);
            rvEntryPhotos  = v.findViewById(R.id.rvEntryPhotos);
        }
    }

    /**
     * Thumbnail strip for one entry; it reports taps through its own single-argument listener,
     * which the outer adapter wraps.
     */
    private static class EntryPhotoAdapter
            extends RecyclerView.Adapter<EntryPhotoAdapter.PhotoViewHolder> {

        interface OnPhotoClickListener { void onClick(AssetPointEntry.EntryPhoto photo); }

        private final List<AssetPointEntry.EntryPhoto> photos;
        private final OnPhotoClickListener             clickListener;
        /**
         * One downloader per strip, created along with the adapter on every outer bind.
         */
        private final FileDownloader                   downloader = new FileDownloader();

        EntryPhotoAdapter(List<AssetPointEntry.EntryPhoto> photos,
                          OnPhotoClickListener clickListener) {
            this.photos        = photos;
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                                   .inflate(R.layout.item_photo_view_only, parent, false);
            return new PhotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
            AssetPointEntry.EntryPhoto photo = photos.get(position);
            // The placeholder replaces whatever bitmap a recycled holder still showed from an
            // earlier photo.
            holder.ivThumbnail.setImageResource(R.drawable.ic_document_dark);
            // The tag names the photo the holder shows now, so a download that ends after the
            // holder was rebound to another photo leaves it alone.
            holder.ivThumbnail.setTag(photo);
            // The local file name is built from the photo id, giving each photo its own file name.
            downloader.download(holder.itemView.getContext(), photo.getUrl(),
                    "entry_photo_" + photo.getId() + ".jpg",
                    new FileDownloader.DownloadCallback() {
                        @Override public void onSuccess(File file) {
                            // Decoded within 220x220; a null bitmap or a holder now tagged with
                            // another photo leaves the placeholder in place.
                            Bitmap bmp = decodeSampledBitmap(file, 220, 220);
                            if (bmp != null && holder.ivThumbnail.getTag() == photo)
                                holder.ivThumbnail.setImageBitmap(bmp);
                        }
                        // A failed download keeps the placeholder icon.
                        @Override public void onError(String error) {}
                    });
            holder.itemView.setOnClickListener(v -> clickListener.onClick(photo));
        }

        @Override
        public int getItemCount() { return photos.size(); }

        static class PhotoViewHolder extends RecyclerView.ViewHolder {
            final ImageView ivThumbnail;
            PhotoViewHolder(@NonNull View v) {
                super(v);
                ivThumbnail = v.findViewById(R.id.ivThumbnail);
            }
        }
    }
}
