/*
 * Binds the first tagging step's layout, a ScrollView root with 22 child views, to typed final
 * fields. inflate creates the tree from the layout resource, optionally attaches it to a parent,
 * and then calls bind. bind finds each child by id in a fixed order and throws on the first
 * missing one, so a returned binding has no null views. Mixed view types sit behind the fields,
 * including ConstraintLayout containers, Chip and ChipGroup widgets, FrameLayout wrappers and a
 * StepProgressView.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.selvavio.app.R;
import com.selvavio.app.ui.widget.StepProgressView;

/**
 * The constructor is private, so bind is the only place instances are created, and it passes views
 * only after checking each for null.
 */
public final class ActivityTaggingStep1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as FrameLayout, not a Button, so any click handling attaches to a layout view.
   */
  @NonNull
  public final FrameLayout btnStartTagging;

  @NonNull
  public final ConstraintLayout cardForm;

  @NonNull
  public final ConstraintLayout cardIntro;

  @NonNull
  public final ConstraintLayout cardTips;

  @NonNull
  public final Chip chipGirik;

  @NonNull
  public final ChipGroup chipGroupCertificate;

  @NonNull
  public final Chip chipHgb;

  @NonNull
  public final Chip chipHgu;

  @NonNull
  public final Chip chipShm;

  @NonNull
  public final EditText etAssetName;

  @NonNull
  public final FrameLayout iconCamera;

  @NonNull
  public final FrameLayout iconTips;

  @NonNull
  public final FrameLayout nameFieldWrap;

  /**
   * The field is named progressBar, but its type is StepProgressView, not
   * android.widget.ProgressBar. Code using it gets only StepProgressView's members.
   */
  @NonNull
  public final StepProgressView progressBar;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCertLabel;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvStepLabel;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The 22 view parameters follow the same order as the call in bind. Seven are TextView, four are
   * FrameLayout, four are Chip and three are ConstraintLayout. A swap between two of the same type
   * compiles but mis-wires the fields, so the order must change in both places together.
   */
  private ActivityTaggingStep1Binding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull FrameLayout btnStartTagging, @NonNull ConstraintLayout cardForm,
      @NonNull ConstraintLayout cardIntro, @NonNull ConstraintLayout cardTips,
      @NonNull Chip chipGirik, @NonNull ChipGroup chipGroupCertificate, @NonNull Chip chipHgb,
      @NonNull Chip chipHgu, @NonNull Chip chipShm, @NonNull EditText etAssetName,
      @NonNull FrameLayout iconCamera, @NonNull FrameLayout iconTips,
      @NonNull FrameLayout nameFieldWrap, @NonNull StepProgressView progressBar,
      @NonNull TextView tvCardTitle, @NonNull TextView tvCertLabel, @NonNull TextView tvNameError,
      @NonNull TextView tvNameLabel, @NonNull TextView tvStepLabel, @NonNull TextView tvTipsTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStartTagging = btnStartTagging;
    this.cardForm = cardForm;
    this.cardIntro = cardIntro;
    this.cardTips = cardTips;
    this.chipGirik = chipGirik;
    this.chipGroupCertificate = chipGroupCertificate;
    this.chipHgb = chipHgb;
    this.chipHgu = chipHgu;
    this.chipShm = chipShm;
    this.etAssetName = etAssetName;
    this.iconCamera = iconCamera;
    this.iconTips = iconTips;
    this.nameFieldWrap = nameFieldWrap;
    this.progressBar = progressBar;
    this.tvCardTitle = tvCardTitle;
    this.tvCertLabel = tvCertLabel;
    this.tvNameError = tvNameError;
    this.tvNameLabel = tvNameLabel;
    this.tvStepLabel = tvStepLabel;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ScrollView root. Its type differs from the screens whose root is a
   * ConstraintLayout, which matters to callers that expect a specific root class.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaggingStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaggingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never lets the inflater attach. Attaching happens
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tagging_step1, parent, false);
    if (attachToParent) {
      // Happens before bind. A failing bind leaves the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all 22 children in declaration order, so the error names the first missing one in that
   * order, not every missing view.
   */
  @NonNull
  public static ActivityTaggingStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id. On a break, id is the view just sought. For instance, if
      // the three cards are found but chipGirik is not, the message names R.id.chipGirik.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnStartTagging;
      FrameLayout btnStartTagging = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTagging == null) {
        break missingId;
      }

      id = R.id.cardForm;
      ConstraintLayout cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.cardIntro;
      ConstraintLayout cardIntro = ViewBindings.findChildViewById(rootView, id);
      if (cardIntro == null) {
        break missingId;
      }

      id = R.id.cardTips;
      ConstraintLayout cardTips = ViewBindings.findChildViewById(rootView, id);
      if (cardTips == null) {
        break missingId;
      }

      id = R.id.chipGirik;
      Chip chipGirik = ViewBindings.findChildViewById(rootView, id);
      if (chipGirik == null) {
        break missingId;
      }

      id = R.id.chipGroupCertificate;
      ChipGroup chipGroupCertificate = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCertificate == null) {
        break missingId;
      }

      id = R.id.chipHgb;
      Chip chipHgb = ViewBindings.findChildViewById(rootView, id);
      if (chipHgb == null) {
        break missingId;
      }

      id = R.id.chipHgu;
      Chip chipHgu = ViewBindings.findChildViewById(rootView, id);
      if (chipHgu == null) {
        break missingId;
      }

      id = R.id.chipShm;
      Chip chipShm = ViewBindings.findChildViewById(rootView, id);
      if (chipShm == null) {
        break missingId;
      }

      id = R.id.etAssetName;
      EditText etAssetName = ViewBindings.findChildViewById(rootView, id);
      if (etAssetName == null) {
        break missingId;
      }

      id = R.id.iconCamera;
      FrameLayout iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.iconTips;
      FrameLayout iconTips = ViewBindings.findChildViewById(rootView, id);
      if (iconTips == null) {
        break missingId;
      }

      id = R.id.nameFieldWrap;
      FrameLayout nameFieldWrap = ViewBindings.findChildViewById(rootView, id);
      if (nameFieldWrap == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup casts to StepProgressView when the result is assigned. A view with this
      // id of any other class throws ClassCastException instead of reaching the null check.
      StepProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCertLabel;
      TextView tvCertLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCertLabel == null) {
        break missingId;
      }

      id = R.id.tvNameError;
      TextView tvNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvStepLabel;
      TextView tvStepLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLabel == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The cast needs the layout's root to be a
      // ScrollView, or it throws ClassCastException.
      return new ActivityTaggingStep1Binding((ScrollView) rootView, btnBack, btnStartTagging,
          cardForm, cardIntro, cardTips, chipGirik, chipGroupCertificate, chipHgb, chipHgu, chipShm,
          etAssetName, iconCamera, iconTips, nameFieldWrap, progressBar, tvCardTitle, tvCertLabel,
          tvNameError, tvNameLabel, tvStepLabel, tvTipsTitle, tvTitle);
    }
    // Only a break gets here. getResourceName converts the stored id to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
