/*
 * Inflates or wraps the friend list row and exposes its user-name text and unread indicator as
 * typed fields. Both inflate overloads funnel into bind, which checks each child by ID and throws
 * on the first missing one.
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

public final class FriendListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textUserName;

  @NonNull
  public final ImageView unreadIndicator;

  /**
   * Public and check-free: callers constructing directly must supply non-null views themselves,
   * since bind's checks are skipped.
   */
  public FriendListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textUserName, @NonNull ImageView unreadIndicator) {
    this.rootView = rootView;
    this.textUserName = textUserName;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as this row's own view for bind; attaching, when asked,
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.friend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.textUserName;
      MaterialTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // Reached only when textUserName was found, so in that case a missing indicator is what gets
      // reported.
      id = R.id.unreadIndicator;
      ImageView unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      return new FriendListItemBinding((ConstraintLayout) rootView, textUserName, unreadIndicator);
    }
    // id holds the ID of the failing lookup, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
