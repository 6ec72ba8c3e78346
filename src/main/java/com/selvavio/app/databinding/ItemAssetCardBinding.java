/*
 * Holds typed references to the ten child views of the item_asset_card layout: two FrameLayouts, a
 * LinearLayout row and seven text views, all under a ConstraintLayout root. Callers inflate
 * through either overload or hand an existing root to bind. bind checks each ID in the order
 * written and builds the instance only once all ten are found. A failure stops at the first
 * missing ID and throws instead of returning a partial binding.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * Fields are public and final, so callers read views directly and cannot replace them; the binding
 * keeps no other state.
 */
public final class ItemAssetCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badgeStatus;

  @NonNull
  public final FrameLayout circleCert;

  @NonNull
  public final LinearLayout locationRow;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvCertInitial;

  @NonNull
  public final TextView tvCodeAndArea;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNjopLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvValue;

  private ItemAssetCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout badgeStatus, @NonNull FrameLayout circleCert,
      @NonNull LinearLayout locationRow, @NonNull TextView tvAssetName,
      @NonNull TextView tvCertInitial, @NonNull TextView tvCodeAndArea,
      @NonNull TextView tvLocation, @NonNull TextView tvNjopLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.badgeStatus = badgeStatus;
    this.circleCert = circleCert;
    this.locationRow = locationRow;
    this.tvAssetName = tvAssetName;
    this.tvCertInitial = tvCertInitial;
    this.tvCodeAndArea = tvCodeAndArea;
    this.tvLocation = tvLocation;
    this.tvNjopLabel = tvNjopLabel;
    this.tvStatus = tvStatus;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no container is at hand. With a null parent, the root's layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root params suited to that parent while still
    // returning the root itself. The manual addView afterwards requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_asset_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Each failed check jumps past the return to the error path, with id set to the ID just tried.
    // Later IDs are never looked up once one is missing.
    missingId: {
      id = R.id.badgeStatus;
      FrameLayout badgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeStatus == null) {
        break missingId;
      }

      id = R.id.circleCert;
      FrameLayout circleCert = ViewBindings.findChildViewById(rootView, id);
      if (circleCert == null) {
        break missingId;
      }

      id = R.id.locationRow;
      LinearLayout locationRow = ViewBindings.findChildViewById(rootView, id);
      if (locationRow == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvCertInitial;
      TextView tvCertInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvCertInitial == null) {
        break missingId;
      }

      id = R.id.tvCodeAndArea;
      TextView tvCodeAndArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeAndArea == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Worked case: if tvNjopLabel is absent but every earlier ID resolves, id equals
      // R.id.tvNjopLabel at the break, and the message ends with id/tvNjopLabel.
      id = R.id.tvNjopLabel;
      TextView tvNjopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNjopLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException for any
      // root class other than ConstraintLayout.
      return new ItemAssetCardBinding((ConstraintLayout) rootView, badgeStatus, circleCert,
          locationRow, tvAssetName, tvCertInitial, tvCodeAndArea, tvLocation, tvNjopLabel, tvStatus,
          tvValue);
    }
    // getResourceName returns a package:type/entry string such as com.selvavio.app:id/tvValue,
    // which becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
