/*
 * Collects the notifications screen's fifteen child views behind final typed fields, among them
 * three Chips, a search field, a SwipeRefreshLayout and the list. inflate expands
 * activity_notifications and calls bind. bind resolves each id in a fixed sequence and breaks out
 * of the labelled block at the first absent one, so the thrown message can name it. It builds the
 * binding only when all fifteen views are present and the root is a LinearLayout. Nothing is
 * cached, so calling bind again on the same tree gives a new binding over the same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.selvavio.app.R;

/**
 * Binds the notifications layout. The tab chips are material Chips, since NotificationActivity
 * checks and unchecks them.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * The same LinearLayout that was passed to bind. getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClearSearch;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipImportant;

  @NonNull
  public final Chip chipUnread;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final FrameLayout searchFieldWrap;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvMarkAllRead;

  @NonNull
  public final TextView tvNotifCount;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Takes the views in the same alphabetical order that bind finds them. Adding a view means
   * adding a field, a parameter, an assignment and a lookup, each in the matching position.
   */
  private ActivityNotificationsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnClearSearch, @NonNull ImageButton btnFilter, @NonNull Chip chipAll,
      @NonNull Chip chipImportant, @NonNull Chip chipUnread, @NonNull EditText etSearch,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView rvNotifications,
      @NonNull FrameLayout searchFieldWrap, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmptyState, @NonNull TextView tvMarkAllRead,
      @NonNull TextView tvNotifCount, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearSearch = btnClearSearch;
    this.btnFilter = btnFilter;
    this.chipAll = chipAll;
    this.chipImportant = chipImportant;
    this.chipUnread = chipUnread;
    this.etSearch = etSearch;
    this.progressLoading = progressLoading;
    this.rvNotifications = rvNotifications;
    this.searchFieldWrap = searchFieldWrap;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyState = tvEmptyState;
    this.tvMarkAllRead = tvMarkAllRead;
    this.tvNotifCount = tvNotifCount;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params, for use as an activity's whole
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent is, and the add happens in the next step. A
    // null parent is only allowed when attachToParent is false; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called on the inflated root in both cases, so attaching has no effect on which views
    // are found.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Lookups go in alphabetical id order and stop at the first miss. If both etSearch and
    // tvUnreadCount are absent, the message names etSearch.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearSearch;
      ImageButton btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.chipAll;
      // The generic lookup is cast to Chip at this assignment. A view with this id that is not a
      // Chip throws ClassCastException here, not the missing-id error.
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipImportant;
      Chip chipImportant = ViewBindings.findChildViewById(rootView, id);
      if (chipImportant == null) {
        break missingId;
      }

      id = R.id.chipUnread;
      Chip chipUnread = ViewBindings.findChildViewById(rootView, id);
      if (chipUnread == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.searchFieldWrap;
      FrameLayout searchFieldWrap = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldWrap == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The search covers all descendants of rootView, so this id resolves at any depth, including
      // views nested inside other looked-up views.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvMarkAllRead;
      TextView tvMarkAllRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAllRead == null) {
        break missingId;
      }

      id = R.id.tvNotifCount;
      TextView tvNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifCount == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with
      // ClassCastException, after all children were found.
      return new ActivityNotificationsBinding((LinearLayout) rootView, btnBack, btnClearSearch,
          btnFilter, chipAll, chipImportant, chipUnread, etSearch, progressLoading, rvNotifications,
          searchFieldWrap, swipeRefresh, tvEmptyState, tvMarkAllRead, tvNotifCount, tvUnreadCount);
    }
    // id still holds the failed lookup's value. getResourceName turns it into a readable name; a
    // missing swipeRefresh, for example, gives one ending in id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with a null field, so every public field can stay
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
