/*
 * Holds typed references to the views of a store item card laid out in a ConstraintLayout. These
 * include the purchase button, the card and its banner, the title, the instant-bonus and
 * weekly-starcoins texts and images, the tooltip and offer images, and barriers and guidelines.
 * inflate creates the layout from R.layout.cardview_store_item_starrider and passes its root to
 * bind. bind looks up all 21 children by id, one after another, and builds the binding only when
 * every lookup succeeds. Otherwise it throws, naming the first id it could not find.
 */
package com.quadavex.ssom.zenbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.zenbetor.R;

/**
 * Every public field is final and non-null once built, because the private constructor is reached
 * only from bind after all lookups pass. rootView stays private and is read through getRoot.
 */
public final class CardviewStoreItemStarriderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are View subclasses from ConstraintLayout, so bind finds them by id like
   * any other child. They must exist in the layout or bind fails.
   */
  public final Barrier barrierBottomContent;

  public final Barrier barrierSkuImage;

  public final MaterialButton btnPurchaseStoreItem;

  public final MaterialCardView cardView;

  public final ImageView cardViewBanner;

  public final MaterialTextView cardViewBannerText;

  public final Guideline guidelineLeft;

  public final Guideline guidelineMiddle;

  public final Guideline guidelineRight;

  /**
   * instantBonusAmount and instantBonusAmountOriginal are two separate text views with their own
   * ids, and bind requires both.
   */
  public final MaterialTextView instantBonusAmount;

  public final MaterialTextView instantBonusAmountOriginal;

  public final AppCompatImageView instantBonusImage;

  public final MaterialTextView instantBonusText;

  public final AppCompatImageView ivStoreItemImage;

  public final AppCompatImageView ivStoreItemTooltipImage;

  public final FrameLayout offerBackground;

  public final ImageView offerImageSmall;

  public final MaterialTextView title;

  public final MaterialTextView weeklyStarcoinsAmount;

  public final AppCompatImageView weeklyStarcoinsImage;

  public final MaterialTextView weeklyStarcoinsText;

  /**
   * Takes the 22 views, the root plus 21 children, in the same order that bind looks them up. It
   * only stores them.
   */
  private CardviewStoreItemStarriderBinding(ConstraintLayout rootView,
      Barrier barrierBottomContent, Barrier barrierSkuImage,
      MaterialButton btnPurchaseStoreItem, MaterialCardView cardView,
      ImageView cardViewBanner, MaterialTextView cardViewBannerText,
      Guideline guidelineLeft, Guideline guidelineMiddle,
      Guideline guidelineRight, MaterialTextView instantBonusAmount,
      MaterialTextView instantBonusAmountOriginal,
      AppCompatImageView instantBonusImage, MaterialTextView instantBonusText,
      AppCompatImageView ivStoreItemImage,
      AppCompatImageView ivStoreItemTooltipImage, FrameLayout offerBackground,
      ImageView offerImageSmall, MaterialTextView title,
      MaterialTextView weeklyStarcoinsAmount,
      AppCompatImageView weeklyStarcoinsImage,
      MaterialTextView weeklyStarcoinsText) {
    this.rootView = rootView;
    this.barrierBottomContent = barrierBottomContent;
    this.barrierSkuImage = barrierSkuImage;
    this.btnPurchaseStoreItem = btnPurchaseStoreItem;
    this.cardView = cardView;
    this.cardViewBanner = cardViewBanner;
    this.cardViewBannerText = cardViewBannerText;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.instantBonusAmount = instantBonusAmount;
    this.instantBonusAmountOriginal = instantBonusAmountOriginal;
    this.instantBonusImage = instantBonusImage;
    this.instantBonusText = instantBonusText;
    this.ivStoreItemImage = ivStoreItemImage;
    this.ivStoreItemTooltipImage = ivStoreItemTooltipImage;
    this.offerBackground = offerBackground;
    this.offerImageSmall = offerImageSmall;
    this.title = title;
    this.weeklyStarcoinsAmount = weeklyStarcoinsAmount;
    this.weeklyStarcoinsImage = weeklyStarcoinsImage;
    this.weeklyStarcoinsText = weeklyStarcoinsText;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, already typed so callers need no cast.
    return rootView;
  }

  public static CardviewStoreItemStarriderBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, no LayoutParams are built from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  public static CardviewStoreItemStarriderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the card's root, not parent, which
    // bind needs. When a parent is given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.cardview_store_item_starrider, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardviewStoreItemStarriderBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block while id still holds that lookup's id. The code
    // after the block turns that id into the error message.
    missingId: {
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when none of them has the id.
      id = R.id.barrier_bottom_content;
      // findChildViewById returns a generic T, so if the view with this id is of another class,
      // this assignment throws ClassCastException instead of reaching the null check. Each
      // declared type therefore has to match the view class in the layout.
      Barrier barrierBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomContent == null) {
        break missingId;
      }

      id = R.id.barrier_sku_image;
      Barrier barrierSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (barrierSkuImage == null) {
        break missingId;
      }

      id = R.id.btnPurchaseStoreItem;
      MaterialButton btnPurchaseStoreItem = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseStoreItem == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewBanner;
      ImageView cardViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBanner == null) {
        break missingId;
      }

      id = R.id.cardViewBannerText;
      MaterialTextView cardViewBannerText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBannerText == null) {
        break missingId;
      }

      // Example: if guideline_left and title are both missing, this break fires first. The
      // exception names guideline_left, and title is never checked.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.instant_bonus_amount;
      MaterialTextView instantBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (instantBonusAmount == null) {
        break missingId;
      }

      id = R.id.instant_bonus_amount_original;
      MaterialTextView instantBonusAmountOriginal = ViewBindings.findChildViewById(rootView, id);
      if (instantBonusAmountOriginal == null) {
        break missingId;
      }

      id = R.id.instant_bonus_image;
      AppCompatImageView instantBonusImage = ViewBindings.findChildViewById(rootView, id);
      if (instantBonusImage == null) {
        break missingId;
      }

      id = R.id.instant_bonus_text;
      MaterialTextView instantBonusText = ViewBindings.findChildViewById(rootView, id);
      if (instantBonusText == null) {
        break missingId;
      }

      id = R.id.ivStoreItemImage;
      AppCompatImageView ivStoreItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreItemImage == null) {
        break missingId;
      }

      id = R.id.ivStoreItemTooltipImage;
      AppCompatImageView ivStoreItemTooltipImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreItemTooltipImage == null) {
        break missingId;
      }

      id = R.id.offer_background;
      FrameLayout offerBackground = ViewBindings.findChildViewById(rootView, id);
      if (offerBackground == null) {
        break missingId;
      }

      id = R.id.offer_image_small;
      ImageView offerImageSmall = ViewBindings.findChildViewById(rootView, id);
      if (offerImageSmall == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weekly_starcoins_amount;
      MaterialTextView weeklyStarcoinsAmount = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStarcoinsAmount == null) {
        break missingId;
      }

      id = R.id.weekly_starcoins_image;
      AppCompatImageView weeklyStarcoinsImage = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStarcoinsImage == null) {
        break missingId;
      }

      id = R.id.weekly_starcoins_text;
      MaterialTextView weeklyStarcoinsText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStarcoinsText == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new CardviewStoreItemStarriderBinding((ConstraintLayout) rootView,
          barrierBottomContent, barrierSkuImage, btnPurchaseStoreItem, cardView, cardViewBanner,
          cardViewBannerText, guidelineLeft, guidelineMiddle, guidelineRight, instantBonusAmount,
          instantBonusAmountOriginal, instantBonusImage, instantBonusText, ivStoreItemImage,
          ivStoreItemTooltipImage, offerBackground, offerImageSmall, title, weeklyStarcoinsAmount,
          weeklyStarcoinsImage, weeklyStarcoinsText);
    }
    // getResourceName gives the full resource name of the failing id, in the form
    // package:id/entry, so the message points at the entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as a NullPointerException when bind runs, not later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
