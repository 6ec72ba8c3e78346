/*
 * Binds the eighteen views of the activity_ukur_bidang layout, including a WebView map, so code
 * using them gets typed fields instead of repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind checks each id in declaration order and either returns a
 * binding with every field set or throws a NullPointerException naming the first missing id.
 * Fields are public final and fixed for the life of the binding; the ConstraintLayout root is
 * exposed through getRoot.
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

public final class ActivityUkurBidangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * btnClear, btnGpsCapture, btnModeGps, btnModeTap, btnSave and btnUndo are all typed as
   * TextView, so the layout must declare them as TextView or a subclass, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnGpsCapture;

  @NonNull
  public final TextView btnModeGps;

  @NonNull
  public final TextView btnModeTap;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnUndo;

  @NonNull
  public final LinearLayout headerTitle;

  @NonNull
  public final LinearLayout modeToggle;

  @NonNull
  public final LinearLayout resultPanel;

  @NonNull
  public final TextView tvAreaMain;

  @NonNull
  public final TextView tvAreaUnit;

  @NonNull
  public final TextView tvHektar;

  @NonNull
  public final TextView tvPerimeter;

  @NonNull
  public final TextView tvPointCount;

  @NonNull
  public final TextView tvSavedCount;

  @NonNull
  public final LinearLayout undoRow;

  /**
   * A WebView, so configuring it and loading content happen in the code that owns this binding.
   */
  @NonNull
  public final WebView webViewMap;

  /**
   * Private, so bind is the sole producer and the non-null annotations on every field hold for
   * each instance.
   */
  private ActivityUkurBidangBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnClear, @NonNull TextView btnGpsCapture,
      @NonNull TextView btnModeGps, @NonNull TextView btnModeTap, @NonNull TextView btnSave,
      @NonNull TextView btnUndo, @NonNull LinearLayout headerTitle,
      @NonNull LinearLayout modeToggle, @NonNull LinearLayout resultPanel,
      @NonNull TextView tvAreaMain, @NonNull TextView tvAreaUnit, @NonNull TextView tvHektar,
      @NonNull TextView tvPerimeter, @NonNull TextView tvPointCount, @NonNull TextView tvSavedCount,
      @NonNull LinearLayout undoRow, @NonNull WebView webViewMap) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnGpsCapture = btnGpsCapture;
    this.btnModeGps = btnModeGps;
    this.btnModeTap = btnModeTap;
    this.btnSave = btnSave;
    this.btnUndo = btnUndo;
    this.headerTitle = headerTitle;
    this.modeToggle = modeToggle;
    this.resultPanel = resultPanel;
    this.tvAreaMain = tvAreaMain;
    this.tvAreaUnit = tvAreaUnit;
    this.tvHektar = tvHektar;
    this.tvPerimeter = tvPerimeter;
    this.tvPointCount = tvPointCount;
    this.tvSavedCount = tvSavedCount;
    this.undoRow = undoRow;
    this.webViewMap = webViewMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUkurBidangBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout parameters from the layout file are not applied until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkurBidangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is done separately by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ukur_bidang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a bind failure leaves the inflated root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUkurBidangBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any failed lookup leaves this block with id holding the failing id; only the return at its
    // end exits the method normally.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The order of these checks decides which view is reported: if both btnClear and webViewMap
      // are absent, the break happens here with id = R.id.btnClear.
      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnGpsCapture;
      TextView btnGpsCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsCapture == null) {
        break missingId;
      }

      id = R.id.btnModeGps;
      TextView btnModeGps = ViewBindings.findChildViewById(rootView, id);
      if (btnModeGps == null) {
        break missingId;
      }

      id = R.id.btnModeTap;
      TextView btnModeTap = ViewBindings.findChildViewById(rootView, id);
      if (btnModeTap == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      TextView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      LinearLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.modeToggle;
      LinearLayout modeToggle = ViewBindings.findChildViewById(rootView, id);
      if (modeToggle == null) {
        break missingId;
      }

      id = R.id.resultPanel;
      LinearLayout resultPanel = ViewBindings.findChildViewById(rootView, id);
      if (resultPanel == null) {
        break missingId;
      }

      id = R.id.tvAreaMain;
      TextView tvAreaMain = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaMain == null) {
        break missingId;
      }

      id = R.id.tvAreaUnit;
      TextView tvAreaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaUnit == null) {
        break missingId;
      }

      id = R.id.tvHektar;
      TextView tvHektar = ViewBindings.findChildViewById(rootView, id);
      if (tvHektar == null) {
        break missingId;
      }

      id = R.id.tvPerimeter;
      TextView tvPerimeter = ViewBindings.findChildViewById(rootView, id);
      if (tvPerimeter == null) {
        break missingId;
      }

      id = R.id.tvPointCount;
      TextView tvPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCount == null) {
        break missingId;
      }

      id = R.id.tvSavedCount;
      TextView tvSavedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedCount == null) {
        break missingId;
      }

      id = R.id.undoRow;
      LinearLayout undoRow = ViewBindings.findChildViewById(rootView, id);
      if (undoRow == null) {
        break missingId;
      }

      id = R.id.webViewMap;
      // The lookup casts to WebView at this assignment, so a view with this id of another class
      // throws ClassCastException rather than being reported as missing.
      WebView webViewMap = ViewBindings.findChildViewById(rootView, id);
      if (webViewMap == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups are non-null; the view given to bind must be a
      // ConstraintLayout, or the cast throws.
      return new ActivityUkurBidangBinding((ConstraintLayout) rootView, btnBack, btnClear,
          btnGpsCapture, btnModeGps, btnModeTap, btnSave, btnUndo, headerTitle, modeToggle,
          resultPanel, tvAreaMain, tvAreaUnit, tvHektar, tvPerimeter, tvPointCount, tvSavedCount,
          undoRow, webViewMap);
    }
    // getResourceName maps the failing id to its package:type/entry name, which makes the
    // exception message name the view, for example an entry ending in id/btnUndo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
