package app.playbutton

import app.download.UpdateState
import com.quadavex.ssom.R

/**
 * Get the string resource ID for the play button label based on update state.
 */
fun getPlayButtonLabelRes(state: UpdateState): Int = when (state) {
    is UpdateState.Default -> R.string.play_button_state_play
    is UpdateState.CheckingForUpdate -> R.string.play_button_state_checking
    is UpdateState.CheckingForUpdateFailed -> R.string.play_button_state_play
    is UpdateState.Retry -> R.string.play_button_state_play
    is UpdateState.DownloadingUpdate -> R.string.play_button_state_downloading
    is UpdateState.Installing -> R.string.play_button_state_installing
    is UpdateState.UpdateFailed -> R.string.play_button_state_play
    is UpdateState.GameUpdatedAndReadyToPlay -> R.string.preload_game_ready
    is UpdateState.CorruptGameFiles -> R.string.play_button_state_play
    is UpdateState.IntProgress -> R.string.play_button_state_checking
    is UpdateState.VerifyProgress -> R.string.play_button_state_checking
    is UpdateState.LongProgress -> R.string.play_button_state_play
}
