/*
 * Gives callers typed, non-null references to the views of the activity_home layout, so they use
 * fields instead of repeated id lookups. Both inflate methods inflate the layout without letting
 * the inflater attach it, add the root to the given parent only when asked, and pass that root to
 * bind. bind resolves each child by id, one at a time. Only when all of them are found does it
 * build an instance through the private constructor, which copies them into final fields. If any
 * id is absent, bind throws a NullPointerException that names the first missing id, so a returned
 * binding never holds a null view.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * Implements ViewBinding, whose contract is getRoot. The class is final and its only constructor
 * is private, so bind is the only way to get an instance.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout there. It is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on holds the descendant whose id matches its name. The fields are
   * final and set once by the constructor, and bind rejects every null lookup, so none of them is
   * null on a built instance.
   */
  @NonNull
  public final LinearLayout actionCertificate;

  @NonNull
  public final LinearLayout actionMeasure;

  @NonNull
  public final LinearLayout actionStatus;

  @NonNull
  public final LinearLayout actionSubmit;

  @NonNull
  public final FrameLayout avatarCircle;

  @NonNull
  public final FrameLayout badgeChange;

  @NonNull
  public final ConstraintLayout bottomNavBar;

  @NonNull
  public final ImageButton btnNotif;

  @NonNull
  public final FrameLayout btnNotifWrap;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ConstraintLayout cardMap;

  @NonNull
  public final ConstraintLayout cardQuickActions;

  @NonNull
  public final ConstraintLayout cardTotalValue;

  @NonNull
  public final FrameLayout chipRegistered;

  @NonNull
  public final FrameLayout fabAdd;

  @NonNull
  public final ImageView ivAvatarPhoto;

  @NonNull
  public final ImageView ivNavHome;

  @NonNull
  public final ImageView ivStackIcon;

  @NonNull
  public final ConstraintLayout miniStatRow;

  @NonNull
  public final LinearLayout navAccount;

  @NonNull
  public final View navAddSpace;

  @NonNull
  public final LinearLayout navFiles;

  @NonNull
  public final LinearLayout navHome;

  @NonNull
  public final LinearLayout navMap;

  @NonNull
  public final View notifDot;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rvAssets;

  @NonNull
  public final RecyclerView rvFileStatus;

  @NonNull
  public final FrameLayout statBerkas;

  @NonNull
  public final FrameLayout statBidang;

  @NonNull
  public final FrameLayout statLuas;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAssetsEmpty;

  @NonNull
  public final TextView tvAssetsSeeAll;

  @NonNull
  public final TextView tvAssetsTitle;

  @NonNull
  public final TextView tvAvatarInitials;

  @NonNull
  public final TextView tvChangePercent;

  @NonNull
  public final TextView tvFileStatusEmpty;

  @NonNull
  public final TextView tvFileStatusHistory;

  @NonNull
  public final TextView tvFileStatusTitle;

  @NonNull
  public final TextView tvGreetingLabel;

  @NonNull
  public final TextView tvMapOpen;

  @NonNull
  public final TextView tvMapTitle;

  @NonNull
  public final TextView tvNavHome;

  @NonNull
  public final TextView tvNjopUpdate;

  @NonNull
  public final TextView tvRegisteredCount;

  @NonNull
  public final TextView tvStatBerkasValue;

  @NonNull
  public final TextView tvStatBidangValue;

  @NonNull
  public final TextView tvStatLuasValue;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValueCardTitle;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Last field and last lookup in bind. If only this id is absent, every earlier lookup still runs
   * before the exception is thrown.
   */
  @NonNull
  public final WebView webViewHomeMap;

  /**
   * Called only from bind, after every lookup has succeeded. The arguments must stay in the same
   * order as the call there: many parameters share a type, so swapping two LinearLayouts or two
   * TextViews would compile and bind the wrong views.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionCertificate, @NonNull LinearLayout actionMeasure,
      @NonNull LinearLayout actionStatus, @NonNull LinearLayout actionSubmit,
      @NonNull FrameLayout avatarCircle, @NonNull FrameLayout badgeChange,
      @NonNull ConstraintLayout bottomNavBar, @NonNull ImageButton btnNotif,
      @NonNull FrameLayout btnNotifWrap, @NonNull ImageButton btnSearch,
      @NonNull ConstraintLayout cardMap, @NonNull ConstraintLayout cardQuickActions,
      @NonNull ConstraintLayout cardTotalValue, @NonNull FrameLayout chipRegistered,
      @NonNull FrameLayout fabAdd, @NonNull ImageView ivAvatarPhoto, @NonNull ImageView ivNavHome,
      @NonNull ImageView ivStackIcon, @NonNull ConstraintLayout miniStatRow,
      @NonNull LinearLayout navAccount, @NonNull View navAddSpace, @NonNull LinearLayout navFiles,
      @NonNull LinearLayout navHome, @NonNull LinearLayout navMap, @NonNull View notifDot,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView rvAssets,
      @NonNull RecyclerView rvFileStatus, @NonNull FrameLayout statBerkas,
      @NonNull FrameLayout statBidang, @NonNull FrameLayout statLuas,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAssetsEmpty,
      @NonNull TextView tvAssetsSeeAll, @NonNull TextView tvAssetsTitle,
      @NonNull TextView tvAvatarInitials, @NonNull TextView tvChangePercent,
      @NonNull TextView tvFileStatusEmpty, @NonNull TextView tvFileStatusHistory,
      @NonNull TextView tvFileStatusTitle, @NonNull TextView tvGreetingLabel,
      @NonNull TextView tvMapOpen, @NonNull TextView tvMapTitle, @NonNull TextView tvNavHome,
      @NonNull TextView tvNjopUpdate, @NonNull TextView tvRegisteredCount,
      @NonNull TextView tvStatBerkasValue, @NonNull TextView tvStatBidangValue,
      @NonNull TextView tvStatLuasValue, @NonNull TextView tvTotalValue,
      @NonNull TextView tvUserName, @NonNull TextView tvValueCardTitle,
      @NonNull TextView tvViewDetail, @NonNull WebView webViewHomeMap) {
    // Plain assignments with no checks. The non-null guarantee rests on bind having tested every
    // lookup before it calls here.
    this.rootView = rootView;
    this.actionCertificate = actionCertificate;
    this.actionMeasure = actionMeasure;
    this.actionStatus = actionStatus;
    this.actionSubmit = actionSubmit;
    this.avatarCircle = avatarCircle;
    this.badgeChange = badgeChange;
    this.bottomNavBar = bottomNavBar;
    this.btnNotif = btnNotif;
    this.btnNotifWrap = btnNotifWrap;
    this.btnSearch = btnSearch;
    this.cardMap = cardMap;
    this.cardQuickActions = cardQuickActions;
    this.cardTotalValue = cardTotalValue;
    this.chipRegistered = chipRegistered;
    this.fabAdd = fabAdd;
    this.ivAvatarPhoto = ivAvatarPhoto;
    this.ivNavHome = ivNavHome;
    this.ivStackIcon = ivStackIcon;
    this.miniStatRow = miniStatRow;
    this.navAccount = navAccount;
    this.navAddSpace = navAddSpace;
    this.navFiles = navFiles;
    this.navHome = navHome;
    this.navMap = navMap;
    this.notifDot = notifDot;
    this.progressLoading = progressLoading;
    this.rvAssets = rvAssets;
    this.rvFileStatus = rvFileStatus;
    this.statBerkas = statBerkas;
    this.statBidang = statBidang;
    this.statLuas = statLuas;
    this.swipeRefresh = swipeRefresh;
    this.tvAssetsEmpty = tvAssetsEmpty;
    this.tvAssetsSeeAll = tvAssetsSeeAll;
    this.tvAssetsTitle = tvAssetsTitle;
    this.tvAvatarInitials = tvAvatarInitials;
    this.tvChangePercent = tvChangePercent;
    this.tvFileStatusEmpty = tvFileStatusEmpty;
    this.tvFileStatusHistory = tvFileStatusHistory;
    this.tvFileStatusTitle = tvFileStatusTitle;
    this.tvGreetingLabel = tvGreetingLabel;
    this.tvMapOpen = tvMapOpen;
    this.tvMapTitle = tvMapTitle;
    this.tvNavHome = tvNavHome;
    this.tvNjopUpdate = tvNjopUpdate;
    this.tvRegisteredCount = tvRegisteredCount;
    this.tvStatBerkasValue = tvStatBerkasValue;
    this.tvStatBidangValue = tvStatBidangValue;
    this.tvStatLuasValue = tvStatLuasValue;
    this.tvTotalValue = tvTotalValue;
    this.tvUserName = tvUserName;
    this.tvValueCardTitle = tvValueCardTitle;
    this.tvViewDetail = tvViewDetail;
    this.webViewHomeMap = webViewHomeMap;
  }

  /**
   * Returns the same view that bind received. The return type is ConstraintLayout, which narrows
   * the View return type declared by ViewBinding, so callers get the concrete layout class without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the layout is inflated standalone and nothing is
   * attached.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's layout parameters for that container, even
   * when attachToParent is false. A null parent together with attachToParent true fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. When LayoutInflater.inflate attaches, it returns
    // the parent instead of the layout root, and bind needs the layout root both to search its
    // children and to cast it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attaching is done by hand afterwards, so both paths hand bind the same root view whichever
    // way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the exception from bind. By then the root has already been
    // added to parent if attachToParent was true, so a failed binding can leave the view attached.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one just inflated by the methods
   * above. The lookups search below rootView, so rootView itself must be the layout root.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child view in order; the first missing one aborts the binding.
    int id;
    // A labeled block, not a loop. break missingId skips the return and lands on the error code
    // after the block, while id still holds the id of the lookup that failed.
    missingId: {
      // Each step writes id before it searches, so the error path reports exactly this id if the
      // search returns null. The lookups run in alphabetical order of the id names, and that order
      // decides which id is named when several are absent.
      id = R.id.actionCertificate;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id. Its generic result is cast on assignment, so a view with this id but an
      // incompatible class throws ClassCastException here instead of reaching the missing-id path.
      LinearLayout actionCertificate = ViewBindings.findChildViewById(rootView, id);
      if (actionCertificate == null) {
        break missingId;
      }

      id = R.id.actionMeasure;
      LinearLayout actionMeasure = ViewBindings.findChildViewById(rootView, id);
      if (actionMeasure == null) {
        break missingId;
      }

      id = R.id.actionStatus;
      LinearLayout actionStatus = ViewBindings.findChildViewById(rootView, id);
      if (actionStatus == null) {
        break missingId;
      }

      id = R.id.actionSubmit;
      LinearLayout actionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.avatarCircle;
      FrameLayout avatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (avatarCircle == null) {
        break missingId;
      }

      id = R.id.badgeChange;
      FrameLayout badgeChange = ViewBindings.findChildViewById(rootView, id);
      if (badgeChange == null) {
        break missingId;
      }

      id = R.id.bottomNavBar;
      // This one needs a ConstraintLayout, just like the root; any other class under this id fails
      // the assignment cast.
      ConstraintLayout bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.btnNotif;
      // Declared as ImageButton, so a plain ImageView with this id would fail the cast, while any
      // subclass of ImageButton passes.
      ImageButton btnNotif = ViewBindings.findChildViewById(rootView, id);
      if (btnNotif == null) {
        break missingId;
      }

      id = R.id.btnNotifWrap;
      FrameLayout btnNotifWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifWrap == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardMap;
      ConstraintLayout cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.cardQuickActions;
      ConstraintLayout cardQuickActions = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickActions == null) {
        break missingId;
      }

      id = R.id.cardTotalValue;
      ConstraintLayout cardTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalValue == null) {
        break missingId;
      }

      id = R.id.chipRegistered;
      FrameLayout chipRegistered = ViewBindings.findChildViewById(rootView, id);
      if (chipRegistered == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FrameLayout fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.ivAvatarPhoto;
      ImageView ivAvatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPhoto == null) {
        break missingId;
      }

      id = R.id.ivNavHome;
      ImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHome == null) {
        break missingId;
      }

      id = R.id.ivStackIcon;
      ImageView ivStackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStackIcon == null) {
        break missingId;
      }

      id = R.id.miniStatRow;
      ConstraintLayout miniStatRow = ViewBindings.findChildViewById(rootView, id);
      if (miniStatRow == null) {
        break missingId;
      }

      id = R.id.navAccount;
      LinearLayout navAccount = ViewBindings.findChildViewById(rootView, id);
      if (navAccount == null) {
        break missingId;
      }

      id = R.id.navAddSpace;
      // Declared as plain View, so a view of any class with this id passes. Only its absence stops
      // the binding.
      View navAddSpace = ViewBindings.findChildViewById(rootView, id);
      if (navAddSpace == null) {
        break missingId;
      }

      id = R.id.navFiles;
      LinearLayout navFiles = ViewBindings.findChildViewById(rootView, id);
      if (navFiles == null) {
        break missingId;
      }

      id = R.id.navHome;
      LinearLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navMap;
      LinearLayout navMap = ViewBindings.findChildViewById(rootView, id);
      if (navMap == null) {
        break missingId;
      }

      id = R.id.notifDot;
      // Also a plain View, so the only check made for this id is that some view carries it.
      View notifDot = ViewBindings.findChildViewById(rootView, id);
      if (notifDot == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      // The lookup only checks that the ProgressBar exists; bind does not change its visibility or
      // progress.
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvAssets;
      // bind only locates this RecyclerView. It sets no adapter or layout manager on either list.
      RecyclerView rvAssets = ViewBindings.findChildViewById(rootView, id);
      if (rvAssets == null) {
        break missingId;
      }

      id = R.id.rvFileStatus;
      RecyclerView rvFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvFileStatus == null) {
        break missingId;
      }

      id = R.id.statBerkas;
      FrameLayout statBerkas = ViewBindings.findChildViewById(rootView, id);
      if (statBerkas == null) {
        break missingId;
      }

      id = R.id.statBidang;
      FrameLayout statBidang = ViewBindings.findChildViewById(rootView, id);
      if (statBidang == null) {
        break missingId;
      }

      id = R.id.statLuas;
      FrameLayout statLuas = ViewBindings.findChildViewById(rootView, id);
      if (statLuas == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The root is a ConstraintLayout, so this refresh container is a descendant found by id like
      // the others, not the root itself.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvAssetsEmpty;
      // Empty-state text views are required like every other view, even though nothing here
      // decides when they are shown.
      TextView tvAssetsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsEmpty == null) {
        break missingId;
      }

      id = R.id.tvAssetsSeeAll;
      TextView tvAssetsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsSeeAll == null) {
        break missingId;
      }

      id = R.id.tvAssetsTitle;
      TextView tvAssetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsTitle == null) {
        break missingId;
      }

      id = R.id.tvAvatarInitials;
      TextView tvAvatarInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarInitials == null) {
        break missingId;
      }

      id = R.id.tvChangePercent;
      TextView tvChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercent == null) {
        break missingId;
      }

      id = R.id.tvFileStatusEmpty;
      TextView tvFileStatusEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFileStatusEmpty == null) {
        break missingId;
      }

      id = R.id.tvFileStatusHistory;
      TextView tvFileStatusHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvFileStatusHistory == null) {
        break missingId;
      }

      id = R.id.tvFileStatusTitle;
      TextView tvFileStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvGreetingLabel;
      TextView tvGreetingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingLabel == null) {
        break missingId;
      }

      id = R.id.tvMapOpen;
      TextView tvMapOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvMapOpen == null) {
        break missingId;
      }

      id = R.id.tvMapTitle;
      TextView tvMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTitle == null) {
        break missingId;
      }

      id = R.id.tvNavHome;
      // tvNavHome and ivNavHome are separate lookups with separate ids; finding one does not imply
      // the other exists.
      TextView tvNavHome = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHome == null) {
        break missingId;
      }

      id = R.id.tvNjopUpdate;
      TextView tvNjopUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNjopUpdate == null) {
        break missingId;
      }

      id = R.id.tvRegisteredCount;
      TextView tvRegisteredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredCount == null) {
        break missingId;
      }

      id = R.id.tvStatBerkasValue;
      TextView tvStatBerkasValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatBerkasValue == null) {
        break missingId;
      }

      id = R.id.tvStatBidangValue;
      TextView tvStatBidangValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatBidangValue == null) {
        break missingId;
      }

      id = R.id.tvStatLuasValue;
      TextView tvStatLuasValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatLuasValue == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvValueCardTitle;
      TextView tvValueCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCardTitle == null) {
        break missingId;
      }

      id = R.id.tvViewDetail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      id = R.id.webViewHomeMap;
      // Final lookup. Reaching the return below means all 54 child lookups found a view of a
      // compatible class.
      WebView webViewHomeMap = ViewBindings.findChildViewById(rootView, id);
      if (webViewHomeMap == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. rootView is cast here, so a root
      // that is not a ConstraintLayout throws ClassCastException only after every child lookup has
      // already succeeded.
      return new ActivityHomeBinding((ConstraintLayout) rootView, actionCertificate, actionMeasure,
          actionStatus, actionSubmit, avatarCircle, badgeChange, bottomNavBar, btnNotif,
          btnNotifWrap, btnSearch, cardMap, cardQuickActions, cardTotalValue, chipRegistered, fabAdd,
          ivAvatarPhoto, ivNavHome, ivStackIcon, miniStatRow, navAccount, navAddSpace, navFiles,
          navHome, navMap, notifDot, progressLoading, rvAssets, rvFileStatus, statBerkas, statBidang,
          statLuas, swipeRefresh, tvAssetsEmpty, tvAssetsSeeAll, tvAssetsTitle, tvAvatarInitials,
          tvChangePercent, tvFileStatusEmpty, tvFileStatusHistory, tvFileStatusTitle, tvGreetingLabel,
          tvMapOpen, tvMapTitle, tvNavHome, tvNjopUpdate, tvRegisteredCount, tvStatBerkasValue,
          tvStatBidangValue, tvStatLuasValue, tvTotalValue, tvUserName, tvValueCardTitle, tvViewDetail,
          webViewHomeMap);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // name in the form package:id/entry. For example, if the avatarCircle lookup broke out, the
    // message ends with a name ending in :id/avatarCircle.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind see a missing
    // view as an immediate failure instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
