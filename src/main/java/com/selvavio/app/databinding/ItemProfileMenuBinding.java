/*
 * Binds the three child views of one profile menu row layout into a single holder, so callers
 * reach them without their own lookups. inflate builds the row from R.layout.item_profile_menu and
 * passes it to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The same checks run whether the row
 * came from inflate or was inflated elsewhere and handed to bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * Handles to one profile menu row. The root is the clickable row itself.
 */
public final class ItemProfileMenuBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is typed LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child views are public final and assigned only in the constructor, so they always point at
   * the views of the row the binding was made from.
   */
  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuLabel;

  /**
   * Private, so every instance passes through bind and its missing-view checks.
   */
  private ItemProfileMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChevron,
      @NonNull ImageView ivMenuIcon, @NonNull TextView tvMenuLabel) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuLabel = tvMenuLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the row itself; with true, inflate returns the parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_profile_menu, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several children are missing only the earliest one
      // in this sequence is reported.
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivMenuIcon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tvMenuLabel;
      TextView tvMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with
      // ClassCastException, after all children were found.
      return new ItemProfileMenuBinding((LinearLayout) rootView, ivChevron, ivMenuIcon,
          tvMenuLabel);
    }
    // getResourceName turns the int id into its full name for the message, e.g.
    // "com.selvavio.app:id/ivChevron".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
