/*
 * Binds the saved measurement list screen: a back button, an empty-state LinearLayout, a loading
 * ProgressBar and a RecyclerView. inflate expands activity_saved_measurement_list and calls bind.
 * bind looks up the four ids in order and stops with a NullPointerException naming the first one
 * that is missing. Otherwise it wraps the LinearLayout root together with the four views.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * Binds the saved measurement list layout. Every public view is final and non-null once bind
 * returns.
 */
public final class ActivitySavedMeasurementListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Also a LinearLayout, like the root, but it is a separate child found by id. getRoot never
   * returns it.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rvSaved;

  private ActivitySavedMeasurementListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView rvSaved) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutEmpty = layoutEmpty;
    this.progressLoading = progressLoading;
    this.rvSaved = rvSaved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedMeasurementListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedMeasurementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; with attachToParent true, the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_saved_measurement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedMeasurementListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvSaved;
      // Looked up last, so a missing rvSaved is reported only after the three earlier views were
      // found.
      RecyclerView rvSaved = ViewBindings.findChildViewById(rootView, id);
      if (rvSaved == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with
      // ClassCastException, after all children were found.
      return new ActivitySavedMeasurementListBinding((LinearLayout) rootView, btnBack, layoutEmpty,
          progressLoading, rvSaved);
    }
    // For a missing layoutEmpty, id is R.id.layoutEmpty and the message ends in id/layoutEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
