/*
 * Turns a game-launch request in the lobby UI state into a LaunchGame action. When the flag half
 * of requestGameLaunch is set and its data half is present, a coroutine in the caller's scope asks
 * the view model for a start intent and passes it to onAction.
 */
package com.quadavex.ssom.lobby

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import lobby.LobbyUiState
import lobby.LobbyViewModel

@Composable
fun LaunchGameEffect(
    scope: CoroutineScope,
    uiState: State<LobbyUiState>,
    viewModel: LobbyViewModel,
    context: Context,
    onAction: (LobbyAction) -> Unit,
) {
    // Launch the game if given the signal
    LaunchedEffect(
        key1 = scope,
        key2 = uiState.value.requestGameLaunch.first,
    ) {
        // The effect is keyed only on the scope and the flag, so new launch data arriving while
        // the flag stays true does not rerun this block.
        if (uiState.value.requestGameLaunch.first && uiState.value.requestGameLaunch.second != null) {
            Timber.d("[Intent] Launching game with intent: ${uiState.value.requestGameLaunch.second}")
            scope.launch {
                val intent = viewModel.getGameStartIntent(context, uiState.value.requestGameLaunch.second!!)
                // If the view model returns a null intent, no action is dispatched.
                intent?.let {
                    onAction(LobbyAction.LaunchGame(intent))
                }
            }
        }
    }
}
