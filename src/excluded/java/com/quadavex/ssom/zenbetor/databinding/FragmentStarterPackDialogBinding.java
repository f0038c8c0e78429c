/*
 * Holds typed references to the views of the starter pack dialog layout, whose root is a
 * ConstraintLayout. The views are a close button, a buy button, two guidelines and eight text
 * views covering the titles, the descriptions and four perk lines. The inflate overloads build the
 * view tree and pass it to bind, which looks up all twelve children by id in a fixed order. bind
 * either returns the binding or throws, naming the first missing id. Callers then use the public
 * fields and getRoot; nothing here sets text or listeners.
 */
package com.quadavex.ssom.zenbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.zenbetor.R;

public final class FragmentStarterPackDialogBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so the layout's root must be one; any other
   * type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnClose;

  /**
   * Guidelines are bound like the other views and are required too, so removing one from the
   * layout makes bind throw.
   */
  public final Guideline guidelineCurveLeft;

  public final Guideline guidelineCurveRight;

  public final MaterialButton starterpackBtnBuy;

  public final MaterialTextView starterpackDescription;

  /**
   * The four perk lines are separate fields rather than a list. Adding a fifth perk needs a new
   * id, field, constructor parameter and lookup.
   */
  public final MaterialTextView starterpackPerks1;

  public final MaterialTextView starterpackPerks2;

  public final MaterialTextView starterpackPerks3;

  public final MaterialTextView starterpackPerks4;

  public final MaterialTextView starterpackSkuDescription;

  public final MaterialTextView starterpackSkuTitle;

  public final MaterialTextView starterpackTitle;

  private FragmentStarterPackDialogBinding(ConstraintLayout rootView,
      MaterialButton btnClose, Guideline guidelineCurveLeft,
      Guideline guidelineCurveRight, MaterialButton starterpackBtnBuy,
      MaterialTextView starterpackDescription,
      MaterialTextView starterpackPerks1, MaterialTextView starterpackPerks2,
      MaterialTextView starterpackPerks3, MaterialTextView starterpackPerks4,
      MaterialTextView starterpackSkuDescription,
      MaterialTextView starterpackSkuTitle, MaterialTextView starterpackTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.guidelineCurveLeft = guidelineCurveLeft;
    this.guidelineCurveRight = guidelineCurveRight;
    this.starterpackBtnBuy = starterpackBtnBuy;
    this.starterpackDescription = starterpackDescription;
    this.starterpackPerks1 = starterpackPerks1;
    this.starterpackPerks2 = starterpackPerks2;
    this.starterpackPerks3 = starterpackPerks3;
    this.starterpackPerks4 = starterpackPerks4;
    this.starterpackSkuDescription = starterpackSkuDescription;
    this.starterpackSkuTitle = starterpackSkuTitle;
    this.starterpackTitle = starterpackTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentStarterPackDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  public static FragmentStarterPackDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the dialog root itself. The
    // manual addView below attaches it instead and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_starter_pack_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStarterPackDialogBinding bind(View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    // The block is left on the first null lookup, with id still set to that view's id. For
    // example, if starterpack_perks_3 is missing, perks 1 and 2 were found, perks 4 and the later
    // views are never searched, and the message names starterpack_perks_3.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.guideline_curve_left;
      Guideline guidelineCurveLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCurveLeft == null) {
        break missingId;
      }

      id = R.id.guideline_curve_right;
      Guideline guidelineCurveRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCurveRight == null) {
        break missingId;
      }

      id = R.id.starterpack_btn_buy;
      MaterialButton starterpackBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (starterpackBtnBuy == null) {
        break missingId;
      }

      id = R.id.starterpack_description;
      MaterialTextView starterpackDescription = ViewBindings.findChildViewById(rootView, id);
      if (starterpackDescription == null) {
        break missingId;
      }

      id = R.id.starterpack_perks_1;
      MaterialTextView starterpackPerks1 = ViewBindings.findChildViewById(rootView, id);
      if (starterpackPerks1 == null) {
        break missingId;
      }

      id = R.id.starterpack_perks_2;
      MaterialTextView starterpackPerks2 = ViewBindings.findChildViewById(rootView, id);
      if (starterpackPerks2 == null) {
        break missingId;
      }

      id = R.id.starterpack_perks_3;
      MaterialTextView starterpackPerks3 = ViewBindings.findChildViewById(rootView, id);
      if (starterpackPerks3 == null) {
        break missingId;
      }

      id = R.id.starterpack_perks_4;
      MaterialTextView starterpackPerks4 = ViewBindings.findChildViewById(rootView, id);
      if (starterpackPerks4 == null) {
        break missingId;
      }

      id = R.id.starterpack_sku_description;
      MaterialTextView starterpackSkuDescription = ViewBindings.findChildViewById(rootView, id);
      if (starterpackSkuDescription == null) {
        break missingId;
      }

      id = R.id.starterpack_sku_title;
      MaterialTextView starterpackSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (starterpackSkuTitle == null) {
        break missingId;
      }

      id = R.id.starterpack_title;
      MaterialTextView starterpackTitle = ViewBindings.findChildViewById(rootView, id);
      if (starterpackTitle == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded, so every field of the binding
      // is non-null.
      return new FragmentStarterPackDialogBinding((ConstraintLayout) rootView, btnClose,
          guidelineCurveLeft, guidelineCurveRight, starterpackBtnBuy, starterpackDescription,
          starterpackPerks1, starterpackPerks2, starterpackPerks3, starterpackPerks4,
          starterpackSkuDescription, starterpackSkuTitle, starterpackTitle);
    }
    // getResourceName yields the package:type/entry form of the id, so the message shows the id's
    // name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
