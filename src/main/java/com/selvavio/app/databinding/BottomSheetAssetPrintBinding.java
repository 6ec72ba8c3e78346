/*
 * Binds the bottom_sheet_asset_print layout, whose root is a LinearLayout, to typed fields. These
 * cover a close control, download and preview rows, a loading container with its progress bar, and
 * three text views. The inflate overloads build the tree and defer to bind, which resolves all
 * eight children before the private constructor runs. getRoot returns the same root that was
 * passed to bind.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * The constructor is private, so every instance comes from bind with all eight views already
 * checked against null.
 */
public final class BottomSheetAssetPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final LinearLayout btnDownloadPdf;

  @NonNull
  public final LinearLayout btnPreviewPdf;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusSub;

  private BottomSheetAssetPrintBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull LinearLayout btnDownloadPdf,
      @NonNull LinearLayout btnPreviewPdf, @NonNull LinearLayout layoutLoading,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvAssetName,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusSub) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownloadPdf = btnDownloadPdf;
    this.btnPreviewPdf = btnPreviewPdf;
    this.layoutLoading = layoutLoading;
    this.progressLoading = progressLoading;
    this.tvAssetName = tvAssetName;
    this.tvStatus = tvStatus;
    this.tvStatusSub = tvStatusSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAssetPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's layout
    // attributes have no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAssetPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed through, which keeps the return
    // value the sheet's own root. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_asset_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAssetPrintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnClose;
      // The lookup searches beneath rootView, so a root that is not a ViewGroup yields null here
      // first, and the message then names btnClose.
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDownloadPdf;
      LinearLayout btnDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPdf == null) {
        break missingId;
      }

      id = R.id.btnPreviewPdf;
      LinearLayout btnPreviewPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewPdf == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      // The declared type must match the view in the layout. A view with this ID of another class
      // throws ClassCastException on assignment instead of reaching the null check.
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusSub;
      TextView tvStatusSub = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSub == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and any other root class throws ClassCastException
      // here.
      return new BottomSheetAssetPrintBinding((LinearLayout) rootView, btnClose, btnDownloadPdf,
          btnPreviewPdf, layoutLoading, progressLoading, tvAssetName, tvStatus, tvStatusSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
