/*
 * Holds typed references to the views of the activity_tagging_step2 layout, so callers can reach
 * them without their own id lookups. A caller gets an instance from one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or calls bind directly with a root
 * that was inflated elsewhere. bind finds all 43 child views by id and hands them, with the root,
 * to the private constructor, which stores each one in a final field. getRoot then returns that
 * root. If any child is absent, no instance is made and bind throws instead.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;
import com.selvavio.app.ui.widget.StepProgressView;

/**
 * Instances hold no state besides the views found at bind time. Nothing here sets listeners, text
 * or adapters, so all behavior comes from the code that uses these fields.
 */
public final class ActivityTaggingStep2Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot. It is the same
   * View object that was passed to bind, narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and set once in the constructor to the child with the
   * matching R.id. The declared type must match the view class in the layout, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout badgeGpsOk;

  @NonNull
  public final FrameLayout btnAddNextTag;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as TextView rather than a button class, so code using it can rely only on TextView and
   * View methods.
   */
  @NonNull
  public final TextView btnConfirmMapPoint;

  @NonNull
  public final FrameLayout btnFinishOverview;

  @NonNull
  public final TextView btnLocateOnMap;

  @NonNull
  public final FrameLayout btnMarkPosition;

  @NonNull
  public final FrameLayout btnTakePhoto;

  @NonNull
  public final ConstraintLayout cardLatestPoint;

  @NonNull
  public final LinearLayout cardTagTarget;

  @NonNull
  public final FrameLayout circleLatestNumber;

  @NonNull
  public final FrameLayout crosshairCircle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerLatest;

  @NonNull
  public final ImageView ivMarkIcon;

  @NonNull
  public final LinearLayout latestCoordinatesRow;

  /**
   * Despite the layout prefix, this field is a TextView, not a container.
   */
  @NonNull
  public final TextView layoutDisclaimer;

  @NonNull
  public final LinearLayout layoutMapPicker;

  @NonNull
  public final LinearLayout layoutMiniMap;

  @NonNull
  public final LinearLayout layoutModeToggle;

  @NonNull
  public final HorizontalScrollView photoScrollView;

  /**
   * This progressBar is the app's own StepProgressView, not android.widget.ProgressBar. The
   * platform ProgressBar is progressMarking, below.
   */
  @NonNull
  public final StepProgressView progressBar;

  @NonNull
  public final ProgressBar progressMarking;

  /**
   * This class sets no adapter or layout manager on either RecyclerView field. Any setup has to
   * come from the layout or from the caller.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvSavedPoints;

  @NonNull
  public final TextView tabGps;

  @NonNull
  public final TextView tabMap;

  @NonNull
  public final TextView tvFinishButtonText;

  @NonNull
  public final TextView tvLatestCoordinates;

  @NonNull
  public final TextView tvLatestNumber;

  @NonNull
  public final TextView tvLatestTitle;

  @NonNull
  public final TextView tvMapAccuracy;

  @NonNull
  public final TextView tvMapCoord;

  @NonNull
  public final TextView tvMarkButtonText;

  @NonNull
  public final TextView tvMinPointsHint;

  @NonNull
  public final TextView tvPhotoCountLabel;

  @NonNull
  public final TextView tvPhotoError;

  @NonNull
  public final TextView tvPhotoMinHint;

  @NonNull
  public final TextView tvPickedCoord;

  @NonNull
  public final TextView tvStepLabel;

  @NonNull
  public final TextView tvTargetInstruction;

  @NonNull
  public final TextView tvTargetTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The WebView is only looked up here. This class enables no settings and loads no content into
   * it.
   */
  @NonNull
  public final WebView webViewMapPicker;

  /**
   * Private, so instances come only from bind. Parameters arrive in the same alphabetical order as
   * the lookups in bind, and each is stored unchanged.
   */
  private ActivityTaggingStep2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout badgeGpsOk, @NonNull FrameLayout btnAddNextTag,
      @NonNull ImageButton btnBack, @NonNull TextView btnConfirmMapPoint,
      @NonNull FrameLayout btnFinishOverview, @NonNull TextView btnLocateOnMap,
      @NonNull FrameLayout btnMarkPosition, @NonNull FrameLayout btnTakePhoto,
      @NonNull ConstraintLayout cardLatestPoint, @NonNull LinearLayout cardTagTarget,
      @NonNull FrameLayout circleLatestNumber, @NonNull FrameLayout crosshairCircle,
      @NonNull View dividerLatest, @NonNull ImageView ivMarkIcon,
      @NonNull LinearLayout latestCoordinatesRow, @NonNull TextView layoutDisclaimer,
      @NonNull LinearLayout layoutMapPicker, @NonNull LinearLayout layoutMiniMap,
      @NonNull LinearLayout layoutModeToggle, @NonNull HorizontalScrollView photoScrollView,
      @NonNull StepProgressView progressBar, @NonNull ProgressBar progressMarking,
      @NonNull RecyclerView rvPhotos, @NonNull RecyclerView rvSavedPoints, @NonNull TextView tabGps,
      @NonNull TextView tabMap, @NonNull TextView tvFinishButtonText,
      @NonNull TextView tvLatestCoordinates, @NonNull TextView tvLatestNumber,
      @NonNull TextView tvLatestTitle, @NonNull TextView tvMapAccuracy,
      @NonNull TextView tvMapCoord, @NonNull TextView tvMarkButtonText,
      @NonNull TextView tvMinPointsHint, @NonNull TextView tvPhotoCountLabel,
      @NonNull TextView tvPhotoError, @NonNull TextView tvPhotoMinHint,
      @NonNull TextView tvPickedCoord, @NonNull TextView tvStepLabel,
      @NonNull TextView tvTargetInstruction, @NonNull TextView tvTargetTitle,
      @NonNull TextView tvTitle, @NonNull WebView webViewMapPicker) {
    // No parameter is checked for null here, because bind has already rejected every missing view
    // before calling this constructor.
    this.rootView = rootView;
    this.badgeGpsOk = badgeGpsOk;
    this.btnAddNextTag = btnAddNextTag;
    this.btnBack = btnBack;
    this.btnConfirmMapPoint = btnConfirmMapPoint;
    this.btnFinishOverview = btnFinishOverview;
    this.btnLocateOnMap = btnLocateOnMap;
    this.btnMarkPosition = btnMarkPosition;
    this.btnTakePhoto = btnTakePhoto;
    this.cardLatestPoint = cardLatestPoint;
    this.cardTagTarget = cardTagTarget;
    this.circleLatestNumber = circleLatestNumber;
    this.crosshairCircle = crosshairCircle;
    this.dividerLatest = dividerLatest;
    this.ivMarkIcon = ivMarkIcon;
    this.latestCoordinatesRow = latestCoordinatesRow;
    this.layoutDisclaimer = layoutDisclaimer;
    this.layoutMapPicker = layoutMapPicker;
    this.layoutMiniMap = layoutMiniMap;
    this.layoutModeToggle = layoutModeToggle;
    this.photoScrollView = photoScrollView;
    this.progressBar = progressBar;
    this.progressMarking = progressMarking;
    this.rvPhotos = rvPhotos;
    this.rvSavedPoints = rvSavedPoints;
    this.tabGps = tabGps;
    this.tabMap = tabMap;
    this.tvFinishButtonText = tvFinishButtonText;
    this.tvLatestCoordinates = tvLatestCoordinates;
    this.tvLatestNumber = tvLatestNumber;
    this.tvLatestTitle = tvLatestTitle;
    this.tvMapAccuracy = tvMapAccuracy;
    this.tvMapCoord = tvMapCoord;
    this.tvMarkButtonText = tvMarkButtonText;
    this.tvMinPointsHint = tvMinPointsHint;
    this.tvPhotoCountLabel = tvPhotoCountLabel;
    this.tvPhotoError = tvPhotoError;
    this.tvPhotoMinHint = tvPhotoMinHint;
    this.tvPickedCoord = tvPickedCoord;
    this.tvStepLabel = tvStepLabel;
    this.tvTargetInstruction = tvTargetInstruction;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTitle = tvTitle;
    this.webViewMapPicker = webViewMapPicker;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the exact view that bind received, which is the inflated layout root, never the
    // parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityTaggingStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads to
   * parent.addView being called on it.
   */
  @NonNull
  public static ActivityTaggingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the inflated root instead of
    // parent, which is what bind needs. A non-null parent still supplies the LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.activity_tagging_step2, parent, false);
    // Attaching here by hand keeps the returned binding rooted at the layout's own root even when
    // that root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any root that holds this layout's views, such as one inflated elsewhere. rootView
   * must itself be a CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityTaggingStep2Binding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, breaks out with its id.
    int id;
    // The labeled block lets every failed lookup jump straight past the return to the throw at the
    // end of the method.
    missingId: {
      // id is assigned before each lookup, so after a break it holds exactly the id of the view
      // that was not found.
      id = R.id.badgeGpsOk;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its generic result is cast to the variable's declared type at this assignment.
      FrameLayout badgeGpsOk = ViewBindings.findChildViewById(rootView, id);
      if (badgeGpsOk == null) {
        // Lookups run in alphabetical field order, so when several views are missing, the
        // exception names only the earliest one in this sequence. For example, if both btnBack and
        // tabMap are absent, btnBack is reported.
        break missingId;
      }

      id = R.id.btnAddNextTag;
      FrameLayout btnAddNextTag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNextTag == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirmMapPoint;
      TextView btnConfirmMapPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmMapPoint == null) {
        break missingId;
      }

      id = R.id.btnFinishOverview;
      FrameLayout btnFinishOverview = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishOverview == null) {
        break missingId;
      }

      id = R.id.btnLocateOnMap;
      TextView btnLocateOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateOnMap == null) {
        break missingId;
      }

      id = R.id.btnMarkPosition;
      FrameLayout btnMarkPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkPosition == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      FrameLayout btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.cardLatestPoint;
      ConstraintLayout cardLatestPoint = ViewBindings.findChildViewById(rootView, id);
      if (cardLatestPoint == null) {
        break missingId;
      }

      id = R.id.cardTagTarget;
      LinearLayout cardTagTarget = ViewBindings.findChildViewById(rootView, id);
      if (cardTagTarget == null) {
        break missingId;
      }

      id = R.id.circleLatestNumber;
      FrameLayout circleLatestNumber = ViewBindings.findChildViewById(rootView, id);
      if (circleLatestNumber == null) {
        break missingId;
      }

      id = R.id.crosshairCircle;
      FrameLayout crosshairCircle = ViewBindings.findChildViewById(rootView, id);
      if (crosshairCircle == null) {
        break missingId;
      }

      id = R.id.dividerLatest;
      View dividerLatest = ViewBindings.findChildViewById(rootView, id);
      if (dividerLatest == null) {
        break missingId;
      }

      id = R.id.ivMarkIcon;
      ImageView ivMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkIcon == null) {
        break missingId;
      }

      id = R.id.latestCoordinatesRow;
      LinearLayout latestCoordinatesRow = ViewBindings.findChildViewById(rootView, id);
      if (latestCoordinatesRow == null) {
        break missingId;
      }

      id = R.id.layoutDisclaimer;
      TextView layoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisclaimer == null) {
        break missingId;
      }

      id = R.id.layoutMapPicker;
      LinearLayout layoutMapPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapPicker == null) {
        break missingId;
      }

      id = R.id.layoutMiniMap;
      LinearLayout layoutMiniMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiniMap == null) {
        break missingId;
      }

      id = R.id.layoutModeToggle;
      LinearLayout layoutModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeToggle == null) {
        break missingId;
      }

      id = R.id.photoScrollView;
      HorizontalScrollView photoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (photoScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The cast here is to StepProgressView, so a layout that declares a plain ProgressBar under
      // this id fails at this line.
      StepProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressMarking;
      ProgressBar progressMarking = ViewBindings.findChildViewById(rootView, id);
      if (progressMarking == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rvSavedPoints;
      RecyclerView rvSavedPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedPoints == null) {
        break missingId;
      }

      id = R.id.tabGps;
      TextView tabGps = ViewBindings.findChildViewById(rootView, id);
      if (tabGps == null) {
        break missingId;
      }

      id = R.id.tabMap;
      TextView tabMap = ViewBindings.findChildViewById(rootView, id);
      if (tabMap == null) {
        break missingId;
      }

      id = R.id.tvFinishButtonText;
      TextView tvFinishButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishButtonText == null) {
        break missingId;
      }

      id = R.id.tvLatestCoordinates;
      TextView tvLatestCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestCoordinates == null) {
        break missingId;
      }

      id = R.id.tvLatestNumber;
      TextView tvLatestNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestNumber == null) {
        break missingId;
      }

      id = R.id.tvLatestTitle;
      TextView tvLatestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestTitle == null) {
        break missingId;
      }

      id = R.id.tvMapAccuracy;
      TextView tvMapAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvMapAccuracy == null) {
        break missingId;
      }

      id = R.id.tvMapCoord;
      TextView tvMapCoord = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCoord == null) {
        break missingId;
      }

      id = R.id.tvMarkButtonText;
      TextView tvMarkButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkButtonText == null) {
        break missingId;
      }

      id = R.id.tvMinPointsHint;
      TextView tvMinPointsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPointsHint == null) {
        break missingId;
      }

      id = R.id.tvPhotoCountLabel;
      TextView tvPhotoCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCountLabel == null) {
        break missingId;
      }

      id = R.id.tvPhotoError;
      TextView tvPhotoError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoError == null) {
        break missingId;
      }

      id = R.id.tvPhotoMinHint;
      TextView tvPhotoMinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoMinHint == null) {
        break missingId;
      }

      id = R.id.tvPickedCoord;
      TextView tvPickedCoord = ViewBindings.findChildViewById(rootView, id);
      if (tvPickedCoord == null) {
        break missingId;
      }

      id = R.id.tvStepLabel;
      TextView tvStepLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLabel == null) {
        break missingId;
      }

      id = R.id.tvTargetInstruction;
      TextView tvTargetInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetInstruction == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webViewMapPicker;
      // Last lookup. Getting past it means all 43 children were found.
      WebView webViewMapPicker = ViewBindings.findChildViewById(rootView, id);
      if (webViewMapPicker == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes only after all lookups succeed. A root of another type
      // therefore passes every check above and then throws ClassCastException here, not the
      // missing-view exception.
      return new ActivityTaggingStep2Binding((CoordinatorLayout) rootView, badgeGpsOk,
          btnAddNextTag, btnBack, btnConfirmMapPoint, btnFinishOverview, btnLocateOnMap,
          btnMarkPosition, btnTakePhoto, cardLatestPoint, cardTagTarget, circleLatestNumber,
          crosshairCircle, dividerLatest, ivMarkIcon, latestCoordinatesRow, layoutDisclaimer,
          layoutMapPicker, layoutMiniMap, layoutModeToggle, photoScrollView, progressBar,
          progressMarking, rvPhotos, rvSavedPoints, tabGps, tabMap, tvFinishButtonText,
          tvLatestCoordinates, tvLatestNumber, tvLatestTitle, tvMapAccuracy, tvMapCoord,
          tvMarkButtonText, tvMinPointsHint, tvPhotoCountLabel, tvPhotoError, tvPhotoMinHint,
          tvPickedCoord, tvStepLabel, tvTargetInstruction, tvTargetTitle, tvTitle, webViewMapPicker);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in package:type/entry form, so the message identifies the view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
