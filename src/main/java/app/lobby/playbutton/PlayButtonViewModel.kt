/*
 * Turns three inputs, the game-data download state, the login queue state and the server state,
 * into one PlayButtonUiState stream for the lobby play button. Each time any input changes, both
 * parts are derived again. The crisis banner state comes from server messages and download
 * retries. The button state comes from the download phase and, once the game is ready, from the
 * queue phase.
 */
package app.lobby.playbutton

import androidx.lifecycle.ViewModel
import app.crisis.CrisisMessageProvider
import app.download.GameDataManager
import app.download.ServerRepository
import app.theme2.WarningColors
import app.ui.LoginQueueManager
import androidx.compose.ui.graphics.Color
import com.quadavex.ssom.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ui.update.UpdateState as PlayButtonCrisisState
import ui.update.PlayButtonState
import ui.update.progressBounds

/**
 * gameDataManager and loginQueueManager are read only to build the combined flow and are not kept
 * as properties.
 */
class PlayButtonViewModel(
    gameDataManager: GameDataManager,
    val messageResolver: CrisisMessageProvider,
    loginQueueManager: LoginQueueManager,
    val serverDataRepository: ServerRepository,
) : ViewModel() {

    /**
     * Each value is a nullable pair: first holds the status with crisisMessage and messageCode,
     * and second holds the game data status read for updateInProgress.
     */
    val serverDataFlow = serverDataRepository.getServerState()

    /**
     * combine emits nothing until all three source flows have produced at least one value, and
     * after that it emits again on every new value from any of them.
     */
    val playButtonStateFlow: Flow<PlayButtonUiState> = combine(
        gameDataManager.stateFlowSource,
        loginQueueManager.stateFlow,
        serverDataFlow
    ) { downloadState, queueState, serverState ->

        val status = serverState?.first
        // The crisisMessage id is tried first, and messageCode is tried only when that lookup
        // gives no message. A null status or a null id falls back to 0 for the lookup.
        val maybeMaintenance =
            messageResolver.loadCrisisMessage(status?.crisisMessage ?: 0, false)
                ?: messageResolver.loadCrisisMessage(status?.messageCode ?: 0, true)

        // Branch order sets priority: a resolved server message wins over a download retry, which
        // wins over missing server data and the update-in-progress check.
        val playButtonCrisisState: PlayButtonCrisisState = when {
            // A message that still allows entering the game maps to Failed, and one that blocks
            // entry maps to Checking.
            maybeMaintenance != null -> if (maybeMaintenance.canEnterGame) {
                PlayButtonCrisisState.Failed(maybeMaintenance)
            } else {
                PlayButtonCrisisState.Checking(maybeMaintenance)
            }
            // With no server message, a retry shows its attempt count in the banner as well as on
            // the button below.
            downloadState is app.download.UpdateState.Retry ->
                PlayButtonCrisisState.UpdateAvailable(downloadState.attempt)
            // Reached only with no message and no retry: without server data no banner is shown.
            serverState == null -> PlayButtonCrisisState.None.NONE
            else -> {
                val gameDataStatus = serverState.second
                // Only an explicit true counts, so a null status or false gives NONE. NONE is also
                // shown when the resolver has no text for the update message.
                if (gameDataStatus?.updateInProgress == true) {
                    // message shown while the game server is being updated
                    val updateMessage = messageResolver.loadCrisisMessage(
                        messageId = 310,
                        hasCriticalGameProblem = true,
                    )
                    if (updateMessage != null) {
                        PlayButtonCrisisState.Checking(updateMessage)
                    } else {
                        PlayButtonCrisisState.None.NONE
                    }
                } else {
                    PlayButtonCrisisState.None.NONE
                }
            }
        }

        // Until the game is ready, the button depends on the download phase alone, and idle or
        // failed phases hide it. Once ready, a missing queue position shows as -1. Not being in
        // the queue, holding a token, having left the queue or a queue error all enable the
        // button.
        val playButtonState: PlayButtonState = when (downloadState) {
            is app.download.UpdateState.Default,
            is app.download.UpdateState.CheckingForUpdateFailed,
            is app.download.UpdateState.CorruptGameFiles,
            is app.download.UpdateState.LongProgress,
            is app.download.UpdateState.UpdateFailed,
            -> PlayButtonState.Hidden()
            is app.download.UpdateState.CheckingForUpdate,
            is app.download.UpdateState.VerifyProgress,
            -> PlayButtonState.Disabled()
            is app.download.UpdateState.Retry -> PlayButtonState.Retrying(downloadState.attempt)
            is app.download.UpdateState.DownloadingUpdate -> {
                // downloading covers the first 60% of the bar
                val percentage = downloadState.percentage * 0.6f
                // Example: a download percentage of 45 gives 45 × 0.6 = 27.0, so the button shows
                // 27.
                PlayButtonState.Downloading(
                    text = R.string.play_button_state_downloading,
                    backgroundColors = WarningColors.backgroundColor,
                    textColor = WarningColors.textColor,
                    progressBounds = progressBounds(percentage, 0f),
                    progressPercentage = percentage.toInt(),
                    progressColor = Color.Black.copy(alpha = 0.25f)
                )
            }
            is app.download.UpdateState.IntProgress -> {
                // installing covers the next 30% of the bar
                val percentage = downloadState.percentage * 0.3f
                // IntProgress continues from 60: a percentage of 50 gives 15, shown as 75, with
                // the bounds starting at offset 0.6.
                PlayButtonState.Installing(
                    text = R.string.play_button_state_installing,
                    backgroundColors = WarningColors.backgroundColor,
                    textColor = WarningColors.textColor,
                    progressBounds = progressBounds(percentage, 0.6f),
                    progressPercentage = percentage.toInt() + 60,
                    progressColor = Color.Black.copy(alpha = 0.25f)
                )
            }
            is app.download.UpdateState.Installing -> {
                // checking covers the last 10% of the bar
                val percentage = downloadState.percentage * 0.1f
                // The Installing download state fills the last band: 50 gives 5, shown as 95, with
                // the bounds starting at offset 0.9.
                PlayButtonState.Checking(
                    text = R.string.play_button_state_checking,
                    backgroundColors = WarningColors.backgroundColor,
                    textColor = WarningColors.textColor,
                    progressBounds = progressBounds(percentage, 0.9f),
                    progressPercentage = percentage.toInt() + 90,
                    progressColor = Color.Black.copy(alpha = 0.25f)
                )
            }
            is app.download.UpdateState.GameUpdatedAndReadyToPlay -> when (queueState) {
                is LoginQueueManager.QueueState.NotInQueue -> PlayButtonState.Enabled()
                is LoginQueueManager.QueueState.JoiningQueue -> PlayButtonState.Disabled()
                is LoginQueueManager.QueueState.QueuePosition -> PlayButtonState.Queued(
                    position = queueState.position ?: -1,
                )
                is LoginQueueManager.QueueState.QueueTokenReceived -> PlayButtonState.Enabled()
                is LoginQueueManager.QueueState.UserLeavingQueue -> PlayButtonState.Disabled()
                is LoginQueueManager.QueueState.UserLeftQueue -> PlayButtonState.Enabled()
                is LoginQueueManager.QueueState.QueueError -> PlayButtonState.Enabled()
            }
            // No download state yet keeps the button disabled, the same as the PlayButtonUiState
            // default.
            null -> PlayButtonState.Disabled()
        }

        // Both parts are rebuilt from scratch on each emission, so no state carries over between
        // values.
        PlayButtonUiState(
            playButtonState = playButtonState,
            playButtonCrisisState = playButtonCrisisState
        )
    }
}
