/*
 * Holds typed references to a screen's close button, progress indicator, store item list and star
 * coin balance text under a ConstraintLayout root. inflate creates
 * R.layout.fragment_global_store_dialog and hands its root to bind. bind checks the four children
 * in order and returns a binding only when all are present; otherwise it throws with the name of
 * the first missing id.
 */
package com.quadavex.ssom.zenbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quadavex.ssom.zenbetor.R;

/**
 * The fields are final and set once by the private constructor, which is reached only from a
 * successful bind, so none of them is null.
 */
public final class FragmentZenbeTorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnClose;

  public final CircularProgressIndicator progressIndicator;

  public final RecyclerView rvStoreItemsList;

  public final TextView tvStarCoinBalance;

  private FragmentZenbeTorBinding(ConstraintLayout rootView,
      MaterialButton btnClose, CircularProgressIndicator progressIndicator,
      RecyclerView rvStoreItemsList, TextView tvStarCoinBalance) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.progressIndicator = progressIndicator;
    this.rvStoreItemsList = rvStoreItemsList;
    this.tvStarCoinBalance = tvStarCoinBalance;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentZenbeTorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentZenbeTorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root. When a parent is
    // given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_global_store_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentZenbeTorBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      // Example: if both btnClose and tvStarCoinBalance are absent, this break fires first and the
      // message names btnClose.
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.rvStoreItemsList;
      RecyclerView rvStoreItemsList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreItemsList == null) {
        break missingId;
      }

      id = R.id.tvStarCoinBalance;
      TextView tvStarCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCoinBalance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentZenbeTorBinding((ConstraintLayout) rootView, btnClose,
          progressIndicator, rvStoreItemsList, tvStarCoinBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
