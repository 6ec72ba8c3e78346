/*
 * Binds the GPS monitor card layout: four bar views inside a bar container, an icon, a warning row
 * and four text fields. Callers use inflate, which builds the layout and passes the root to bind,
 * or call bind on an existing root. bind resolves eleven children in a fixed order and throws at
 * the first one absent. The card field is not looked up: it is the layout root itself, so it and
 * getRoot return the same object.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

public final class ViewGpsMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bar1;

  @NonNull
  public final View bar2;

  @NonNull
  public final View bar3;

  @NonNull
  public final View bar4;

  /**
   * Same object as rootView, since bind assigns the root itself here and does no child lookup.
   */
  @NonNull
  public final ConstraintLayout gpsMonitorCard;

  @NonNull
  public final ImageView ivGpsIcon;

  @NonNull
  public final LinearLayout layoutGpsWarning;

  @NonNull
  public final LinearLayout signalBarsContainer;

  @NonNull
  public final TextView tvGpsAccuracy;

  @NonNull
  public final TextView tvGpsLabel;

  @NonNull
  public final TextView tvGpsQuality;

  @NonNull
  public final TextView tvGpsSatellites;

  /**
   * Private; bind passes the root for both rootView and gpsMonitorCard.
   */
  private ViewGpsMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull View bar1,
      @NonNull View bar2, @NonNull View bar3, @NonNull View bar4,
      @NonNull ConstraintLayout gpsMonitorCard, @NonNull ImageView ivGpsIcon,
      @NonNull LinearLayout layoutGpsWarning, @NonNull LinearLayout signalBarsContainer,
      @NonNull TextView tvGpsAccuracy, @NonNull TextView tvGpsLabel, @NonNull TextView tvGpsQuality,
      @NonNull TextView tvGpsSatellites) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.gpsMonitorCard = gpsMonitorCard;
    this.ivGpsIcon = ivGpsIcon;
    this.layoutGpsWarning = layoutGpsWarning;
    this.signalBarsContainer = signalBarsContainer;
    this.tvGpsAccuracy = tvGpsAccuracy;
    this.tvGpsLabel = tvGpsLabel;
    this.tvGpsQuality = tvGpsQuality;
    this.tvGpsSatellites = tvGpsSatellites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGpsMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGpsMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the flag below alone decides whether the root is added to parent.
    View root = inflater.inflate(R.layout.view_gps_monitor, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGpsMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar1;
      // The bars are checked from bar1 to bar4; if bar2 and bar3 were both absent, the message
      // would name bar2.
      View bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      View bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      View bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bar4;
      View bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      // There is no lookup or null check here because the card is the root; id keeps the value for
      // bar4 across this step, and that lookup has already succeeded.
      ConstraintLayout gpsMonitorCard = (ConstraintLayout) rootView;

      id = R.id.ivGpsIcon;
      ImageView ivGpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsIcon == null) {
        break missingId;
      }

      id = R.id.layoutGpsWarning;
      LinearLayout layoutGpsWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsWarning == null) {
        break missingId;
      }

      id = R.id.signalBarsContainer;
      LinearLayout signalBarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (signalBarsContainer == null) {
        break missingId;
      }

      id = R.id.tvGpsAccuracy;
      TextView tvGpsAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsAccuracy == null) {
        break missingId;
      }

      id = R.id.tvGpsLabel;
      TextView tvGpsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsLabel == null) {
        break missingId;
      }

      id = R.id.tvGpsQuality;
      TextView tvGpsQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsQuality == null) {
        break missingId;
      }

      id = R.id.tvGpsSatellites;
      TextView tvGpsSatellites = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsSatellites == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once, through gpsMonitorCard, as the card;
      // both casts assume a ConstraintLayout root.
      return new ViewGpsMonitorBinding((ConstraintLayout) rootView, bar1, bar2, bar3, bar4,
          gpsMonitorCard, ivGpsIcon, layoutGpsWarning, signalBarsContainer, tvGpsAccuracy,
          tvGpsLabel, tvGpsQuality, tvGpsSatellites);
    }
    // Turns the id left at the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
