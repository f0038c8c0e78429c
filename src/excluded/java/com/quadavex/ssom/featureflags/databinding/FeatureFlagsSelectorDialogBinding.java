/*
 * Inflates the feature flags dialog layout and keeps typed references to its views: a background
 * frame, a card, a container, a close image, a title and a RecyclerView. Both inflate overloads
 * lead to bind, which checks the required children one at a time and throws NullPointerException
 * naming the first one it cannot find. Only the root cast and these references are kept; the class
 * holds no other state.
 */
package com.quadavex.ssom.featureflags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.featureflags.R;

public final class FeatureFlagsSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView featureflagsDialogClose;

  @NonNull
  public final MaterialTextView featureflagsDialogTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private FeatureFlagsSelectorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout background, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView featureflagsDialogClose,
      @NonNull MaterialTextView featureflagsDialogTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.container = container;
    this.featureflagsDialogClose = featureflagsDialogClose;
    this.featureflagsDialogTitle = featureflagsDialogTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFlagsSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureFlagsSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; attaching happens below, so bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.feature_flags_selector_dialog, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; the single-argument overload avoids it by passing
      // null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFlagsSelectorDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The order of the checks decides which ID is reported: background, cardView, close, title,
      // then recyclerView. With both cardView and the title missing, for instance, the message
      // names cardView.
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

      // The container is the root view itself, so no lookup is done and it can never be the
      // missing view; the container and rootView fields end up referring to the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.featureflags_dialog_close;
      ShapeableImageView featureflagsDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (featureflagsDialogClose == null) {
        break missingId;
      }

      id = R.id.featureflags_dialog_title;
      MaterialTextView featureflagsDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureflagsDialogTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so a root that is not a ConstraintLayout has
      // already failed at the container cast above.
      return new FeatureFlagsSelectorDialogBinding((ConstraintLayout) rootView, background, cardView,
          container, featureflagsDialogClose, featureflagsDialogTitle, recyclerView);
    }
    // The ID kept from the failed lookup is resolved to its resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
