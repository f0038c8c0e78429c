/*
 * Binds the layout_account layout to four typed view references found by ID below a FrameLayout
 * root. The inflate overloads build the tree and call bind. bind checks each ID in order and
 * either builds an unchanging binding or throws, naming the first absent view.
 */
package com.quadavex.ssom.lobby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadavex.ssom.lobby.R;

public final class LayoutAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView accountCardBackground;

  @NonNull
  public final AppCompatButton btnLogIn;

  @NonNull
  public final AppCompatButton btnNewAccount;

  @NonNull
  public final Guideline glAccountCard;

  /**
   * Arguments are stored by position. btnLogIn and btnNewAccount share a type, so swapping their
   * order here or in bind would compile and bind each button to the other's field.
   */
  private LayoutAccountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView accountCardBackground, @NonNull AppCompatButton btnLogIn,
      @NonNull AppCompatButton btnNewAccount, @NonNull Guideline glAccountCard) {
    this.rootView = rootView;
    this.accountCardBackground = accountCardBackground;
    this.btnLogIn = btnLogIn;
    this.btnNewAccount = btnNewAccount;
    this.glAccountCard = glAccountCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while the
    // addView below does the attaching. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookup order is account_card_background, btn_log_in, btn_new_account, gl_account_card. For
    // example, if both buttons are missing, btn_log_in is the one named in the exception.
    missingId: {
      id = R.id.account_card_background;
      AppCompatImageView accountCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (accountCardBackground == null) {
        break missingId;
      }

      id = R.id.btn_log_in;
      AppCompatButton btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.btn_new_account;
      AppCompatButton btnNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAccount == null) {
        break missingId;
      }

      id = R.id.gl_account_card;
      Guideline glAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (glAccountCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout, even when
      // all four children were found.
      return new LayoutAccountBinding((FrameLayout) rootView, accountCardBackground, btnLogIn,
          btnNewAccount, glAccountCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
