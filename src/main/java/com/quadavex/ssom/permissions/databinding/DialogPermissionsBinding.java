/*
 * Gives typed access to the views of the dialog_permissions layout. Either inflate overload
 * inflates the layout detached, adds it to a parent if asked, and hands the root to bind. bind
 * finds the background, OK button, card and two text views by id in a fixed order. A complete
 * lookup yields the binding, whose getRoot returns that root, while the first missing view stops
 * it with an exception.
 */
package com.quadavex.ssom.permissions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.R;

public final class DialogPermissionsBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so passing a root of another view type throws
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout background;

  public final MaterialButton btnOk;

  public final MaterialCardView cardView;

  public final MaterialTextView txtMessage;

  public final MaterialTextView txtTitle;

  private DialogPermissionsBinding(ConstraintLayout rootView,
      FrameLayout background, MaterialButton btnOk,
      MaterialCardView cardView, MaterialTextView txtMessage,
      MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.btnOk = btnOk;
    this.cardView = cardView;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPermissionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself rather than the parent, which
    // keeps that root for bind. Attaching afterwards through addView requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionsBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // Checks run in field order. If the button is absent, for instance, id is left at R.id.btn_ok
    // when the break leaves the block, and the message names that id even if later views are also
    // missing.
    missingId: {
      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      MaterialTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogPermissionsBinding((ConstraintLayout) rootView, background, btnOk, cardView,
          txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
