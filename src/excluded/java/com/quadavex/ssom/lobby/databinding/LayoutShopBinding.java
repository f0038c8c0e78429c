/*
 * Binds the layout_shop layout to a card, a Guideline, two images and a title text, all below a
 * FrameLayout root. Inflating passes the root to bind. bind must find all five by ID before the
 * private constructor stores them, and otherwise throws, naming the first absent view.
 */
package com.quadavex.ssom.lobby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quadavex.ssom.lobby.R;

public final class LayoutShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline glLobbyCard;

  @NonNull
  public final AppCompatImageView ivShopIcon;

  @NonNull
  public final AppCompatImageView ivShopThumbnail;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are stored by position. ivShopIcon and ivShopThumbnail share a type, so swapping
   * them here or in bind would still compile but put each image in the other's field.
   */
  private LayoutShopBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull Guideline glLobbyCard, @NonNull AppCompatImageView ivShopIcon,
      @NonNull AppCompatImageView ivShopThumbnail, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.glLobbyCard = glLobbyCard;
    this.ivShopIcon = ivShopIcon;
    this.ivShopThumbnail = ivShopThumbnail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation; the addView below attaches, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The first two IDs match LayoutNewsBinding's, but the later ones differ, so each binding
    // fails on the other's layout. Example: bind on a layout_news root finds cardView and
    // gl_lobby_card, then stops at iv_shop_icon and names it in the exception.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.gl_lobby_card;
      Guideline glLobbyCard = ViewBindings.findChildViewById(rootView, id);
      if (glLobbyCard == null) {
        break missingId;
      }

      id = R.id.iv_shop_icon;
      AppCompatImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.iv_shop_thumbnail;
      AppCompatImageView ivShopThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivShopThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new LayoutShopBinding((FrameLayout) rootView, cardView, glLobbyCard, ivShopIcon,
          ivShopThumbnail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
