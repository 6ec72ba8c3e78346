/*
 * Resolves an image, a date text and two FrameLayout badges from one item_asset_photo tree and
 * keeps them with the ConstraintLayout root that getRoot returns. Every path, whether inflating or
 * binding an existing tree, ends in bind, so its null checks apply to every instance.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * Holds the four views of the item_asset_photo layout.
 */
public final class ItemAssetPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badgeCover;

  @NonNull
  public final FrameLayout badgeDate;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvDate;

  private ItemAssetPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout badgeCover, @NonNull FrameLayout badgeDate, @NonNull ImageView ivPhoto,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.badgeCover = badgeCover;
    this.badgeDate = badgeDate;
    this.ivPhoto = ivPhoto;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the photo root is what bind receives. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_asset_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetPhotoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // The four lookups run in field order. With ivPhoto and tvDate both missing, id holds
    // R.id.ivPhoto at the break, and that ID is reported.
    missingId: {
      id = R.id.badgeCover;
      FrameLayout badgeCover = ViewBindings.findChildViewById(rootView, id);
      if (badgeCover == null) {
        break missingId;
      }

      id = R.id.badgeDate;
      FrameLayout badgeDate = ViewBindings.findChildViewById(rootView, id);
      if (badgeDate == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Only reached after all four views were found. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemAssetPhotoBinding((ConstraintLayout) rootView, badgeCover, badgeDate, ivPhoto,
          tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
