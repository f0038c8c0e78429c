/*
 * Inflates one feature flag row and keeps typed references to its root ConstraintLayout, a
 * checkbox, a default value text, a description text and a reset button. Each inflate path ends in
 * bind, which resolves the four children in a fixed order and fails fast with NullPointerException
 * on the first absent one. The public fields let a list adapter fill and wire each row directly.
 */
package com.quadavex.ssom.featureflags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.featureflags.R;

public final class FeatureFlagsSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox featureflagsCheckBox;

  @NonNull
  public final MaterialTextView featureflagsDefaultValue;

  @NonNull
  public final MaterialTextView featureflagsDescription;

  @NonNull
  public final MaterialButton featureflagsReset;

  private FeatureFlagsSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox featureflagsCheckBox,
      @NonNull MaterialTextView featureflagsDefaultValue,
      @NonNull MaterialTextView featureflagsDescription,
      @NonNull MaterialButton featureflagsReset) {
    this.rootView = rootView;
    this.featureflagsCheckBox = featureflagsCheckBox;
    this.featureflagsDefaultValue = featureflagsDefaultValue;
    this.featureflagsDescription = featureflagsDescription;
    this.featureflagsReset = featureflagsReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFlagsSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureFlagsSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so a RecyclerView parent can be passed for layout
    // params while the adapter, not this call, adds the view.
    View root = inflater.inflate(R.layout.feature_flags_selector_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFlagsSelectorItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Children are checked in field order: checkbox, default value, description, reset. If the
      // description and the reset button are both absent, the error names the description.
      id = R.id.featureflags_checkBox;
      MaterialCheckBox featureflagsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (featureflagsCheckBox == null) {
        break missingId;
      }

      id = R.id.featureflags_default_value;
      MaterialTextView featureflagsDefaultValue = ViewBindings.findChildViewById(rootView, id);
      if (featureflagsDefaultValue == null) {
        break missingId;
      }

      id = R.id.featureflags_description;
      MaterialTextView featureflagsDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureflagsDescription == null) {
        break missingId;
      }

      id = R.id.featureflags_reset;
      MaterialButton featureflagsReset = ViewBindings.findChildViewById(rootView, id);
      if (featureflagsReset == null) {
        break missingId;
      }

      // The unchecked cast requires the row layout's root to be a ConstraintLayout.
      return new FeatureFlagsSelectorItemBinding((ConstraintLayout) rootView,
          featureflagsCheckBox, featureflagsDefaultValue, featureflagsDescription,
          featureflagsReset);
    }
    // id holds the last lookup attempted, which is the one that failed, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
