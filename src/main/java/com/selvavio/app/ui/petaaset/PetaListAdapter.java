/*
 * Renders MapPoint entries as rows of item_peta_list, each with a round colored certificate badge,
 * a name and a location, and passes row taps to the OnItemClick given at construction. updateData
 * swaps in the caller's list reference and rebinds every row. getItemCount and onBindViewHolder
 * read whichever list was last supplied.
 */
package com.selvavio.app.ui.petaaset;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.MapPoint;

import java.util.List;

public class PetaListAdapter extends RecyclerView.Adapter<PetaListAdapter.VH> {

    public interface OnItemClick { void onClick(MapPoint item); }

    private List<MapPoint> data;
    private final OnItemClick listener;

    public PetaListAdapter(List<MapPoint> data, OnItemClick listener) {
        this.data     = data;
        this.listener = listener;
    }

    /**
     * Keeps the given reference without copying it, and notifyDataSetChanged rebinds every visible
     * row.
     */
    public void updateData(List<MapPoint> newData) {
        this.data = newData;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_peta_list, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        MapPoint pt = data.get(position);

        // Cert badge
        String cert = pt.getCertificateType() != null ? pt.getCertificateType() : "-";
        holder.tvCert.setText(cert);
        // A null type shows "-" on the badge and gets the default color.
        int color = certColor(pt.getCertificateType());
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(color);
        holder.tvCert.setBackground(gd);
        holder.tvCert.setTextColor(Color.WHITE);

        holder.tvName.setText(pt.getName());
        holder.tvLocation.setText(pt.formatLocation());

        // The lambda captures the point bound at this moment, so a recycled row reports the point
        // it was last bound to.
        holder.itemView.setOnClickListener(v -> listener.onClick(pt));
    }

    @Override public int getItemCount() { return data.size(); }

    /**
     * Matches upper-cased, so "girik" and "Girik" both get the GIRIK color. Null and unknown types
     * fall to the default.
     */
    private int certColor(String cert) {
        if (cert == null) return Color.parseColor("#5B9BD5");
        switch (cert.toUpperCase()) {
            case "SHM":   return Color.parseColor("#4CAF82");
            case "HGB":   return Color.parseColor("#F2A44A");
            case "AJB":   return Color.parseColor("#E57373");
            case "GIRIK": return Color.parseColor("#BA68C8");
            default:      return Color.parseColor("#5B9BD5");
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvCert, tvName, tvLocation;
        VH(View v) {
            super(v);
            tvCert     = v.findViewById(R.id.tvCert);
            tvName     = v.findViewById(R.id.tvName);
            tvLocation = v.findViewById(R.id.tvLocation);
        }
    }
}
