/*
 * Holds typed references to the views of the loading dialog layout: a FrameLayout root, a
 * background FrameLayout, a card, a circular progress indicator and two text views. The inflate
 * overloads build the view tree and hand it to bind. bind looks up every required child by id and
 * either builds the binding or throws, naming the first id it could not find. Callers then reach
 * the views through the public fields and getRoot.
 */
package com.quadavex.ssom.loadingdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.loadingdialog.R;

public final class FragmentLoadingDialogBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so a layout with any other root type fails there
   * with ClassCastException.
   */
  private final FrameLayout rootView;

  public final FrameLayout background;

  public final MaterialCardView cardView;

  public final CircularProgressIndicator progressIndicator;

  public final MaterialTextView txtMessage;

  public final MaterialTextView txtTitle;

  private FragmentLoadingDialogBinding(FrameLayout rootView,
      FrameLayout background, MaterialCardView cardView,
      CircularProgressIndicator progressIndicator, MaterialTextView txtMessage,
      MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.progressIndicator = progressIndicator;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentLoadingDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentLoadingDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoadingDialogBinding bind(View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if cardView is absent,
    // id still holds the cardView id when the block is left, and progressIndicator and the text
    // views are never searched.
    missingId: {
      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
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

      return new FragmentLoadingDialogBinding((FrameLayout) rootView, background, cardView,
          progressIndicator, txtMessage, txtTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
