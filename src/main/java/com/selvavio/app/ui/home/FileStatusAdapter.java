/*
 * Shows file status rows, each with a title, a subtitle and a status icon inside a coloured
 * circle. The item's status type picks both the icon and the circle background. Done uses a green
 * circle, while pending and warning share an orange circle and differ only by icon. The adapter
 * keeps the list passed to its constructor and reads it on every bind.
 */
package com.selvavio.app.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.FileStatusItem;

import java.util.List;

public class FileStatusAdapter extends RecyclerView.Adapter<FileStatusAdapter.ViewHolder> {

    private final List<FileStatusItem> items;

    public FileStatusAdapter(List<FileStatusItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file_status, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        FileStatusItem item = items.get(position);
        h.tvTitle.setText(item.getTitle());
        h.tvSubtitle.setText(item.getSubtitle());

        // Each handled case sets both the icon and the background, so a recycled row never keeps
        // the previous row's look.
        switch (item.getStatusType()) {
            case DONE:
                h.ivStatusIcon.setImageResource(R.drawable.ic_status_done);
                h.iconCircle.setBackgroundResource(R.drawable.bg_icon_circle_green);
                break;
            case PENDING:
                h.ivStatusIcon.setImageResource(R.drawable.ic_status_pending);
                h.iconCircle.setBackgroundResource(R.drawable.bg_icon_circle_orange);
                break;
            case WARNING:
                h.ivStatusIcon.setImageResource(R.drawable.ic_status_warning);
                h.iconCircle.setBackgroundResource(R.drawable.bg_icon_circle_orange);
                break;
        }
    }

    @Override
    public int getItemCount() { return items.size(); }

    /**
     * Holds the four row views, looked up once when a row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout iconCircle;
        final ImageView ivStatusIcon;
        final TextView tvTitle, tvSubtitle;

        ViewHolder(View v) {
            super(v);
            iconCircle  = v.findViewById(R.id.iconCircle);
            ivStatusIcon = v.findViewById(R.id.ivStatusIcon);
            tvTitle     = v.findViewById(R.id.tvTitle);
            tvSubtitle  = v.findViewById(R.id.tvSubtitle);
        }
    }
}
