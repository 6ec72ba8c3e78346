/*
 * Binds the views of the saved-measurement list item layout into one object, so callers reach its
 * action buttons and text fields without repeated lookups. Callers either call inflate, which
 * builds the layout and passes the new root to bind, or call bind on a root they already hold.
 * bind looks up the nine child views one by one and throws at the first one that is absent, so a
 * returned binding holds a non-null view in every field.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

public final class ItemSavedMeasurementBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout, not plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView btnConvert;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPerimeter;

  @NonNull
  public final TextView tvSync;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ItemSavedMeasurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionRow, @NonNull TextView btnConvert, @NonNull TextView btnDelete,
      @NonNull TextView btnView, @NonNull TextView tvArea, @NonNull TextView tvDate,
      @NonNull TextView tvLabel, @NonNull TextView tvPerimeter, @NonNull TextView tvSync) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.btnConvert = btnConvert;
    this.btnDelete = btnDelete;
    this.btnView = btnView;
    this.tvArea = tvArea;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvPerimeter = tvPerimeter;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root, while attaching is left to the flag below, so the view is never added twice.
    View root = inflater.inflate(R.layout.item_saved_measurement, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedMeasurementBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionRow;
      // The checks run in this fixed order, so if both tvDate and tvSync were absent, the
      // exception would name tvDate.
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      TextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnView;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPerimeter;
      TextView tvPerimeter = ViewBindings.findChildViewById(rootView, id);
      if (tvPerimeter == null) {
        break missingId;
      }

      id = R.id.tvSync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root fails here with
      // ClassCastException, not with the missing-view message.
      return new ItemSavedMeasurementBinding((ConstraintLayout) rootView, actionRow, btnConvert,
          btnDelete, btnView, tvArea, tvDate, tvLabel, tvPerimeter, tvSync);
    }
    // Turns the numeric id left by the break into its full resource name, so a layout lacking
    // btnDelete reports that name, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
