/*
 * Keeps typed references to the 22 views of the activity_asset_list layout: the back and
 * grid-toggle controls, three sort controls, five chips, a search field and its container, a list,
 * empty and loading views, a stats card, and several text readouts. The inflate methods build the
 * tree and hand its root to bind, and bind can also wrap a tree that already exists. bind looks
 * each view up by id in a fixed order and calls the private constructor only when all of them are
 * found, so no public field of a returned instance is null. getRoot exposes the ConstraintLayout
 * those views hang from.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

public final class ActivityAssetListBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Held as a FrameLayout rather than a button widget, so any click handling must be set on this
   * container itself.
   */
  @NonNull
  public final FrameLayout btnGridToggle;

  /**
   * The three sort controls are plain TextViews. Any selected or unselected look has to be applied
   * to them by the caller, because nothing here tracks which one is active.
   */
  @NonNull
  public final TextView btnSortArea;

  @NonNull
  public final TextView btnSortNewest;

  @NonNull
  public final TextView btnSortValue;

  @NonNull
  public final CardView cardStats;

  /**
   * The five chips are separate TextView fields rather than a group, so nothing here makes one
   * chip exclude the others. Any single-choice behaviour is left to the caller.
   */
  @NonNull
  public final TextView chipAjb;

  @NonNull
  public final TextView chipGirik;

  @NonNull
  public final TextView chipHgb;

  @NonNull
  public final TextView chipSemua;

  @NonNull
  public final TextView chipShm;

  /**
   * Declared as EditText, so the view under R.id.etSearch must be an EditText or a subclass;
   * otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Bound the same way as layoutEmpty. The binding does not switch between loading, empty and list
   * states; the caller sets each view's visibility.
   */
  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Bound as a bare RecyclerView. No adapter or layout manager is set here, and RecyclerView shows
   * no items until both are attached.
   */
  @NonNull
  public final RecyclerView rvAssets;

  /**
   * Uses the androidx NestedScrollView type, so the layout must use that class and not the
   * framework ScrollView for the cast in bind to succeed.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three total readouts held as plain TextViews. Any number formatting happens wherever their
   * text is set.
   */
  @NonNull
  public final TextView tvTotalBidang;

  @NonNull
  public final TextView tvTotalLuas;

  @NonNull
  public final TextView tvTotalNilai;

  /**
   * Private, so the only way to get an instance is through bind, which passes every reference
   * already checked for null.
   */
  private ActivityAssetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FrameLayout btnGridToggle, @NonNull TextView btnSortArea,
      @NonNull TextView btnSortNewest, @NonNull TextView btnSortValue, @NonNull CardView cardStats,
      @NonNull TextView chipAjb, @NonNull TextView chipGirik, @NonNull TextView chipHgb,
      @NonNull TextView chipSemua, @NonNull TextView chipShm, @NonNull EditText etSearch,
      @NonNull LinearLayout layoutEmpty, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView rvAssets, @NonNull NestedScrollView scrollContent,
      @NonNull LinearLayout searchContainer, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalBidang, @NonNull TextView tvTotalLuas, @NonNull TextView tvTotalNilai) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGridToggle = btnGridToggle;
    this.btnSortArea = btnSortArea;
    this.btnSortNewest = btnSortNewest;
    this.btnSortValue = btnSortValue;
    this.cardStats = cardStats;
    this.chipAjb = chipAjb;
    this.chipGirik = chipGirik;
    this.chipHgb = chipHgb;
    this.chipSemua = chipSemua;
    this.chipShm = chipShm;
    this.etSearch = etSearch;
    this.layoutEmpty = layoutEmpty;
    this.progressLoading = progressLoading;
    this.rvAssets = rvAssets;
    this.scrollContent = scrollContent;
    this.searchContainer = searchContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTotalBidang = tvTotalBidang;
    this.tvTotalLuas = tvTotalLuas;
    this.tvTotalNilai = tvTotalNilai;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that gives no parent and does not attach, leaving the tree detached for the
   * caller to place.
   */
  @NonNull
  public static ActivityAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false sizes the root with the parent's LayoutParams type
    // but keeps inflate returning the layout root. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_asset_list, parent, false);
    // attachToParent true with a null parent is not guarded and ends in a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw, with id still set to the view that failed. Lookups run in the order written here, so
    // when several views are missing, only the earliest one is reported.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGridToggle;
      FrameLayout btnGridToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnGridToggle == null) {
        break missingId;
      }

      id = R.id.btnSortArea;
      TextView btnSortArea = ViewBindings.findChildViewById(rootView, id);
      if (btnSortArea == null) {
        break missingId;
      }

      id = R.id.btnSortNewest;
      TextView btnSortNewest = ViewBindings.findChildViewById(rootView, id);
      if (btnSortNewest == null) {
        break missingId;
      }

      id = R.id.btnSortValue;
      TextView btnSortValue = ViewBindings.findChildViewById(rootView, id);
      if (btnSortValue == null) {
        break missingId;
      }

      id = R.id.cardStats;
      CardView cardStats = ViewBindings.findChildViewById(rootView, id);
      if (cardStats == null) {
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

      id = R.id.rvAssets;
      RecyclerView rvAssets = ViewBindings.findChildViewById(rootView, id);
      if (rvAssets == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalBidang;
      TextView tvTotalBidang = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBidang == null) {
        break missingId;
      }

      id = R.id.tvTotalLuas;
      TextView tvTotalLuas = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLuas == null) {
        break missingId;
      }

      id = R.id.tvTotalNilai;
      TextView tvTotalNilai = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNilai == null) {
        break missingId;
      }

      // The root is cast only after all 22 children are found. A root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // message.
      return new ActivityAssetListBinding((ConstraintLayout) rootView, btnBack, btnGridToggle,
          btnSortArea, btnSortNewest, btnSortValue, cardStats, chipAjb, chipGirik, chipHgb,
          chipSemua, chipShm, etSearch, layoutEmpty, progressLoading, rvAssets, scrollContent,
          searchContainer, tvSubtitle, tvTitle, tvTotalBidang, tvTotalLuas, tvTotalNilai);
    }
    // Example: if the layout lacks chipHgb but has every view before it, the loop of checks stops
    // there. The message then names R.id.chipHgb by its full resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
