package com.quadavex.ssom.lobby.ui

import androidx.annotation.StringRes
import com.quadavex.ssom.resources.R

/**
 * Every state shown here is visible; states differ only in label and whether the button can be
 * pressed. Subclasses are plain classes, so two instances of one state never compare equal.
 */
sealed class PlayButtonState(@StringRes val text: Int, val enabled: Boolean, val visible: Boolean) {
    /**
     * Overridden because these are not data classes, so log lines show the state's name and
     * fields.
     */
    override fun toString(): String {
        return "${this::class.java.canonicalName}(text=$text, enabled=$enabled, visible=$visible)"
    }

    /**
     * The user is not logged in.
     */
    class NotLoggedIn : PlayButtonState(R.string.play, enabled = true, visible = true)

    /**
     * The game is downloading
     */
    class Downloading : PlayButtonState(R.string.play_button_downloading_state, enabled = false, visible = true)

    /**
     * The game can now be launched.
     */
    class ReadyToPlay : PlayButtonState(R.string.play, enabled = true, visible = true)

    /**
     * A newer version is available
     */
    class UpdateAvailable : PlayButtonState(R.string.play, enabled = true, visible = true)

    /**
     * Checking for update
     */
    class CheckingForUpdate : PlayButtonState(R.string.play_button_checking_state, enabled = false, visible = true)

    /**
     * Check for update failed
     */
    class CheckingForUpdateFailed : PlayButtonState(R.string.play_button_checking_failed_state, enabled = true, visible = true)

    /**
     * Enabled, so the button stays pressable when game files are corrupt.
     */
    class CorruptGameFiles : PlayButtonState(R.string.corrupt_game_files, enabled = true, visible = true)

    /**
     * Disabled while installing, like Downloading and Verifying.
     */
    class Installing : PlayButtonState(R.string.progress_dialog_installing, enabled = false, visible = true)

    class Verifying : PlayButtonState(R.string.play_button_verifying_state, enabled = false, visible = true)

    /**
     * Enabled, unlike Verifying, so the button can be pressed again after verification fails.
     */
    class VerifyFailed : PlayButtonState(R.string.play_button_verify_failed_state, enabled = true, visible = true)

    /**
     * Device has not enough disk space left for installing the game
     */
    class NotEnoughDiskSpace : PlayButtonState(R.string.play_button_update_available_state, enabled = true, visible = true)

    /**
     * Game is launching.
     */
    class ReadyToPlayLaunching : PlayButtonState(R.string.play, enabled = false, visible = true)

    /**
     * A crisis is going on
     */
    class OnGoingCrisis() : PlayButtonState(R.string.play, enabled = false, visible = true)
}
