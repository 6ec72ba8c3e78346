/*
 * Holds typed references to the views of the activity_tagging_step3 layout, so callers reach them
 * without their own id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required id beneath the root in a fixed order and builds the binding only
 * when every lookup succeeds. If a view is missing, bind throws a NullPointerException naming the
 * first absent id, so a live instance never holds a null field. The root stays private behind
 * getRoot, and the other views are public final fields set once by the private constructor.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;
import com.selvavio.app.ui.widget.PolygonView;
import com.selvavio.app.ui.widget.StepProgressView;

public final class ActivityTaggingStep3Binding implements ViewBinding {
  /**
   * Either the root the layout was inflated into or the view handed to bind; kept private and
   * reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as FrameLayout, so click listeners for submitting attach to this frame; ivSubmitIcon,
   * progressSubmit and tvSubmitText are bound as separate fields.
   */
  @NonNull
  public final FrameLayout btnSubmit;

  @NonNull
  public final ConstraintLayout cardPolygon;

  @NonNull
  public final FrameLayout chipAssetInfo;

  @NonNull
  public final ImageView ivSubmitIcon;

  @NonNull
  public final PolygonView polygonView;

  /**
   * Typed as StepProgressView; progressSubmit is the field typed as the platform ProgressBar, so
   * the two are not interchangeable.
   */
  @NonNull
  public final StepProgressView progressBar;

  @NonNull
  public final ProgressBar progressSubmit;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final FrameLayout statArea;

  @NonNull
  public final FrameLayout statPoints;

  @NonNull
  public final ConstraintLayout statRow;

  @NonNull
  public final TextView tvAreaValue;

  @NonNull
  public final TextView tvChipAssetInfo;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvFixHint;

  @NonNull
  public final TextView tvPointsValue;

  @NonNull
  public final TextView tvStepLabel;

  @NonNull
  public final TextView tvSubmitText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so bind is the only way to get an instance, which is what guarantees every field is
   * non-null; arguments follow the field declaration order.
   */
  private ActivityTaggingStep3Binding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull FrameLayout btnSubmit, @NonNull ConstraintLayout cardPolygon,
      @NonNull FrameLayout chipAssetInfo, @NonNull ImageView ivSubmitIcon,
      @NonNull PolygonView polygonView, @NonNull StepProgressView progressBar,
      @NonNull ProgressBar progressSubmit, @NonNull RecyclerView rvPoints,
      @NonNull FrameLayout statArea, @NonNull FrameLayout statPoints,
      @NonNull ConstraintLayout statRow, @NonNull TextView tvAreaValue,
      @NonNull TextView tvChipAssetInfo, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvFixHint, @NonNull TextView tvPointsValue, @NonNull TextView tvStepLabel,
      @NonNull TextView tvSubmitText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.cardPolygon = cardPolygon;
    this.chipAssetInfo = chipAssetInfo;
    this.ivSubmitIcon = ivSubmitIcon;
    this.polygonView = polygonView;
    this.progressBar = progressBar;
    this.progressSubmit = progressSubmit;
    this.rvPoints = rvPoints;
    this.statArea = statArea;
    this.statPoints = statPoints;
    this.statRow = statRow;
    this.tvAreaValue = tvAreaValue;
    this.tvChipAssetInfo = tvChipAssetInfo;
    this.tvDetailTitle = tvDetailTitle;
    this.tvFixHint = tvFixHint;
    this.tvPointsValue = tvPointsValue;
    this.tvStepLabel = tvStepLabel;
    this.tvSubmitText = tvSubmitText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaggingStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root element have no container
    // to resolve against; use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaggingStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attachment is forced to false
    // here; when requested, attaching happens below through addView. Because addView runs before
    // bind, a failing bind still leaves the root added to the parent.
    View root = inflater.inflate(R.layout.activity_tagging_step3, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaggingStep3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed check jumps past the return to the error path with id still holding the id that
    // failed; leaving the block normally is impossible, so the statements after it run only on
    // failure.
    missingId: {
      // The checks run in this fixed order and stop at the first miss: if btnBack and tvTitle are
      // both absent, the break happens with id = R.id.btnBack, and tvTitle is never checked or
      // reported.
      id = R.id.btnBack;
      // The generic lookup casts to the declared local type, so a view with this id but of another
      // class raises ClassCastException at this assignment instead of taking the missing-id path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      FrameLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardPolygon;
      ConstraintLayout cardPolygon = ViewBindings.findChildViewById(rootView, id);
      if (cardPolygon == null) {
        break missingId;
      }

      id = R.id.chipAssetInfo;
      FrameLayout chipAssetInfo = ViewBindings.findChildViewById(rootView, id);
      if (chipAssetInfo == null) {
        break missingId;
      }

      id = R.id.ivSubmitIcon;
      ImageView ivSubmitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitIcon == null) {
        break missingId;
      }

      id = R.id.polygonView;
      PolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      StepProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressSubmit;
      ProgressBar progressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmit == null) {
        break missingId;
      }

      id = R.id.rvPoints;
      RecyclerView rvPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvPoints == null) {
        break missingId;
      }

      id = R.id.statArea;
      FrameLayout statArea = ViewBindings.findChildViewById(rootView, id);
      if (statArea == null) {
        break missingId;
      }

      id = R.id.statPoints;
      FrameLayout statPoints = ViewBindings.findChildViewById(rootView, id);
      if (statPoints == null) {
        break missingId;
      }

      id = R.id.statRow;
      ConstraintLayout statRow = ViewBindings.findChildViewById(rootView, id);
      if (statRow == null) {
        break missingId;
      }

      id = R.id.tvAreaValue;
      TextView tvAreaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaValue == null) {
        break missingId;
      }

      id = R.id.tvChipAssetInfo;
      TextView tvChipAssetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChipAssetInfo == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvFixHint;
      TextView tvFixHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFixHint == null) {
        break missingId;
      }

      id = R.id.tvPointsValue;
      TextView tvPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsValue == null) {
        break missingId;
      }

      id = R.id.tvStepLabel;
      TextView tvStepLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLabel == null) {
        break missingId;
      }

      id = R.id.tvSubmitText;
      TextView tvSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null. The view given to bind must itself
      // be a ScrollView, or this cast throws ClassCastException.
      return new ActivityTaggingStep3Binding((ScrollView) rootView, btnBack, btnSubmit,
          cardPolygon, chipAssetInfo, ivSubmitIcon, polygonView, progressBar, progressSubmit,
          rvPoints, statArea, statPoints, statRow, tvAreaValue, tvChipAssetInfo, tvDetailTitle,
          tvFixHint, tvPointsValue, tvStepLabel, tvSubmitText, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tvTitle
    // is reported with an entry ending in id/tvTitle rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind need no throws clause; it means the inflated
    // layout lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
