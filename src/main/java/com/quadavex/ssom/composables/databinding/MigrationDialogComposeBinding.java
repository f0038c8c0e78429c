/*
 * Binds the migration dialog layout, whose root is a ComposeView and which has no looked-up
 * children. inflate creates the view from R.layout.migration_dialog_compose, and bind wraps that
 * root as a ComposeView returned by getRoot.
 */
package com.quadavex.ssom.composables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.quadavex.ssom.R;

public final class MigrationDialogComposeBinding implements ViewBinding {
  private final ComposeView rootView;

  private MigrationDialogComposeBinding(ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  public static MigrationDialogComposeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MigrationDialogComposeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take its layout parameters from the parent, and
    // attaching happens separately. If attachToParent is true and the parent is null, addView
    // fails.
    View root = inflater.inflate(R.layout.migration_dialog_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MigrationDialogComposeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView throws ClassCastException here.
    return new MigrationDialogComposeBinding((ComposeView) rootView);
  }
}
