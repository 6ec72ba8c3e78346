/*
 * Wraps the inflated login form so callers reach its seventeen child views through final typed
 * fields instead of repeated lookups. Both inflate methods build the view tree from activity_login
 * and hand it to bind. bind resolves every required id in a fixed order and either builds the
 * binding or throws an exception that names the first absent id. An instance only holds references
 * to views that already exist in the tree; it creates nothing and keeps no other state. getRoot
 * returns the ScrollView that holds them all.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * Binds the login layout, whose root is a ScrollView so the form stays reachable above the
 * keyboard. Every public view is final and non-null once bind returns.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView so getRoot can return the concrete type. It is the same
   * object bind received, so the binding and the caller share one view tree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout btnBiometricWrap;

  @NonNull
  public final TextView btnLoginText;

  @NonNull
  public final FrameLayout btnLoginWrap;

  @NonNull
  public final ImageButton btnTogglePassword;

  @NonNull
  public final CheckBox cbRememberMe;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGeneralError;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor itself checks nothing and stores each reference in the order it is
   * passed.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull FrameLayout btnBiometricWrap, @NonNull TextView btnLoginText,
      @NonNull FrameLayout btnLoginWrap, @NonNull ImageButton btnTogglePassword,
      @NonNull CheckBox cbRememberMe, @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ProgressBar progressLogin,
      @NonNull TextView tvEmailError, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvGeneralError, @NonNull TextView tvOr, @NonNull TextView tvPasswordError,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBiometricWrap = btnBiometricWrap;
    this.btnLoginText = btnLoginText;
    this.btnLoginWrap = btnLoginWrap;
    this.btnTogglePassword = btnTogglePassword;
    this.cbRememberMe = cbRememberMe;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.progressLogin = progressLogin;
    this.tvEmailError = tvEmailError;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGeneralError = tvGeneralError;
    this.tvOr = tvOr;
    this.tvPasswordError = tvPasswordError;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods on the
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and without parent layout params
    // until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With a non-null parent,
    // LayoutInflater still gives root layout params from that parent, and the add is done
    // explicitly below. A null parent combined with attachToParent true reaches parent.addView and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, but its result does not depend on it, because bind only
    // searches the tree below root.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Ids are checked in alphabetical field order, so when several views are missing the error
    // names the earliest one. For example, with both etEmail and tvOr absent, the message ends in
    // id/etEmail.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView but skips rootView itself, so a
      // root that carries this id would not satisfy the lookup. It returns null when rootView is
      // not a ViewGroup, which makes the first check fail.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBiometricWrap;
      FrameLayout btnBiometricWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnBiometricWrap == null) {
        break missingId;
      }

      id = R.id.btnLoginText;
      TextView btnLoginText = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginText == null) {
        break missingId;
      }

      id = R.id.btnLoginWrap;
      FrameLayout btnLoginWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWrap == null) {
        break missingId;
      }

      id = R.id.btnTogglePassword;
      ImageButton btnTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePassword == null) {
        break missingId;
      }

      id = R.id.cbRememberMe;
      CheckBox cbRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberMe == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.progressLogin;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.tvEmailError;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvGeneralError;
      TextView tvGeneralError = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralError == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPasswordError;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type fails this cast with
      // ClassCastException, after all children were found.
      return new ActivityLoginBinding((ScrollView) rootView, btnBack, btnBiometricWrap,
          btnLoginText, btnLoginWrap, btnTogglePassword, cbRememberMe, dividerLeft, dividerRight,
          etEmail, etPassword, progressLogin, tvEmailError, tvForgotPassword, tvGeneralError, tvOr,
          tvPasswordError, tvRegister);
    }
    // Reached only by a break, with id still holding the id whose lookup returned null.
    // getResourceName expands it to the full package:type/entry form; a missing tvRegister, for
    // example, gives a name ending in id/tvRegister.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with a null field, is what keeps the @NonNull
    // promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
