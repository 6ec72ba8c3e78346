/*
 * Gives typed access to the registration form: five text fields, two password toggles, the submit
 * Button, a progress bar, an error text, a login text and a back button. inflate expands
 * activity_register and leaves the lookups to bind. bind checks each of the twelve ids in sequence
 * and throws naming the first absent one. Otherwise it casts the root to ScrollView and builds the
 * binding.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Binds the register layout. The root is a ScrollView because RegisterActivity scrolls it to
 * the error message with smoothScrollTo.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot can return it without a cast. It is the same object bind
   * received.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * A plain Button, whereas the login binding exposes its action as a FrameLayout with a TextView
   * inside. Code shared between the two screens cannot treat them alike.
   */
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageButton btnTogglePassword;

  @NonNull
  public final ImageButton btnTogglePasswordConfirm;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private, so only bind can create an instance, and only after every argument has been found.
   * The parameter order matches the lookup order in bind.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnRegister, @NonNull ImageButton btnTogglePassword,
      @NonNull ImageButton btnTogglePasswordConfirm, @NonNull EditText etCompanyName,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull ProgressBar progressLoading,
      @NonNull TextView tvError, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRegister = btnRegister;
    this.btnTogglePassword = btnTogglePassword;
    this.btnTogglePasswordConfirm = btnTogglePasswordConfirm;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.progressLoading = progressLoading;
    this.tvError = tvError;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whatever attachToParent is; the optional add follows below.
    // A null parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches below root, so it gives the same result whether or not root was added.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Ids are tried in alphabetical order. With both etEmail and tvError missing, the error
      // names etEmail because it is checked first.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      // The generic lookup is cast to Button at this assignment. A view with this id of another
      // class throws ClassCastException, not the missing-id error.
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnTogglePassword;
      ImageButton btnTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePassword == null) {
        break missingId;
      }

      id = R.id.btnTogglePasswordConfirm;
      ImageButton btnTogglePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type fails this cast with
      // ClassCastException, after all children were found.
      return new ActivityRegisterBinding((ScrollView) rootView, btnBack, btnRegister,
          btnTogglePassword, btnTogglePasswordConfirm, etCompanyName, etEmail, etName, etPassword,
          etPasswordConfirm, progressLoading, tvError, tvLogin);
    }
    // id holds the lookup that failed. For example, a missing etPasswordConfirm gives a name
    // ending in id/etPasswordConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException replaces a null field, so no binding is ever returned with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
