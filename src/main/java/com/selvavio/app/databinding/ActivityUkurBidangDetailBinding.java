/*
 * Binds the eight views of the activity_ukur_bidang_detail layout, a WebView map plus a stats
 * CardView and text fields, behind a ConstraintLayout root. inflate passes the inflated tree to
 * bind. bind resolves each id in order and throws a NullPointerException naming the first missing
 * one, so a returned binding always has every field set.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

public final class ActivityUkurBidangDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as the androidx CardView, so the layout element with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final CardView statsCard;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvHektar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPerimeter;

  @NonNull
  public final TextView tvPointCount;

  @NonNull
  public final WebView webViewMap;

  /**
   * Only reachable through bind, which passes the eight views in declaration order after verifying
   * each one.
   */
  private ActivityUkurBidangDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CardView statsCard, @NonNull TextView tvArea,
      @NonNull TextView tvHektar, @NonNull TextView tvLabel, @NonNull TextView tvPerimeter,
      @NonNull TextView tvPointCount, @NonNull WebView webViewMap) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.statsCard = statsCard;
    this.tvArea = tvArea;
    this.tvHektar = tvHektar;
    this.tvLabel = tvLabel;
    this.tvPerimeter = tvPerimeter;
    this.tvPointCount = tvPointCount;
    this.webViewMap = webViewMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUkurBidangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkurBidangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true, the root is added through addView on
    // parent, which must then be non-null, and this happens before bind checks the views.
    View root = inflater.inflate(R.layout.activity_ukur_bidang_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUkurBidangDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first lookup that returns null breaks out with id left at that view's id; for example, a
    // missing tvArea ends the checks before tvHektar is looked up.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.statsCard;
      CardView statsCard = ViewBindings.findChildViewById(rootView, id);
      if (statsCard == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvHektar;
      TextView tvHektar = ViewBindings.findChildViewById(rootView, id);
      if (tvHektar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      id = R.id.webViewMap;
      WebView webViewMap = ViewBindings.findChildViewById(rootView, id);
      if (webViewMap == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new ActivityUkurBidangDetailBinding((ConstraintLayout) rootView, btnBack, statsCard,
          tvArea, tvHektar, tvLabel, tvPerimeter, tvPointCount, webViewMap);
    }
    // Converts the numeric id to its resource name so the NullPointerException message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
