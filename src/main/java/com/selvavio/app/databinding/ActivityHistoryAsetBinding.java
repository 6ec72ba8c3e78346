/*
 * Binds the activity_history_aset layout, giving typed access to a back button, five chip
 * TextViews, a search EditText, an empty-state LinearLayout, a loading ProgressBar, a RecyclerView
 * and three more TextViews. The inflate methods inflate the layout and hand its root to bind,
 * which resolves every child by id and builds the object only when all are found. Otherwise it
 * throws, naming the first missing id.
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

public final class ActivityHistoryAsetBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The five chips are plain TextViews here, so any selection state or click handling between them
   * is set up by the caller.
   */
  @NonNull
  public final TextView chipBalikNama;

  @NonNull
  public final TextView chipDokumen;

  @NonNull
  public final TextView chipNjop;

  @NonNull
  public final TextView chipSemua;

  @NonNull
  public final TextView chipUkurUlang;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Bound without an adapter or layout manager; both must be supplied by the caller before the
   * list shows anything.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvAssetsAffected;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private ActivityHistoryAsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView chipBalikNama, @NonNull TextView chipDokumen,
      @NonNull TextView chipNjop, @NonNull TextView chipSemua, @NonNull TextView chipUkurUlang,
      @NonNull EditText etSearch, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvAssetsAffected, @NonNull TextView tvThisMonth, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chipBalikNama = chipBalikNama;
    this.chipDokumen = chipDokumen;
    this.chipNjop = chipNjop;
    this.chipSemua = chipSemua;
    this.chipUkurUlang = chipUkurUlang;
    this.etSearch = etSearch;
    this.layoutEmpty = layoutEmpty;
    this.progressLoading = progressLoading;
    this.rvHistory = rvHistory;
    this.tvAssetsAffected = tvAssetsAffected;
    this.tvThisMonth = tvThisMonth;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryAsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityHistoryAsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done by hand below so that bind
    // always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_history_aset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryAsetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so the lines after it run only through a break, with id left at
    // the lookup that failed.
    missingId: {
      // Each id is assigned before its lookup so that a failure reports this view rather than the
      // one before it.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chipBalikNama;
      TextView chipBalikNama = ViewBindings.findChildViewById(rootView, id);
      if (chipBalikNama == null) {
        break missingId;
      }

      id = R.id.chipDokumen;
      TextView chipDokumen = ViewBindings.findChildViewById(rootView, id);
      if (chipDokumen == null) {
        break missingId;
      }

      id = R.id.chipNjop;
      TextView chipNjop = ViewBindings.findChildViewById(rootView, id);
      if (chipNjop == null) {
        break missingId;
      }

      id = R.id.chipSemua;
      TextView chipSemua = ViewBindings.findChildViewById(rootView, id);
      if (chipSemua == null) {
        break missingId;
      }

      id = R.id.chipUkurUlang;
      TextView chipUkurUlang = ViewBindings.findChildViewById(rootView, id);
      if (chipUkurUlang == null) {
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

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvAssetsAffected;
      TextView tvAssetsAffected = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsAffected == null) {
        break missingId;
      }

      id = R.id.tvThisMonth;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it is checked
      // only once every lookup has succeeded.
      return new ActivityHistoryAsetBinding((ConstraintLayout) rootView, btnBack, chipBalikNama,
          chipDokumen, chipNjop, chipSemua, chipUkurUlang, etSearch, layoutEmpty, progressLoading,
          rvHistory, tvAssetsAffected, tvThisMonth, tvTotal);
    }
    // Reports the full resource name, e.g. "com.selvavio.app:id/rvHistory", rather than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported: if both chipNjop and tvTotal were
    // absent, the message would name chipNjop alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
