/*
 * Binds the views of the news popup dialog layout to typed fields, so callers reach the
 * background, card, title, date, image, body, close button and two guidelines without repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods, which pass
 * the new root to bind, or hand an already inflated root straight to bind. bind resolves every id
 * before the private constructor runs, so a returned binding never holds a null field. A missing
 * view ends in an exception that names its resource.
 */
package com.quadavex.ssom.newsdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.newsdialog.R;

public final class NewsPopupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView newsDialogBody;

  @NonNull
  public final MaterialButton newsDialogClose;

  @NonNull
  public final MaterialTextView newsDialogDate;

  @NonNull
  public final Guideline newsDialogGuidelineEnd;

  @NonNull
  public final Guideline newsDialogGuidelineStart;

  @NonNull
  public final AppCompatImageView newsDialogImage;

  @NonNull
  public final MaterialTextView newsDialogTitle;

  private NewsPopupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout background, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout container, @NonNull TextView newsDialogBody,
      @NonNull MaterialButton newsDialogClose, @NonNull MaterialTextView newsDialogDate,
      @NonNull Guideline newsDialogGuidelineEnd, @NonNull Guideline newsDialogGuidelineStart,
      @NonNull AppCompatImageView newsDialogImage, @NonNull MaterialTextView newsDialogTitle) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.container = container;
    this.newsDialogBody = newsDialogBody;
    this.newsDialogClose = newsDialogClose;
    this.newsDialogDate = newsDialogDate;
    this.newsDialogGuidelineEnd = newsDialogGuidelineEnd;
    this.newsDialogGuidelineStart = newsDialogGuidelineStart;
    this.newsDialogImage = newsDialogImage;
    this.newsDialogTitle = newsDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and addView
    // below does the attaching. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.news_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a shared failure exit. Each lookup stores its id before searching, so
    // a break leaves id holding the first view not found, checked in the order written here.
    missingId: {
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

      // The root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, not the missing-view error below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.news_dialog_body;
      TextView newsDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (newsDialogBody == null) {
        break missingId;
      }

      id = R.id.news_dialog_close;
      MaterialButton newsDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (newsDialogClose == null) {
        break missingId;
      }

      id = R.id.news_dialog_date;
      MaterialTextView newsDialogDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDialogDate == null) {
        break missingId;
      }

      id = R.id.news_dialog_guideline_end;
      Guideline newsDialogGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (newsDialogGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.news_dialog_guideline_start;
      Guideline newsDialogGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (newsDialogGuidelineStart == null) {
        break missingId;
      }

      id = R.id.news_dialog_image;
      AppCompatImageView newsDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (newsDialogImage == null) {
        break missingId;
      }

      id = R.id.news_dialog_title;
      MaterialTextView newsDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsDialogTitle == null) {
        break missingId;
      }

      return new NewsPopupDialogBinding((ConstraintLayout) rootView, background, cardView,
          container, newsDialogBody, newsDialogClose, newsDialogDate, newsDialogGuidelineEnd,
          newsDialogGuidelineStart, newsDialogImage, newsDialogTitle);
    }
    // Only reached through a break. It converts the failing integer id into its resource name, so
    // the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
