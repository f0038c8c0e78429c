/*
 * Holds typed references to the views of the login dialog layout, so callers use fields instead of
 * repeated lookups. Either inflate method inflates R.layout.fragment_login_dialog and passes the
 * root to bind. bind finds each required child by id and then builds the binding, or it throws
 * naming the first view it could not find. The fields are set once in the private constructor, so
 * a binding stays tied to the one view tree it was bound against.
 */
package com.quadavex.ssom.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.login.R;

public final class FragmentLoginDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialTextView btnForgotPassword;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText edtTxtLogin;

  @NonNull
  public final TextInputEditText edtTxtPassword;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView txtLoggedInAs;

  private FragmentLoginDialogBinding(@NonNull
      ConstraintLayout rootView, @NonNull
      ImageView btnClose, @NonNull
      MaterialTextView btnForgotPassword, @NonNull
      MaterialButton btnLogin, @NonNull
      TextInputEditText edtTxtLogin, @NonNull
      TextInputEditText edtTxtPassword, @NonNull
      ImageView imgLogo, @NonNull
      CircularProgressIndicator progressIndicator, @NonNull
      MaterialTextView txtLoggedInAs) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.edtTxtLogin = edtTxtLogin;
    this.edtTxtPassword = edtTxtPassword;
    this.imgLogo = imgLogo;
    this.progressIndicator = progressIndicator;
    this.txtLoggedInAs = txtLoggedInAs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root view rather than parent, which bind
    // needs, while parent still supplies layout params; attaching is done below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view in
    // this order that was not found; for example, if both btnLogin and imgLogo are absent, the
    // error names btnLogin.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      MaterialTextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtTxtLogin;
      TextInputEditText edtTxtLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtLogin == null) {
        break missingId;
      }

      id = R.id.edtTxtPassword;
      TextInputEditText edtTxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtPassword == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.txtLoggedInAs;
      MaterialTextView txtLoggedInAs = ViewBindings.findChildViewById(rootView, id);
      if (txtLoggedInAs == null) {
        break missingId;
      }

      return new FragmentLoginDialogBinding((ConstraintLayout) rootView, btnClose,
          btnForgotPassword, btnLogin, edtTxtLogin, edtTxtPassword, imgLogo, progressIndicator,
          txtLoggedInAs);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
