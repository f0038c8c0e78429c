/*
 * Inflates or wraps the chat dialog screen and exposes its nine child views, from the close and
 * send buttons and text input to the friends and messages lists, the channel spinner and the
 * layout guides, as typed final fields. The inflate overloads both end in bind, which looks up
 * every child in a fixed order and throws NullPointerException naming the first ID it cannot find.
 * Once constructed, a binding holds view references only and keeps no other state.
 */
package com.quadavex.ssom.chatdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.quadavex.ssom.R;

public final class FragmentChatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and guideline are ConstraintLayout positioning helpers, but they are still required
   * views, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnSendText;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerFriends;

  @NonNull
  public final RecyclerView recyclerMessages;

  @NonNull
  public final FrameLayout recyclerSeparator;

  @NonNull
  public final Spinner spinner;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every field is
   * therefore non-null.
   */
  private FragmentChatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnSendText, @NonNull TextInputEditText editText,
      @NonNull Guideline guideline, @NonNull RecyclerView recyclerFriends,
      @NonNull RecyclerView recyclerMessages, @NonNull FrameLayout recyclerSeparator,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnClose = btnClose;
    this.btnSendText = btnSendText;
    this.editText = editText;
    this.guideline = guideline;
    this.recyclerFriends = recyclerFriends;
    this.recyclerMessages = recyclerMessages;
    this.recyclerSeparator = recyclerSeparator;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so root stays the dialog's own
    // root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; for example, if btnClose and spinner are both missing, the
      // block exits at btnClose and the message names only that ID.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSendText;
      MaterialButton btnSendText = ViewBindings.findChildViewById(rootView, id);
      if (btnSendText == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.recyclerFriends;
      RecyclerView recyclerFriends = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFriends == null) {
        break missingId;
      }

      id = R.id.recyclerMessages;
      RecyclerView recyclerMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessages == null) {
        break missingId;
      }

      id = R.id.recyclerSeparator;
      FrameLayout recyclerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeparator == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups succeeded; the cast needs the inflated root to
      // be a ConstraintLayout.
      return new FragmentChatDialogBinding((ConstraintLayout) rootView, barrier, btnClose,
          btnSendText, editText, guideline, recyclerFriends, recyclerMessages, recyclerSeparator,
          spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
