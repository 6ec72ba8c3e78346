/*
 * Keeps typed references to the views of the activity_berkas layout: a back button, six chips, a
 * search field, a list, empty and loading views, and three text readouts. Callers use an inflate
 * method to build the tree or call bind on one they already have, and inflate hands off to bind in
 * every case. bind finds each view by id in a fixed order and reaches the private constructor only
 * when none is missing, so every public field of a returned instance is non-null. getRoot returns
 * the ConstraintLayout those views sit under.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

public final class ActivityBerkasBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The six chips are independent TextView fields. Nothing here groups them or tracks which is
   * selected, so that state lives with the caller.
   */
  @NonNull
  public final TextView chipAjb;

  @NonNull
  public final TextView chipGirik;

  @NonNull
  public final TextView chipHgb;

  @NonNull
  public final TextView chipLainnya;

  @NonNull
  public final TextView chipSemua;

  @NonNull
  public final TextView chipShm;

  /**
   * Declared as EditText, so the view under R.id.etSearch must be an EditText or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Neither this view nor progressLoading is shown or hidden by the binding; the caller decides
   * which of them and the list is visible.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Bound without an adapter or layout manager, and RecyclerView shows nothing until both are set.
   */
  @NonNull
  public final RecyclerView rvBerkas;

  /**
   * Three count readouts held as plain TextViews; their text and formatting are set wherever the
   * binding is used.
   */
  @NonNull
  public final TextView tvAktif;

  @NonNull
  public final TextView tvShown;

  @NonNull
  public final TextView tvTotalDok;

  /**
   * Private, so instances exist only after bind has found all fourteen child views.
   */
  private ActivityBerkasBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView chipAjb, @NonNull TextView chipGirik, @NonNull TextView chipHgb,
      @NonNull TextView chipLainnya, @NonNull TextView chipSemua, @NonNull TextView chipShm,
      @NonNull EditText etSearch, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView rvBerkas,
      @NonNull TextView tvAktif, @NonNull TextView tvShown, @NonNull TextView tvTotalDok) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chipAjb = chipAjb;
    this.chipGirik = chipGirik;
    this.chipHgb = chipHgb;
    this.chipLainnya = chipLainnya;
    this.chipSemua = chipSemua;
    this.chipShm = chipShm;
    this.etSearch = etSearch;
    this.layoutEmpty = layoutEmpty;
    this.progressLoading = progressLoading;
    this.rvBerkas = rvBerkas;
    this.tvAktif = tvAktif;
    this.tvShown = tvShown;
    this.tvTotalDok = tvTotalDok;
  }

  /**
   * Returns the same ConstraintLayout bind was given, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full form with a null parent and no attaching, leaving the new tree detached.
   */
  @NonNull
  public static ActivityBerkasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBerkasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so inflate returns the layout root itself. The parent
    // still sets the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.activity_berkas, parent, false);
    // Adding is done by hand, and a true flag with a null parent throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBerkasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, so if both chipLainnya and rvBerkas are absent, the break
    // at chipLainnya comes first and only that id is reported.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chipAjb;
      TextView chipAjb = ViewBindings.findChildViewById(rootView, id);
      if (chipAjb == null) {
        break missingId;
      }

      id = R.id.chipGirik;
      TextView chipGirik = ViewBindings.findChildViewById(rootView, id);
      if (chipGirik == null) {
        break missingId;
      }

      id = R.id.chipHgb;
      TextView chipHgb = ViewBindings.findChildViewById(rootView, id);
      if (chipHgb == null) {
        break missingId;
      }

      id = R.id.chipLainnya;
      TextView chipLainnya = ViewBindings.findChildViewById(rootView, id);
      if (chipLainnya == null) {
        break missingId;
      }

      id = R.id.chipSemua;
      TextView chipSemua = ViewBindings.findChildViewById(rootView, id);
      if (chipSemua == null) {
        break missingId;
      }

      id = R.id.chipShm;
      TextView chipShm = ViewBindings.findChildViewById(rootView, id);
      if (chipShm == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvBerkas;
      RecyclerView rvBerkas = ViewBindings.findChildViewById(rootView, id);
      if (rvBerkas == null) {
        break missingId;
      }

      id = R.id.tvAktif;
      TextView tvAktif = ViewBindings.findChildViewById(rootView, id);
      if (tvAktif == null) {
        break missingId;
      }

      id = R.id.tvShown;
      TextView tvShown = ViewBindings.findChildViewById(rootView, id);
      if (tvShown == null) {
        break missingId;
      }

      id = R.id.tvTotalDok;
      TextView tvTotalDok = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDok == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a non-ConstraintLayout root fails here
      // with a ClassCastException rather than with the missing-view message.
      return new ActivityBerkasBinding((ConstraintLayout) rootView, btnBack, chipAjb, chipGirik,
          chipHgb, chipLainnya, chipSemua, chipShm, etSearch, layoutEmpty, progressLoading,
          rvBerkas, tvAktif, tvShown, tvTotalDok);
    }
    // Only reachable through a break, so id is always the failing lookup. getResourceName gives
    // its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
