/*
 * Wraps the tag-point list item layout: a numbered circle, coordinate and photo-count text, and a
 * delete button. inflate creates the layout and hands the root to bind, which resolves the five
 * children in a fixed order. bind throws NullPointerException naming the first child it cannot
 * find, so every public field of a returned binding is set.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

public final class ItemTagPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final FrameLayout circleNumber;

  @NonNull
  public final TextView tvCoordinates;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * Reached only from bind, which has already null-checked every argument.
   */
  private ItemTagPointBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull FrameLayout circleNumber, @NonNull TextView tvCoordinates,
      @NonNull TextView tvNumber, @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.circleNumber = circleNumber;
    this.tvCoordinates = tvCoordinates;
    this.tvNumber = tvNumber;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that attaching depends only on the flag below, never on the
    // inflater as well.
    View root = inflater.inflate(R.layout.item_tag_point, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagPointBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // Lookups search below rootView; a view with the same id elsewhere in the screen is not
      // found.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.circleNumber;
      FrameLayout circleNumber = ViewBindings.findChildViewById(rootView, id);
      if (circleNumber == null) {
        break missingId;
      }

      id = R.id.tvCoordinates;
      TextView tvCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinates == null) {
        break missingId;
      }

      // Reached only if btnDelete, circleNumber and tvCoordinates were all found; a missing
      // tvNumber leaves id set to it for the message.
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemTagPointBinding((ConstraintLayout) rootView, btnDelete, circleNumber,
          tvCoordinates, tvNumber, tvPhotoCount);
    }
    // Maps the leftover id to its full resource name, so a missing tvPhotoCount is reported by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
