/*
 * Binds the views of the activity_document layout to typed final fields, so callers reach them
 * without doing their own id lookups. Callers either call inflate, which builds the layout and
 * passes its root to bind, or hand an existing root straight to bind. bind looks up 22 child views
 * by id in a fixed order and stops at the first one missing, throwing a NullPointerException that
 * names it. Only when every lookup succeeds does it call the private constructor, so every field
 * of a returned instance is non-null.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.selvavio.app.R;

/**
 * Only bind can create instances, since the constructor is private, and each field is final, so it
 * keeps the view found at bind time for the binding's whole life.
 */
public final class ActivityDocumentBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout btnUpload;

  @NonNull
  public final ChipGroup chipGroupTypes;

  @NonNull
  public final Chip chipTypeAjb;

  @NonNull
  public final Chip chipTypeAll;

  @NonNull
  public final Chip chipTypeHgb;

  @NonNull
  public final Chip chipTypeImb;

  @NonNull
  public final Chip chipTypePbb;

  @NonNull
  public final Chip chipTypeShm;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final HorizontalScrollView scrollFilters;

  @NonNull
  public final FrameLayout searchFieldWrap;

  @NonNull
  public final FrameLayout statActive;

  @NonNull
  public final FrameLayout statNeedsAction;

  @NonNull
  public final FrameLayout statTotal;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvStatActive;

  @NonNull
  public final TextView tvStatNeedsAction;

  @NonNull
  public final TextView tvStatTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references and does no lookup or check of its own; the arguments are positional, so
   * their order must match the call in bind exactly.
   */
  private ActivityDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull FrameLayout btnUpload, @NonNull ChipGroup chipGroupTypes,
      @NonNull Chip chipTypeAjb, @NonNull Chip chipTypeAll, @NonNull Chip chipTypeHgb,
      @NonNull Chip chipTypeImb, @NonNull Chip chipTypePbb, @NonNull Chip chipTypeShm,
      @NonNull EditText etSearch, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView rvDocuments, @NonNull HorizontalScrollView scrollFilters,
      @NonNull FrameLayout searchFieldWrap, @NonNull FrameLayout statActive,
      @NonNull FrameLayout statNeedsAction, @NonNull FrameLayout statTotal,
      @NonNull TextView tvEmptyState, @NonNull TextView tvStatActive,
      @NonNull TextView tvStatNeedsAction, @NonNull TextView tvStatTotal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnUpload = btnUpload;
    this.chipGroupTypes = chipGroupTypes;
    this.chipTypeAjb = chipTypeAjb;
    this.chipTypeAll = chipTypeAll;
    this.chipTypeHgb = chipTypeHgb;
    this.chipTypeImb = chipTypeImb;
    this.chipTypePbb = chipTypePbb;
    this.chipTypeShm = chipTypeShm;
    this.etSearch = etSearch;
    this.progressLoading = progressLoading;
    this.rvDocuments = rvDocuments;
    this.scrollFilters = scrollFilters;
    this.searchFieldWrap = searchFieldWrap;
    this.statActive = statActive;
    this.statNeedsAction = statNeedsAction;
    this.statTotal = statTotal;
    this.tvEmptyState = tvEmptyState;
    this.tvStatActive = tvStatActive;
    this.tvStatNeedsAction = tvStatNeedsAction;
    this.tvStatTotal = tvStatTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so that path never
   * reaches addView.
   */
  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root
    // rather than parent; a given parent still supplies the layout params the root is created
    // with. If true were passed, the returned view would be parent, and bind would cast and search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_document, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root may already sit
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose layout carries these ids; rootView must itself be a ConstraintLayout,
   * or the cast at the end fails with ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and drops to the throw below, with id still holding the id that
    // failed. Lookups run in field order, so if both btnBack and tvTitle are absent, only btnBack
    // is reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null instead of throwing when nothing matches, which is what the
      // null checks rely on.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      FrameLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.chipGroupTypes;
      ChipGroup chipGroupTypes = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTypes == null) {
        break missingId;
      }

      id = R.id.chipTypeAjb;
      Chip chipTypeAjb = ViewBindings.findChildViewById(rootView, id);
      if (chipTypeAjb == null) {
        break missingId;
      }

      id = R.id.chipTypeAll;
      Chip chipTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (chipTypeAll == null) {
        break missingId;
      }

      id = R.id.chipTypeHgb;
      Chip chipTypeHgb = ViewBindings.findChildViewById(rootView, id);
      if (chipTypeHgb == null) {
        break missingId;
      }

      id = R.id.chipTypeImb;
      Chip chipTypeImb = ViewBindings.findChildViewById(rootView, id);
      if (chipTypeImb == null) {
        break missingId;
      }

      id = R.id.chipTypePbb;
      Chip chipTypePbb = ViewBindings.findChildViewById(rootView, id);
      if (chipTypePbb == null) {
        break missingId;
      }

      id = R.id.chipTypeShm;
      Chip chipTypeShm = ViewBindings.findChildViewById(rootView, id);
      if (chipTypeShm == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.scrollFilters;
      HorizontalScrollView scrollFilters = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilters == null) {
        break missingId;
      }

      id = R.id.searchFieldWrap;
      FrameLayout searchFieldWrap = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldWrap == null) {
        break missingId;
      }

      id = R.id.statActive;
      FrameLayout statActive = ViewBindings.findChildViewById(rootView, id);
      if (statActive == null) {
        break missingId;
      }

      id = R.id.statNeedsAction;
      FrameLayout statNeedsAction = ViewBindings.findChildViewById(rootView, id);
      if (statNeedsAction == null) {
        break missingId;
      }

      id = R.id.statTotal;
      FrameLayout statTotal = ViewBindings.findChildViewById(rootView, id);
      if (statTotal == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvStatActive;
      TextView tvStatActive = ViewBindings.findChildViewById(rootView, id);
      if (tvStatActive == null) {
        break missingId;
      }

      id = R.id.tvStatNeedsAction;
      TextView tvStatNeedsAction = ViewBindings.findChildViewById(rootView, id);
      if (tvStatNeedsAction == null) {
        break missingId;
      }

      id = R.id.tvStatTotal;
      TextView tvStatTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, which is what makes the @NonNull on
      // every field hold.
      return new ActivityDocumentBinding((ConstraintLayout) rootView, btnBack, btnUpload,
          chipGroupTypes, chipTypeAjb, chipTypeAll, chipTypeHgb, chipTypeImb, chipTypePbb,
          chipTypeShm, etSearch, progressLoading, rvDocuments, scrollFilters, searchFieldWrap,
          statActive, statNeedsAction, statTotal, tvEmptyState, tvStatActive, tvStatNeedsAction,
          tvStatTotal, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, ending in
    // id/btnBack for example, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
