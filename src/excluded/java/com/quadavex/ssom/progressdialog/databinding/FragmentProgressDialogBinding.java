/*
 * Binds the views of the fragment_progress_dialog layout to typed fields. inflate inflates the
 * layout without attaching it, adds it to the parent if asked, then passes the root to bind. bind
 * looks up five child views by id and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.quadavex.ssom.progressdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.progressdialog.R;

public final class FragmentProgressDialogBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so a root of any other type throws
   * ClassCastException there.
   */
  private final FrameLayout rootView;

  public final FrameLayout background;

  public final MaterialCardView cardView;

  public final LinearProgressIndicator progressIndicator;

  public final MaterialTextView txtMessage;

  public final MaterialTextView txtTitle;

  private FragmentProgressDialogBinding(FrameLayout rootView,
      FrameLayout background, MaterialCardView cardView,
      LinearProgressIndicator progressIndicator, MaterialTextView txtMessage,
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

  public static FragmentProgressDialogBinding inflate(LayoutInflater inflater) {
    // Passing a null parent and false inflates the layout without parent layout params and leaves
    // it detached.
    return inflate(inflater, null, false);
  }

  public static FragmentProgressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root. Attaching is then done by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProgressDialogBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // The labelled block is left by break as soon as any lookup returns null, and its inner return
    // runs only when all five views are found. So reaching the code after the block means id holds
    // the id of the first missing view.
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
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentProgressDialogBinding((FrameLayout) rootView, background, cardView,
          progressIndicator, txtMessage, txtTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
