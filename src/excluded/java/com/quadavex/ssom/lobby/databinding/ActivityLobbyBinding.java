/*
 * Holds typed references to twenty-two views found by ID in the activity_lobby layout, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every child in a fixed order and passes them, with the root, to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. Every field
 * is final and set once in the constructor, so a built binding never changes, and getRoot returns
 * the same root each time.
 */
package com.quadavex.ssom.lobby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.lobby.R;

public final class ActivityLobbyBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private, so callers reach it only through getRoot, which returns it
   * typed as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDevSettings;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton btnQueue;

  @NonNull
  public final TextView btnQueueSubtitle;

  @NonNull
  public final TextView btnQueueTitle;

  @NonNull
  public final AppCompatImageButton btnSettings;

  @NonNull
  public final AppCompatImageButton btnSupport;

  /**
   * The three Barrier fields are ConstraintLayout helpers rather than visible content. They are
   * still looked up like any other view, so a layout without them fails in bind.
   */
  @NonNull
  public final Barrier crisisBarrierBottomButtonsBottom;

  @NonNull
  public final Barrier crisisBarrierBottomButtonsEnd;

  @NonNull
  public final Barrier crisisBarrierBottomButtonsTop;

  @NonNull
  public final ImageButton crisisMessageButton;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * A ConstraintLayout found below the root by ID; it is a different object from rootView, which
   * is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ImageView loadingHorse;

  @NonNull
  public final CircularProgressIndicator loadingPlay;

  @NonNull
  public final AppCompatImageView lobbyBackground;

  @NonNull
  public final Barrier lobbyBarrierTopBar;

  @NonNull
  public final TextView minorSafetyReminder;

  /**
   * bind supplies only the RecyclerView itself; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerLobbyCards;

  @NonNull
  public final MaterialTextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvStarCoinBalance;

  @NonNull
  public final TextView txtProgress;

  /**
   * Private, so instances come only from bind. bind passes its arguments by position, and many
   * parameters share a type (three Barriers, five TextViews, two MaterialButtons). Reordering
   * parameters of the same type here or in the call would still compile but would store views in
   * the wrong fields.
   */
  private ActivityLobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDevSettings, @NonNull MaterialButton btnPlay,
      @NonNull MaterialButton btnQueue, @NonNull TextView btnQueueSubtitle,
      @NonNull TextView btnQueueTitle, @NonNull AppCompatImageButton btnSettings,
      @NonNull AppCompatImageButton btnSupport,
      @NonNull Barrier crisisBarrierBottomButtonsBottom,
      @NonNull Barrier crisisBarrierBottomButtonsEnd,
      @NonNull Barrier crisisBarrierBottomButtonsTop, @NonNull ImageButton crisisMessageButton,
      @NonNull AppCompatImageView ivLogo, @NonNull ConstraintLayout loadingContainer,
      @NonNull ImageView loadingHorse, @NonNull CircularProgressIndicator loadingPlay,
      @NonNull AppCompatImageView lobbyBackground, @NonNull Barrier lobbyBarrierTopBar,
      @NonNull TextView minorSafetyReminder, @NonNull RecyclerView recyclerLobbyCards,
      @NonNull MaterialTextView tvPrivacyPolicy, @NonNull TextView tvStarCoinBalance,
      @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.btnDevSettings = btnDevSettings;
    this.btnPlay = btnPlay;
    this.btnQueue = btnQueue;
    this.btnQueueSubtitle = btnQueueSubtitle;
    this.btnQueueTitle = btnQueueTitle;
    this.btnSettings = btnSettings;
    this.btnSupport = btnSupport;
    this.crisisBarrierBottomButtonsBottom = crisisBarrierBottomButtonsBottom;
    this.crisisBarrierBottomButtonsEnd = crisisBarrierBottomButtonsEnd;
    this.crisisBarrierBottomButtonsTop = crisisBarrierBottomButtonsTop;
    this.crisisMessageButton = crisisMessageButton;
    this.ivLogo = ivLogo;
    this.loadingContainer = loadingContainer;
    this.loadingHorse = loadingHorse;
    this.loadingPlay = loadingPlay;
    this.lobbyBackground = lobbyBackground;
    this.lobbyBarrierTopBar = lobbyBarrierTopBar;
    this.minorSafetyReminder = minorSafetyReminder;
    this.recyclerLobbyCards = recyclerLobbyCards;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvStarCoinBalance = tvStarCoinBalance;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. With a null parent the root's layout attributes are not turned into
   * LayoutParams during inflation, and the root is left detached for the caller to attach.
   */
  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_lobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on an attached or detached root, since it only searches the views below
    // root.
    return bind(root);
  }

  /**
   * Checks the whole layout in one pass: only if all twenty-two IDs resolve is the binding built,
   * otherwise it throws NullPointerException. It also throws ClassCastException at the final cast
   * if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityLobbyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before every lookup, so when a break leaves the block it still holds the ID that
    // failed. Example: if both btn_play and txtProgress are absent, btn_play is checked second and
    // stops the search, so only btn_play is reported.
    missingId: {
      id = R.id.btnDevSettings;
      // findChildViewById returns null when nothing matches, and the check below turns that into a
      // break. If a view with this ID exists but is not an ImageButton, the implicit cast on
      // assignment throws ClassCastException instead.
      ImageButton btnDevSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnDevSettings == null) {
        break missingId;
      }

      id = R.id.btn_play;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_queue;
      MaterialButton btnQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnQueue == null) {
        break missingId;
      }

      id = R.id.btn_queue_subtitle;
      TextView btnQueueSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnQueueSubtitle == null) {
        break missingId;
      }

      id = R.id.btn_queue_title;
      TextView btnQueueTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnQueueTitle == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_support;
      AppCompatImageButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.crisis_barrier_bottom_buttons_bottom;
      Barrier crisisBarrierBottomButtonsBottom = ViewBindings.findChildViewById(rootView, id);
      if (crisisBarrierBottomButtonsBottom == null) {
        break missingId;
      }

      id = R.id.crisis_barrier_bottom_buttons_end;
      Barrier crisisBarrierBottomButtonsEnd = ViewBindings.findChildViewById(rootView, id);
      if (crisisBarrierBottomButtonsEnd == null) {
        break missingId;
      }

      id = R.id.crisis_barrier_bottom_buttons_top;
      Barrier crisisBarrierBottomButtonsTop = ViewBindings.findChildViewById(rootView, id);
      if (crisisBarrierBottomButtonsTop == null) {
        break missingId;
      }

      id = R.id.crisis_message_button;
      ImageButton crisisMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (crisisMessageButton == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loadingHorse;
      ImageView loadingHorse = ViewBindings.findChildViewById(rootView, id);
      if (loadingHorse == null) {
        break missingId;
      }

      id = R.id.loading_play;
      CircularProgressIndicator loadingPlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlay == null) {
        break missingId;
      }

      id = R.id.lobbyBackground;
      AppCompatImageView lobbyBackground = ViewBindings.findChildViewById(rootView, id);
      if (lobbyBackground == null) {
        break missingId;
      }

      id = R.id.lobby_barrier_top_bar;
      Barrier lobbyBarrierTopBar = ViewBindings.findChildViewById(rootView, id);
      if (lobbyBarrierTopBar == null) {
        break missingId;
      }

      id = R.id.minor_safety_reminder;
      TextView minorSafetyReminder = ViewBindings.findChildViewById(rootView, id);
      if (minorSafetyReminder == null) {
        break missingId;
      }

      id = R.id.recycler_lobby_cards;
      RecyclerView recyclerLobbyCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLobbyCards == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      MaterialTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvStarCoinBalance;
      TextView tvStarCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCoinBalance == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // ConstraintLayout.
      return new ActivityLobbyBinding((ConstraintLayout) rootView, btnDevSettings, btnPlay,
          btnQueue, btnQueueSubtitle, btnQueueTitle, btnSettings, btnSupport,
          crisisBarrierBottomButtonsBottom, crisisBarrierBottomButtonsEnd,
          crisisBarrierBottomButtonsTop, crisisMessageButton, ivLogo, loadingContainer, loadingHorse,
          loadingPlay, lobbyBackground, lobbyBarrierTopBar, minorSafetyReminder, recyclerLobbyCards,
          tvPrivacyPolicy, tvStarCoinBalance, txtProgress);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and itself throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
