/*
 * Merges nine source flows into LobbyUiState values, reading each latest value by its position in
 * the array, so callers must keep that order. On each combined emission it also acts on the view
 * model: it launches checkMinor, shows download dialogs, handles pendingValue and updates the
 * preference map. It then emits the new state.
 */
package lobby

import androidx.lifecycle.viewModelScope
import app.navigation.Route
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.PlayerType
import com.quadavex.ssom.networking.data.GameServerResponse
import app.ui.LoginQueueManager
import app.dialog.DialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch
import app.download.DownloadState
import app.ui2.Resource

/**
 * Aggregates multiple flows into a single flow that emits [LobbyUiState].
 */
internal class LobbyStateFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: LobbyViewModel
) : Flow<LobbyUiState> {

    override suspend fun collect(collector: FlowCollector<LobbyUiState>) {
        // combineTransform runs this block only once every source has emitted. It then runs again
        // whenever any source emits, with the latest values in array order.
        combineTransform<Any?, LobbyUiState>(*flows) { typeArray ->
            val lobbyState = typeArray[0] as LobbyUiState
            // A flow at the wrong index fails these casts at runtime. Index 8 is non-nullable, so
            // a null there fails too.
            val currentScreen = typeArray[1] as Route
            val playerInfo = typeArray[2] as AuthenticationData?
            val garlaDorDays = typeArray[3] as Resource<Int>
            val starCoins = typeArray[4] as Resource<Int>
            val downloadProgress = typeArray[5] as DownloadState?
            val queueState = typeArray[6] as LoginQueueManager.QueueState?
            val gameUpdateInProgress = typeArray[7] as Pair<String, GameServerResponse>?
            val showingOnboarding = typeArray[8] as Boolean

            // Each emission while the queue state stays QueueTokenReceived launches another
            // checkMinor in the view model's scope, without waiting for it.
            val queueTokenState = if (queueState is LoginQueueManager.QueueState.QueueTokenReceived) {
                viewModel.viewModelScope.launch { viewModel.checkMinor() }
                Pair(true, queueState.queueToken)
            } else {
                Pair(false, null)
            }

            // When pendingValue is 4, this marks the game files corrupt, reports -1 and clears the
            // value, so it runs once for each time the value is set.
            if (viewModel.pendingValue == 4) {
                viewModel.gameDataManager.setDownloadState(DownloadState.CorruptGameFiles)
                viewModel.resultListener.onResult(-1)
                viewModel.pendingValue = null
            }
            // showDialog is called again on every emission while the download state stays one of
            // these four.
            when (downloadProgress) {
                is DownloadState.LongProgress ->
                    viewModel.dialogQueue.showDialog(
                        DialogState.NotEnoughDiskSpace(downloadProgress.downloaded, downloadProgress.total)
                    )
                is DownloadState.UpdateFailed ->
                    viewModel.dialogQueue.showDialog(DialogState.UpdateFailed)
                is DownloadState.CheckingForUpdateFailed ->
                    viewModel.dialogQueue.showDialog(DialogState.UpdateCheckFailed)
                is DownloadState.CorruptGameFiles ->
                    viewModel.dialogQueue.showDialog(DialogState.CorruptFiles)
                else -> Unit
            }

            // For a LimitedPlayer, this writes back a copy of the preference map with the account
            // route set to the info icon, rather than changing the current map in place.
            if (playerInfo?.subscriptionLevel == PlayerType.LimitedPlayer) {
                val updated = viewModel.preferenceDataStore.value.toMutableMap()
                updated[Route.AccountRoute] = R.drawable.ic_info_icon
                viewModel.preferenceDataStore.value = updated
            }

            // Without player info the state is logged out, FreePlayer, with an empty name. The
            // navigation-enabled flag carries over from the previous lobby state, while the bar's
            // visibility follows the current route.
            emit(
                LobbyUiState(
                    loggedIn = playerInfo != null,
                    playerType = playerInfo?.subscriptionLevel ?: PlayerType.FreePlayer,
                    starCoinsAmount = starCoins,
                    garlaDorDays = garlaDorDays,
                    playerName = playerInfo?.character?.fullName ?: "",
                    currentScreenShowing = currentScreen,
                    screenNavigationState = ScreenNavigationState(
                        currentScreen.showsNavigationBar,
                        lobbyState.screenNavigationState.isNavigationEnabled
                    ),
                    showOnboardingOverlay = showingOnboarding,
                    updateInProgress = gameUpdateInProgress?.second?.updateInProgress ?: false,
                    queueTokenState = queueTokenState
                )
            )
        }.collect(collector)
    }
}
