/*
 * Binds the item_berkas_card layout under its ConstraintLayout root to typed fields: three
 * LinearLayout rows, a FrameLayout icon holder and eight TextViews, among them btnDownload and
 * btnPreview. The inflate overloads create the tree and pass its root to bind. bind checks the IDs
 * one after another and throws on the first one missing, so an instance is either complete or
 * never created. The binding only stores references; listeners and text are set by callers.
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
 * Holds the twelve views of the item_berkas_card layout. Every field is non-null once built.
 */
public final class ItemBerkasCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LinearLayout assetRow;

  /**
   * btnDownload and btnPreview are declared as TextView, so the layout must use that class or a
   * subclass under these IDs, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final FrameLayout iconPdf;

  @NonNull
  public final LinearLayout metaRow;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvCertBadge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFilename;

  private ItemBerkasCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionRow, @NonNull LinearLayout assetRow,
      @NonNull TextView btnDownload, @NonNull TextView btnPreview, @NonNull FrameLayout iconPdf,
      @NonNull LinearLayout metaRow, @NonNull TextView tvAssetName, @NonNull TextView tvCertBadge,
      @NonNull TextView tvDate, @NonNull TextView tvDocType, @NonNull TextView tvFileSize,
      @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.assetRow = assetRow;
    this.btnDownload = btnDownload;
    this.btnPreview = btnPreview;
    this.iconPdf = iconPdf;
    this.metaRow = metaRow;
    this.tvAssetName = tvAssetName;
    this.tvCertBadge = tvCertBadge;
    this.tvDate = tvDate;
    this.tvDocType = tvDocType;
    this.tvFileSize = tvFileSize;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBerkasCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card root keeps no layout params from a container. In a list, the
    // three-argument form with the list as parent and attach false gives it params sized for that
    // list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBerkasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, so it returns the card root. addView then runs only
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_berkas_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBerkasCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // The block is left by break on the first null lookup, skipping the constructor call. id then
    // names that view, and the code after the block builds the message from it.
    missingId: {
      id = R.id.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.assetRow;
      LinearLayout assetRow = ViewBindings.findChildViewById(rootView, id);
      if (assetRow == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      // iconPdf must be a FrameLayout. A view of another class under this ID fails the assignment
      // with ClassCastException before the null check.
      id = R.id.iconPdf;
      FrameLayout iconPdf = ViewBindings.findChildViewById(rootView, id);
      if (iconPdf == null) {
        break missingId;
      }

      id = R.id.metaRow;
      LinearLayout metaRow = ViewBindings.findChildViewById(rootView, id);
      if (metaRow == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvCertBadge;
      TextView tvCertBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCertBadge == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDocType;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // tvFilename is the last of the twelve checks, so it is reported only when every earlier
      // view was found, for example when just this one ID is absent from the layout.
      id = R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to ConstraintLayout, and any other root class
      // throws ClassCastException instead of building the binding.
      return new ItemBerkasCardBinding((ConstraintLayout) rootView, actionRow, assetRow, btnDownload,
          btnPreview, iconPdf, metaRow, tvAssetName, tvCertBadge, tvDate, tvDocType, tvFileSize,
          tvFilename);
    }
    // The resource name has the form package:type/entry, such as com.selvavio.app:id/actionRow,
    // and is appended to the NullPointerException message so the missing view can be located in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
