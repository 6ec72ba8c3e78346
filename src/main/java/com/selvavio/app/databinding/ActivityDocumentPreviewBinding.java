/*
 * Binds the views of the activity_document_preview layout to final typed fields: a header, loading
 * and error panels, an image preview and a ViewPager2. inflate builds the layout and passes its
 * root to bind. bind looks up twelve views by id in a fixed order and leaves at the first one
 * missing, throwing a NullPointerException that names it. Otherwise it builds the binding through
 * the private constructor, so no field is ever null.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvavio.app.R;

public final class ActivityDocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnDownloadPreview;

  @NonNull
  public final FrameLayout btnRetry;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * A ConstraintLayout nested under the root; it is found by id like any other child and is a
   * separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final ImageView ivImagePreview;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView tvDocTitle;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvLoadingLabel;

  @NonNull
  public final TextView tvPageIndicator;

  @NonNull
  public final ViewPager2 viewPagerPdf;

  /**
   * Only stores references; it is called solely from bind, with arguments in this exact positional
   * order.
   */
  private ActivityDocumentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnDownloadPreview,
      @NonNull FrameLayout btnRetry, @NonNull LinearLayout errorContainer,
      @NonNull ConstraintLayout headerBar, @NonNull ImageView ivImagePreview,
      @NonNull LinearLayout loadingContainer, @NonNull TextView tvDocTitle,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvLoadingLabel,
      @NonNull TextView tvPageIndicator, @NonNull ViewPager2 viewPagerPdf) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownloadPreview = btnDownloadPreview;
    this.btnRetry = btnRetry;
    this.errorContainer = errorContainer;
    this.headerBar = headerBar;
    this.ivImagePreview = ivImagePreview;
    this.loadingContainer = loadingContainer;
    this.tvDocTitle = tvDocTitle;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLoadingLabel = tvLoadingLabel;
    this.tvPageIndicator = tvPageIndicator;
    this.viewPagerPdf = viewPagerPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the branch that calls addView is not reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which is the view bind must receive;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_document_preview, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below jumps past the return to the throw, with id left holding the
    // view that was not found; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDownloadPreview;
      ImageButton btnDownloadPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPreview == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      FrameLayout btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.headerBar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.ivImagePreview;
      ImageView ivImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePreview == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.tvDocTitle;
      TextView tvDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvLoadingLabel;
      TextView tvLoadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingLabel == null) {
        break missingId;
      }

      id = R.id.tvPageIndicator;
      TextView tvPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPagerPdf;
      // The ViewPager2 is only located here; no adapter or pages are set up by the binding.
      ViewPager2 viewPagerPdf = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPdf == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; it runs only after all twelve
      // lookups have succeeded.
      return new ActivityDocumentPreviewBinding((ConstraintLayout) rootView, btnClose,
          btnDownloadPreview, btnRetry, errorContainer, headerBar, ivImagePreview, loadingContainer,
          tvDocTitle, tvErrorMessage, tvLoadingLabel, tvPageIndicator, viewPagerPdf);
    }
    // The numeric id is turned into its full resource name, so the exception message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
