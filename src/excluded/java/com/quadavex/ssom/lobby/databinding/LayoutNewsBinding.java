/*
 * Holds typed references for the layout_news layout: a card, a Guideline, a thumbnail image and a
 * title text, all below a FrameLayout root. Inflating hands the root to bind. bind must find all
 * four views by ID before the private constructor stores them; otherwise it throws, naming the
 * first absent one.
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

public final class LayoutNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline glLobbyCard;

  @NonNull
  public final AppCompatImageView ivNewsThumbnail;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  /**
   * bind is the only caller and checks every argument for null first, so every field is non-null
   * in any instance that exists.
   */
  private LayoutNewsBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull Guideline glLobbyCard, @NonNull AppCompatImageView ivNewsThumbnail,
      @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.glLobbyCard = glLobbyCard;
    this.ivNewsThumbnail = ivNewsThumbnail;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through addView
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The cardView and gl_lobby_card IDs are also used by other card layouts in this package. The
    // lookup searches only below this rootView, so the same IDs in other trees do not interfere.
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

      id = R.id.iv_news_thumbnail;
      // If the view with this ID is not an AppCompatImageView, the implicit cast on assignment
      // throws ClassCastException rather than breaking out.
      AppCompatImageView ivNewsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new LayoutNewsBinding((FrameLayout) rootView, cardView, glLobbyCard, ivNewsThumbnail,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
