/*
 * Binds the views of the activity_print_preview_web layout to typed final fields. inflate inflates
 * the layout and passes the root to bind, which resolves seven child IDs under it and builds the
 * binding only if all are found; otherwise it throws with the missing view's resource name.
 * getRoot returns the ConstraintLayout root.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * Fields are final and set once in the private constructor, so instances come only from bind or
 * inflate.
 */
public final class ActivityPrintPreviewWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityPrintPreviewWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnDownload, @NonNull TextView btnRetry,
      @NonNull LinearLayout errorContainer, @NonNull LinearLayout loadingContainer,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnRetry = btnRetry;
    this.errorContainer = errorContainer;
    this.loadingContainer = loadingContainer;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintPreviewWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintPreviewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but never attaches here; with attachToParent true
    // the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_print_preview_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintPreviewWebBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view; if btnRetry
    // and webView are both absent, only btnRetry is reported.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the layout's top view to
      // be a ConstraintLayout, else ClassCastException.
      return new ActivityPrintPreviewWebBinding((ConstraintLayout) rootView, btnBack, btnDownload,
          btnRetry, errorContainer, loadingContainer, tvTitle, webView);
    }
    // Resolves the failed numeric ID to its full resource name so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
