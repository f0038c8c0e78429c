/*
 * Connects the crisis-communications dialog layout to typed fields. inflate builds the view tree
 * from R.layout.dialog_crisiscomms and hands its root to bind. bind looks up eight child views by
 * id and either returns a binding holding all of them or throws with the name of the first id it
 * could not find. The root itself is kept separately and returned by getRoot, and the public
 * fields never change after construction.
 */
package com.quadavex.ssom.crisiscomms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.crisiscomms.R;

public final class DialogCrisiscommsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view passed to bind, not any of the
   * looked-up children.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout background;

  public final MaterialButton btnOk;

  public final MaterialCardView cardView;

  public final ConstraintLayout dialogCrisiscommsWrapper;

  public final Guideline guide;

  public final ImageView image;

  public final MaterialTextView txtMessage;

  public final MaterialTextView txtTitle;

  private DialogCrisiscommsBinding(ConstraintLayout rootView,
      FrameLayout background, MaterialButton btnOk,
      MaterialCardView cardView, ConstraintLayout dialogCrisiscommsWrapper,
      Guideline guide, ImageView image, MaterialTextView txtMessage,
      MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.btnOk = btnOk;
    this.cardView = cardView;
    this.dialogCrisiscommsWrapper = dialogCrisiscommsWrapper;
    this.guide = guide;
    this.image = image;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static DialogCrisiscommsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCrisiscommsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent is used only to work
    // out layout parameters for the root, and the addView below does the attaching. Passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_crisiscomms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCrisiscommsBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are absent the reported id is the
    // earliest one. For example, if both btn_ok and txtTitle are missing, the message names
    // btn_ok.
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

      id = R.id.dialog_crisiscomms_wrapper;
      ConstraintLayout dialogCrisiscommsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialogCrisiscommsWrapper == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // The root is cast to ConstraintLayout, so binding a view tree whose root is another type
      // throws ClassCastException.
      return new DialogCrisiscommsBinding((ConstraintLayout) rootView, background, btnOk, cardView,
          dialogCrisiscommsWrapper, guide, image, txtMessage, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
