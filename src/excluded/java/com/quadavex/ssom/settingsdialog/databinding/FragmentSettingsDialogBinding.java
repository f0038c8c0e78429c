/*
 * Inflates the settings dialog layout and keeps typed references to its eleven named child views,
 * plus the root FrameLayout. Inflating never attaches the layout through the inflater; the root is
 * added to the parent by hand when asked and then passed to bind. bind looks up each view by id in
 * a fixed order and calls the private constructor only once every lookup has succeeded, so every
 * instance has all fields set. A failed lookup ends in a NullPointerException that names the id
 * which was not found.
 */
package com.quadavex.ssom.settingsdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.quadavex.ssom.settingsdialog.R;

public final class FragmentSettingsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Button settingsDeleteAccount;

  @NonNull
  public final Button settingsParentalControls;

  @NonNull
  public final TextView settingsParentalControlsWarning;

  @NonNull
  public final Button settingsRedownloadGameFiles;

  @NonNull
  public final TextView settingsRedownloadGameFilesWarning;

  @NonNull
  public final TextView settingsTermsAndConditions;

  @NonNull
  public final TextView txtTextVersion;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every view argument.
   */
  private FragmentSettingsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout background, @NonNull MaterialButton btnClose,
      @NonNull MaterialCardView cardView, @NonNull Button settingsDeleteAccount,
      @NonNull Button settingsParentalControls, @NonNull TextView settingsParentalControlsWarning,
      @NonNull Button settingsRedownloadGameFiles,
      @NonNull TextView settingsRedownloadGameFilesWarning,
      @NonNull TextView settingsTermsAndConditions, @NonNull TextView txtTextVersion,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.btnClose = btnClose;
    this.cardView = cardView;
    this.settingsDeleteAccount = settingsDeleteAccount;
    this.settingsParentalControls = settingsParentalControls;
    this.settingsParentalControlsWarning = settingsParentalControlsWarning;
    this.settingsRedownloadGameFiles = settingsRedownloadGameFiles;
    this.settingsRedownloadGameFilesWarning = settingsRedownloadGameFilesWarning;
    this.settingsTermsAndConditions = settingsTermsAndConditions;
    this.txtTextVersion = txtTextVersion;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on a parent's LayoutParams are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root itself is returned rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_settings_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup assigns id before searching, so after a break id holds the view just looked for.
    // For example, if btnClose is absent, id is R.id.btnClose and the background lookup has
    // already succeeded.
    missingId: {
      id = R.id.background;
      // The generic result is cast to the declared variable type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.settings_delete_account;
      Button settingsDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsDeleteAccount == null) {
        break missingId;
      }

      id = R.id.settings_parental_controls;
      Button settingsParentalControls = ViewBindings.findChildViewById(rootView, id);
      if (settingsParentalControls == null) {
        break missingId;
      }

      id = R.id.settings_parental_controls_warning;
      TextView settingsParentalControlsWarning = ViewBindings.findChildViewById(rootView, id);
      if (settingsParentalControlsWarning == null) {
        break missingId;
      }

      id = R.id.settings_redownload_game_files;
      Button settingsRedownloadGameFiles = ViewBindings.findChildViewById(rootView, id);
      if (settingsRedownloadGameFiles == null) {
        break missingId;
      }

      id = R.id.settings_redownload_game_files_warning;
      TextView settingsRedownloadGameFilesWarning = ViewBindings.findChildViewById(rootView, id);
      if (settingsRedownloadGameFilesWarning == null) {
        break missingId;
      }

      id = R.id.settings_terms_and_conditions;
      TextView settingsTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (settingsTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.txtTextVersion;
      TextView txtTextVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtTextVersion == null) {
        break missingId;
      }

      // Because the lookups run in this order, when several views are missing only the first
      // absent one in the sequence is reported.
      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new FragmentSettingsDialogBinding((FrameLayout) rootView, background, btnClose,
          cardView, settingsDeleteAccount, settingsParentalControls,
          settingsParentalControlsWarning, settingsRedownloadGameFiles,
          settingsRedownloadGameFilesWarning, settingsTermsAndConditions, txtTextVersion, txtTitle);
    }
    // Converts the numeric id into its resource name for the message; an id the resources cannot
    // resolve would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
