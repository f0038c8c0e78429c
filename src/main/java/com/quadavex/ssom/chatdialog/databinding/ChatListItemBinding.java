/*
 * Inflates or wraps the chat message row layout and exposes its message and user-name text views
 * as typed fields. inflate routes through bind, which resolves each child by ID in declaration
 * order and throws on the first one absent.
 */
package com.quadavex.ssom.chatdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.R;

public final class ChatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final MaterialTextView textUserName;

  /**
   * Unlike the other entry points, this public constructor does no lookup or checks; the caller
   * supplies all three views.
   */
  public ChatListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textMessage,
      @NonNull MaterialTextView textUserName) {
    this.rootView = rootView;
    this.textMessage = textMessage;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards makes inflate return the layout root instead of
    // parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textUserName;
      MaterialTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ChatListItemBinding((ConstraintLayout) rootView, textMessage, textUserName);
    }
    // getResourceName turns the numeric ID into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
