/*
 * Binds the item_asset_list layout to ten typed fields under a ConstraintLayout root: a status
 * badge FrameLayout, a location row LinearLayout and eight TextViews, including btnPrintItem.
 * Inflation and direct binding both end in bind, which looks up each ID in turn and reports the
 * first one it cannot find. The private constructor only stores what bind found, so the fields and
 * the root always come from one tree.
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

public final class ItemAssetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badgeStatus;

  /**
   * Declared as a TextView, so bind fails with ClassCastException if the layout puts a different
   * view class under this ID.
   */
  @NonNull
  public final TextView btnPrintItem;

  @NonNull
  public final LinearLayout locationRow;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvCertInitial;

  @NonNull
  public final TextView tvCodeAndArea;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvValue;

  private ItemAssetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout badgeStatus, @NonNull TextView btnPrintItem,
      @NonNull LinearLayout locationRow, @NonNull TextView tvAssetName,
      @NonNull TextView tvCertInitial, @NonNull TextView tvCodeAndArea, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvStatus, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.badgeStatus = badgeStatus;
    this.btnPrintItem = btnPrintItem;
    this.locationRow = locationRow;
    this.tvAssetName = tvAssetName;
    this.tvCertInitial = tvCertInitial;
    this.tvCodeAndArea = tvCodeAndArea;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the root, not the parent, comes back. The parent,
    // when given, only shapes the root's layout params until the addView below.
    View root = inflater.inflate(R.layout.item_asset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // The label block gives every lookup a single exit: a break lands on the message code with id
    // naming the view that failed.
    missingId: {
      id = R.id.badgeStatus;
      FrameLayout badgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeStatus == null) {
        break missingId;
      }

      id = R.id.btnPrintItem;
      TextView btnPrintItem = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintItem == null) {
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

      // tvDate is checked after tvCodeAndArea. If both are absent, id still holds
      // R.id.tvCodeAndArea at the break, so only that one is named.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      // All ten views resolved. The root is cast to ConstraintLayout, so a root of any other class
      // throws ClassCastException here rather than the NullPointerException below.
      return new ItemAssetListBinding((ConstraintLayout) rootView, badgeStatus, btnPrintItem,
          locationRow, tvAssetName, tvCertInitial, tvCodeAndArea, tvDate, tvLocation, tvStatus,
          tvValue);
    }
    // The ID is turned into its resource name through the root's resources, giving text such as
    // com.selvavio.app:id/tvDate for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
