/*
 * Inflates or wraps the channel spinner item layout and exposes its text view and unread indicator
 * as typed fields. Both inflate overloads end in bind, which looks up each required child by ID
 * and fails fast if any is missing, so a binding is never built with a missing view.
 */
package com.quadavex.ssom.chatdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.R;

public final class ChatChannelSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final ImageView unreadIndicator;

  private ChatChannelSpinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textView, @NonNull ImageView unreadIndicator) {
    this.rootView = rootView;
    this.textView = textView;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatChannelSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatChannelSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root as the layout's own root view,
    // which bind needs; a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.chat_channel_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatChannelSpinnerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.unreadIndicator;
      ImageView unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      return new ChatChannelSpinnerLayoutBinding((ConstraintLayout) rootView, textView,
          unreadIndicator);
    }
    // For example, if textView is found but unreadIndicator is not, id still holds
    // R.id.unreadIndicator here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
