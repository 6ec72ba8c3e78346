/*
 * Binds the views of the activity_peta_aset layout to typed final fields, so callers reach them
 * without their own findViewById calls. A caller gets an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind on a root it already inflated. bind resolves all
 * thirty-three child IDs under the root and passes them with the root to the private constructor,
 * so an instance exists only when every view was found. getRoot returns the CoordinatorLayout
 * root, for example for setContentView or for adding to a parent.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * Holds references only: every field is final and set once in the private constructor, so outside
 * code gets instances only through bind or the inflate methods.
 */
public final class ActivityPetaAsetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the CoordinatorLayout that bind casts the
   * root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout btnCloseSheet;

  @NonNull
  public final FrameLayout btnFilter;

  @NonNull
  public final FrameLayout btnLocate;

  @NonNull
  public final LinearLayout btnSheetDetail;

  @NonNull
  public final TextView btnSheetFullMap;

  @NonNull
  public final LinearLayout btnSheetNavigate;

  @NonNull
  public final LinearLayout btnSheetUkur;

  /**
   * First of nine TextView fields bound to chip IDs; this class treats them like any other view
   * and applies no grouping or selection between them.
   */
  @NonNull
  public final TextView chipAjb;

  @NonNull
  public final TextView chipAktif;

  @NonNull
  public final TextView chipGirik;

  @NonNull
  public final TextView chipHgb;

  @NonNull
  public final TextView chipProses;

  @NonNull
  public final TextView chipSengketa;

  @NonNull
  public final TextView chipShm;

  @NonNull
  public final TextView chipStatusAll;

  @NonNull
  public final TextView chipTipeAll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout filterPanel;

  @NonNull
  public final LinearLayout headerTitle;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvListCount;

  @NonNull
  public final TextView tvSheetArea;

  @NonNull
  public final TextView tvSheetCert;

  @NonNull
  public final TextView tvSheetCode;

  @NonNull
  public final TextView tvSheetLocation;

  @NonNull
  public final TextView tvSheetName;

  @NonNull
  public final TextView tvSheetStatus;

  @NonNull
  public final TextView tvSheetValue;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Last view bind looks up, so its absence is reported only when every earlier view was found.
   */
  @NonNull
  public final WebView webViewMap;

  private ActivityPetaAsetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageButton btnBack,
      @NonNull FrameLayout btnCloseSheet, @NonNull FrameLayout btnFilter,
      @NonNull FrameLayout btnLocate, @NonNull LinearLayout btnSheetDetail,
      @NonNull TextView btnSheetFullMap, @NonNull LinearLayout btnSheetNavigate,
      @NonNull LinearLayout btnSheetUkur, @NonNull TextView chipAjb, @NonNull TextView chipAktif,
      @NonNull TextView chipGirik, @NonNull TextView chipHgb, @NonNull TextView chipProses,
      @NonNull TextView chipSengketa, @NonNull TextView chipShm, @NonNull TextView chipStatusAll,
      @NonNull TextView chipTipeAll, @NonNull EditText etSearch, @NonNull LinearLayout filterPanel,
      @NonNull LinearLayout headerTitle, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView rvList, @NonNull TextView tvListCount, @NonNull TextView tvSheetArea,
      @NonNull TextView tvSheetCert, @NonNull TextView tvSheetCode,
      @NonNull TextView tvSheetLocation, @NonNull TextView tvSheetName,
      @NonNull TextView tvSheetStatus, @NonNull TextView tvSheetValue,
      @NonNull TextView tvSubtitle, @NonNull WebView webViewMap) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnBack = btnBack;
    this.btnCloseSheet = btnCloseSheet;
    this.btnFilter = btnFilter;
    this.btnLocate = btnLocate;
    this.btnSheetDetail = btnSheetDetail;
    this.btnSheetFullMap = btnSheetFullMap;
    this.btnSheetNavigate = btnSheetNavigate;
    this.btnSheetUkur = btnSheetUkur;
    this.chipAjb = chipAjb;
    this.chipAktif = chipAktif;
    this.chipGirik = chipGirik;
    this.chipHgb = chipHgb;
    this.chipProses = chipProses;
    this.chipSengketa = chipSengketa;
    this.chipShm = chipShm;
    this.chipStatusAll = chipStatusAll;
    this.chipTipeAll = chipTipeAll;
    this.etSearch = etSearch;
    this.filterPanel = filterPanel;
    this.headerTitle = headerTitle;
    this.progressLoading = progressLoading;
    this.rvList = rvList;
    this.tvListCount = tvListCount;
    this.tvSheetArea = tvSheetArea;
    this.tvSheetCert = tvSheetCert;
    this.tvSheetCode = tvSheetCode;
    this.tvSheetLocation = tvSheetLocation;
    this.tvSheetName = tvSheetName;
    this.tvSheetStatus = tvSheetStatus;
    this.tvSheetValue = tvSheetValue;
    this.tvSubtitle = tvSubtitle;
    this.webViewMap = webViewMap;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root on every call, the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPetaAsetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no LayoutParams from a container; this suits a root
    // that will be handed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetaAsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type from the root's
    // layout attributes, while false keeps it from attaching; attaching happens below only when
    // asked.
    View root = inflater.inflate(R.layout.activity_peta_aset, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is then called on it
    // and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so the lookups do not depend on
    // the parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; rootView must be the top CoordinatorLayout of this
   * layout, otherwise the cast before the return throws ClassCastException, and that happens only
   * after all lookups have succeeded.
   */
  @NonNull
  public static ActivityPetaAsetBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves this labeled block and skips the return, so control falls to the error path
    // with id still holding the ID that failed. Example: if btnFilter and rvList are both absent,
    // checking stops at btnFilter and only that name is reported, because btnFilter is looked up
    // first.
    missingId: {
      // Each step sets id before the lookup, so id always names the view being checked at the
      // moment a break fires.
      id = R.id.bottomSheet;
      // findChildViewById searches the children of rootView; a null result ends the lookups at
      // this ID.
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // The generic result is cast to the declared variable type at assignment, so a view with
      // this ID but of another widget class throws ClassCastException here instead of producing
      // null.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseSheet;
      FrameLayout btnCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSheet == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      FrameLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnLocate;
      FrameLayout btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.btnSheetDetail;
      LinearLayout btnSheetDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnSheetDetail == null) {
        break missingId;
      }

      id = R.id.btnSheetFullMap;
      TextView btnSheetFullMap = ViewBindings.findChildViewById(rootView, id);
      if (btnSheetFullMap == null) {
        break missingId;
      }

      id = R.id.btnSheetNavigate;
      LinearLayout btnSheetNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnSheetNavigate == null) {
        break missingId;
      }

      id = R.id.btnSheetUkur;
      LinearLayout btnSheetUkur = ViewBindings.findChildViewById(rootView, id);
      if (btnSheetUkur == null) {
        break missingId;
      }

      id = R.id.chipAjb;
      TextView chipAjb = ViewBindings.findChildViewById(rootView, id);
      if (chipAjb == null) {
        break missingId;
      }

      id = R.id.chipAktif;
      TextView chipAktif = ViewBindings.findChildViewById(rootView, id);
      if (chipAktif == null) {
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

      id = R.id.chipProses;
      TextView chipProses = ViewBindings.findChildViewById(rootView, id);
      if (chipProses == null) {
        break missingId;
      }

      id = R.id.chipSengketa;
      TextView chipSengketa = ViewBindings.findChildViewById(rootView, id);
      if (chipSengketa == null) {
        break missingId;
      }

      id = R.id.chipShm;
      TextView chipShm = ViewBindings.findChildViewById(rootView, id);
      if (chipShm == null) {
        break missingId;
      }

      id = R.id.chipStatusAll;
      TextView chipStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (chipStatusAll == null) {
        break missingId;
      }

      id = R.id.chipTipeAll;
      TextView chipTipeAll = ViewBindings.findChildViewById(rootView, id);
      if (chipTipeAll == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filterPanel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      LinearLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvList;
      // Bound as a plain RecyclerView; its adapter and layout manager are left to the caller.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvListCount;
      TextView tvListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListCount == null) {
        break missingId;
      }

      id = R.id.tvSheetArea;
      TextView tvSheetArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetArea == null) {
        break missingId;
      }

      id = R.id.tvSheetCert;
      TextView tvSheetCert = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetCert == null) {
        break missingId;
      }

      id = R.id.tvSheetCode;
      TextView tvSheetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetCode == null) {
        break missingId;
      }

      id = R.id.tvSheetLocation;
      TextView tvSheetLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetLocation == null) {
        break missingId;
      }

      id = R.id.tvSheetName;
      TextView tvSheetName = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetName == null) {
        break missingId;
      }

      id = R.id.tvSheetStatus;
      TextView tvSheetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetStatus == null) {
        break missingId;
      }

      id = R.id.tvSheetValue;
      TextView tvSheetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetValue == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.webViewMap;
      // After this succeeds every field has a non-null view, which is what makes the constructor
      // call below valid.
      WebView webViewMap = ViewBindings.findChildViewById(rootView, id);
      if (webViewMap == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded, so no partially filled binding is
      // ever returned.
      return new ActivityPetaAsetBinding((CoordinatorLayout) rootView, bottomSheet, btnBack,
          btnCloseSheet, btnFilter, btnLocate, btnSheetDetail, btnSheetFullMap, btnSheetNavigate,
          btnSheetUkur, chipAjb, chipAktif, chipGirik, chipHgb, chipProses, chipSengketa, chipShm,
          chipStatusAll, chipTipeAll, etSearch, filterPanel, headerTitle, progressLoading, rvList,
          tvListCount, tvSheetArea, tvSheetCert, tvSheetCode, tvSheetLocation, tvSheetName,
          tvSheetStatus, tvSheetValue, tvSubtitle, webViewMap);
    }
    // Turns the numeric ID into its resource name, in the form "com.selvavio.app:id/etSearch", so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no try block; the
    // failure surfaces where the binding is first created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
