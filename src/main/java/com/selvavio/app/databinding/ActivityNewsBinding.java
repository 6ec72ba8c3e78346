/*
 * Holds typed references to the news screen's views: a back button, four keyword chips, a loading
 * indicator, the RecyclerView and an empty-state text. The two inflate methods expand
 * activity_news and pass the result to bind. bind looks up each id in turn, stops at the first one
 * that is absent and reports it by resource name. Otherwise it gives the LinearLayout root and all
 * eight children to the private constructor.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * Binds the news layout. The keyword chips are plain TextViews, because NewsActivity swaps their
 * backgrounds, which a material Chip would ignore.
 */
public final class ActivityNewsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which bind enforces by casting the root. getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView chipAll;

  @NonNull
  public final TextView chipHarga;

  @NonNull
  public final TextView chipSertifikat;

  @NonNull
  public final TextView chipTanah;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvEmpty;

  private ActivityNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView chipAll, @NonNull TextView chipHarga, @NonNull TextView chipSertifikat,
      @NonNull TextView chipTanah, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView rvNews, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chipAll = chipAll;
    this.chipHarga = chipHarga;
    this.chipSertifikat = chipSertifikat;
    this.chipTanah = chipTanah;
    this.progressLoading = progressLoading;
    this.rvNews = rvNews;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is done by addView below. So attachToParent
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      // R.id.btnBack is a single app-wide constant that the other screens' bindings also look up.
      // This search covers only the tree under rootView, so it finds this layout's own button.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chipAll;
      TextView chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipHarga;
      TextView chipHarga = ViewBindings.findChildViewById(rootView, id);
      if (chipHarga == null) {
        break missingId;
      }

      id = R.id.chipSertifikat;
      TextView chipSertifikat = ViewBindings.findChildViewById(rootView, id);
      if (chipSertifikat == null) {
        break missingId;
      }

      id = R.id.chipTanah;
      TextView chipTanah = ViewBindings.findChildViewById(rootView, id);
      if (chipTanah == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvNews;
      // The RecyclerView is stored as found. Nothing here sets an adapter or a layout manager, so
      // the caller must provide both before it can show items.
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with
      // ClassCastException, after all children were found.
      return new ActivityNewsBinding((LinearLayout) rootView, btnBack, chipAll, chipHarga,
          chipSertifikat, chipTanah, progressLoading, rvNews, tvEmpty);
    }
    // id is the value assigned just before the lookup that failed. For a missing tvEmpty, the
    // message ends in id/tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
