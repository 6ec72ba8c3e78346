/*
 * Binds the profile screen's avatar, plan badge, name and email views plus five menu rows. Each
 * row is held as its own nested binding rather than a raw View. inflate expands activity_profile
 * and calls bind. For each menu id, bind first checks that the include view exists and then binds
 * its contents with ItemProfileMenuBinding.bind right away, so a row is fully bound before the
 * next id is looked up. Success needs all twelve lookups to find a view and the root to be a
 * ScrollView.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * Binds the profile layout. The five menu rows are includes of item_profile_menu; each include
 * carries its own id and is bound with ItemProfileMenuBinding.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The ScrollView that was passed to bind. getRoot returns it as is.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout badgePlan;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivAvatarPhoto;

  /**
   * Holds the binding that ItemProfileMenuBinding.bind returned for the view with id menuAccount,
   * not that view itself.
   */
  @NonNull
  public final ItemProfileMenuBinding menuAccount;

  @NonNull
  public final ItemProfileMenuBinding menuKnowledgeBase;

  @NonNull
  public final ItemProfileMenuBinding menuLogout;

  @NonNull
  public final ItemProfileMenuBinding menuSubscription;

  @NonNull
  public final ItemProfileMenuBinding menuSupport;

  @NonNull
  public final TextView tvAvatarInitials;

  @NonNull
  public final TextView tvPlanBadge;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  /**
   * Receives the five menu rows already bound, so it stores binding objects alongside plain views
   * and does no lookups of its own.
   */
  private ActivityProfileBinding(@NonNull ScrollView rootView, @NonNull FrameLayout badgePlan,
      @NonNull ImageButton btnBack, @NonNull ImageView ivAvatarPhoto,
      @NonNull ItemProfileMenuBinding menuAccount,
      @NonNull ItemProfileMenuBinding menuKnowledgeBase, @NonNull ItemProfileMenuBinding menuLogout,
      @NonNull ItemProfileMenuBinding menuSubscription, @NonNull ItemProfileMenuBinding menuSupport,
      @NonNull TextView tvAvatarInitials, @NonNull TextView tvPlanBadge,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.badgePlan = badgePlan;
    this.btnBack = btnBack;
    this.ivAvatarPhoto = ivAvatarPhoto;
    this.menuAccount = menuAccount;
    this.menuKnowledgeBase = menuKnowledgeBase;
    this.menuLogout = menuLogout;
    this.menuSubscription = menuSubscription;
    this.menuSupport = menuSupport;
    this.tvAvatarInitials = tvAvatarInitials;
    this.tvPlanBadge = tvPlanBadge;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so adding the root is always left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.badgePlan;
      FrameLayout badgePlan = ViewBindings.findChildViewById(rootView, id);
      if (badgePlan == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivAvatarPhoto;
      ImageView ivAvatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPhoto == null) {
        break missingId;
      }

      id = R.id.menuAccount;
      // Looked up as a plain View because only its presence is checked here. Its contents are left
      // to ItemProfileMenuBinding.bind.
      View menuAccount = ViewBindings.findChildViewById(rootView, id);
      if (menuAccount == null) {
        break missingId;
      }
      // Runs before the next lookup. If it throws, that exception leaves this method unchanged,
      // the later ids go unchecked, and no missing-id message from this class is built.
      ItemProfileMenuBinding binding_menuAccount = ItemProfileMenuBinding.bind(menuAccount);

      id = R.id.menuKnowledgeBase;
      View menuKnowledgeBase = ViewBindings.findChildViewById(rootView, id);
      if (menuKnowledgeBase == null) {
        break missingId;
      }
      ItemProfileMenuBinding binding_menuKnowledgeBase = ItemProfileMenuBinding.bind(menuKnowledgeBase);

      id = R.id.menuLogout;
      View menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }
      ItemProfileMenuBinding binding_menuLogout = ItemProfileMenuBinding.bind(menuLogout);

      id = R.id.menuSubscription;
      View menuSubscription = ViewBindings.findChildViewById(rootView, id);
      if (menuSubscription == null) {
        break missingId;
      }
      ItemProfileMenuBinding binding_menuSubscription = ItemProfileMenuBinding.bind(menuSubscription);

      id = R.id.menuSupport;
      View menuSupport = ViewBindings.findChildViewById(rootView, id);
      if (menuSupport == null) {
        break missingId;
      }
      // The last of the five rows. Like the others, it is bound only after its include view has
      // been found.
      ItemProfileMenuBinding binding_menuSupport = ItemProfileMenuBinding.bind(menuSupport);

      id = R.id.tvAvatarInitials;
      TextView tvAvatarInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarInitials == null) {
        break missingId;
      }

      id = R.id.tvPlanBadge;
      TextView tvPlanBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBadge == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type fails this cast with
      // ClassCastException, after all children were found.
      return new ActivityProfileBinding((ScrollView) rootView, badgePlan, btnBack, ivAvatarPhoto,
          binding_menuAccount, binding_menuKnowledgeBase, binding_menuLogout,
          binding_menuSubscription, binding_menuSupport, tvAvatarInitials, tvPlanBadge, tvUserEmail,
          tvUserName);
    }
    // Only a missing top-level id reaches this point. For example, an absent menuLogout include
    // gives a message ending in id/menuLogout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
