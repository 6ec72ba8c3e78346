/*
 * Shows each TagPoint of the given list as a numbered row with its coordinates and photo count,
 * and passes delete taps back to the caller by position. The adapter keeps the list reference it
 * is given, so a deletion only needs the item removed from that list and the adapter notified.
 */
package com.selvavio.app.ui.tagging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ItemTagPointBinding;
import com.selvavio.app.model.TagPoint;

import java.util.List;

/**
 * The saved points of step 2. The list is the session's live list, so the activity only has to
 * call notifyDataSetChanged after a change.
 */
public class TagPointAdapter extends RecyclerView.Adapter<TagPointAdapter.ViewHolder> {

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    private final List<TagPoint> points;
    private final OnDeleteListener deleteListener;

    public TagPointAdapter(List<TagPoint> points, OnDeleteListener deleteListener) {
        this.points = points;
        this.deleteListener = deleteListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTagPointBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TagPoint point = points.get(position);
        Context ctx = holder.itemView.getContext();
        // The number comes from the position, so the first row shows 1, and rows below a deleted
        // point get new numbers on the next rebind.
        holder.binding.tvNumber.setText(String.valueOf(position + 1));
        holder.binding.tvCoordinates.setText(point.formatCoordinates());
        // The count chooses the plural form for the current language and also fills that form's
        // placeholder.
        holder.binding.tvPhotoCount.setText(ctx.getResources().getQuantityString(
                R.plurals.photo_count_simple, point.getPhotoCount(), point.getPhotoCount()));
        // The position is read at tap time, not captured at bind time, so it names the row's
        // current place. It can be RecyclerView.NO_POSITION (-1) while an update is pending, and
        // the listener receives that value as it is.
        holder.binding.btnDelete.setOnClickListener(v ->
                deleteListener.onDelete(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() { return points.size(); }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTagPointBinding binding;
        ViewHolder(@NonNull ItemTagPointBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
