/*
 * Inflates the environment selector dialog layout and keeps typed references to its root
 * ConstraintLayout and its RecyclerView, so callers need no findViewById lookups. Both inflate
 * overloads end in bind, which looks up the required child and throws if it is missing. The
 * binding holds only these references and no other state.
 */
package com.quadavex.ssom.environnmentselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadavex.ssom.environnmentselector.R;

public final class EnvironmentSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private EnvironmentSelectorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvironmentSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (false) and attached by hand afterwards, so the
    // returned view is the layout's own root rather than the parent, which bind relies on when it
    // casts it.
    View root = inflater.inflate(R.layout.environment_selector_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its annotation; the
      // one-argument overload passes null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvironmentSelectorDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; binding a view of
      // another type throws ClassCastException here.
      return new EnvironmentSelectorDialogBinding((ConstraintLayout) rootView, recyclerView);
    }
    // id still holds the ID that failed, so the message names the exact missing view, for example
    // the recyclerView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
