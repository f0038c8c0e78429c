/*
 * Holds the two states the lobby play button renders, defaulting to a disabled button with no
 * crisis banner.
 */
package app.lobby.playbutton

import ui.update.UpdateState as PlayButtonCrisisState
import ui.update.PlayButtonState

data class PlayButtonUiState(
    val playButtonState: PlayButtonState = PlayButtonState.Disabled(),
    val playButtonCrisisState: PlayButtonCrisisState = PlayButtonCrisisState.None.NONE
)
