/*
 * Holds typed references to a store item card's purchase button, image and quantity text under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind looks up each
 * child by id in a fixed order, then either returns a binding with every reference set or throws,
 * naming the first id it did not find.
 */
package com.quadavex.ssom.zenbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.zenbetor.R;

/**
 * Every field is final and set only by the private constructor. Only bind calls it, and only after
 * every lookup succeeded, so no field is ever null.
 */
public final class CardviewStoreItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnPurchaseStoreItem;

  public final AppCompatImageView ivStoreItemImage;

  public final MaterialTextView txtViewQuantity;

  private CardviewStoreItemBinding(LinearLayout rootView,
      MaterialButton btnPurchaseStoreItem, AppCompatImageView ivStoreItemImage,
      MaterialTextView txtViewQuantity) {
    this.rootView = rootView;
    this.btnPurchaseStoreItem = btnPurchaseStoreItem;
    this.ivStoreItemImage = ivStoreItemImage;
    this.txtViewQuantity = txtViewQuantity;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardviewStoreItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardviewStoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card's own root rather than parent, which
    // bind needs. When a parent is given, it only supplies layout parameters, and the attaching is
    // done below.
    View root = inflater.inflate(R.layout.cardview_store_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardviewStoreItemBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnPurchaseStoreItem;
      MaterialButton btnPurchaseStoreItem = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseStoreItem == null) {
        break missingId;
      }

      id = R.id.ivStoreItemImage;
      AppCompatImageView ivStoreItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreItemImage == null) {
        break missingId;
      }

      id = R.id.txtViewQuantity;
      MaterialTextView txtViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtViewQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CardviewStoreItemBinding((LinearLayout) rootView, btnPurchaseStoreItem,
          ivStoreItemImage, txtViewQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
