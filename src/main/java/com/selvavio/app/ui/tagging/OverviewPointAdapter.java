/*
 * Lists the tagged points of the overview in list order. Each row shows a 1-based number and
 * title, the point's formatted coordinates and its photo count. The list is kept as given, so the
 * caller must notify the adapter after changing it. A tap reports the row's current adapter
 * position to the listener, not the position it had when it was bound.
 */
package com.selvavio.app.ui.tagging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.TagPoint;

import java.util.List;

/**
 * The points of the overview in step 3: number, title, coordinates and photo count. A tap reports
 * the point's position.
 */
public class OverviewPointAdapter extends RecyclerView.Adapter<OverviewPointAdapter.ViewHolder> {

    public interface OnPointClickListener {
        void onPointClick(int position);
    }

    private final List<TagPoint> points;
    private final OnPointClickListener clickListener;

    public OverviewPointAdapter(List<TagPoint> points, OnPointClickListener clickListener) {
        this.points = points;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_overview_point, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TagPoint point = points.get(position);
        Context ctx = holder.itemView.getContext();
        // Numbers come from position + 1. After a point is removed, the rows below get new numbers
        // only when they are rebound.
        holder.tvNumber.setText(String.valueOf(position + 1));
        holder.tvTitle.setText(ctx.getString(R.string.point_title, position + 1));
        holder.tvSubtitle.setText(ctx.getString(R.string.point_subtitle_format,
                point.formatCoordinates(), point.getPhotoCount()));
        holder.itemView.setOnClickListener(v ->
                clickListener.onPointClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() { return points.size(); }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvNumber, tvTitle, tvSubtitle;
        ViewHolder(@NonNull View v) {
            super(v);
            // The item_overview_point layout must contain these three ids.
            tvNumber   = v.findViewById(R.id.tvNumber);
            tvTitle    = v.findViewById(R.id.tvTitle);
            tvSubtitle = v.findViewById(R.id.tvSubtitle);
        }
    }
}
