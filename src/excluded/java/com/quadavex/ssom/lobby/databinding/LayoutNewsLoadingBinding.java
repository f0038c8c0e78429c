/*
 * Binds the layout_news_loading layout, which holds just a card and a circular progress indicator
 * below a FrameLayout root. It follows the same path as the other bindings here: inflate the tree,
 * look up both IDs in order, then build the binding or throw.
 */
package com.quadavex.ssom.lobby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quadavex.ssom.lobby.R;

public final class LayoutNewsLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the cardView ID with LayoutNewsBinding and LayoutShopBinding. Lookups are limited to
   * this root, so the shared ID only matters within a single tree.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private LayoutNewsLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the explicit addView below controls attachment; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_news_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // With only two lookups, the exception names cardView whenever it is missing, whether or not
    // progressIndicator is present.
    missingId: {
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

      // The cast requires a FrameLayout root; any other root type throws ClassCastException even
      // when both children were found.
      return new LayoutNewsLoadingBinding((FrameLayout) rootView, cardView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
