/*
 * Picks an error dialog from the update state carried by a retry screen state and sends the screen
 * event to the tracker. Every dialog shown calls onRetry(true) when acted on.
 */
package app.lobby.wifi

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.download.UpdateState
import app.lobby.ui.ScreenState
import app.dialogs.FreeSpaceAlert
import app.dialogs.NoInternetDialog
import analytics2.ScreenEvent
import analytics2.trackScreenViewOnFirstShown

@Composable
fun WifiStateIndicator(
    retry: ScreenState.Retry?,
    modifier: Modifier = Modifier,
    onRetry: (Boolean) -> Unit
) {
    trackScreenViewOnFirstShown(ScreenEvent.WelcomeScreen.WelcomeEnchantedOnboardingError)

    Box(Modifier.fillMaxSize()) {
        // A null retry, or a state without its flag set, shows nothing inside the box. For
        // example, an UpdateFailed state with retryable false shows no dialog.
        when (val state = retry?.errorState) {
            is UpdateState.UpdateFailed -> {
                if (state.retryable) {
                    NoInternetDialog { onRetry(true) }
                }
            }

            is UpdateState.CheckingForUpdateFailed -> {
                if (state.connectivityIssue) {
                    NoInternetDialog { onRetry(true) }
                }
            }

            is UpdateState.LongProgress -> {
                // This passes the downloaded and total amounts from the long-progress state into
                // the free-space alert.
                FreeSpaceAlert(state.downloaded, state.total) {
                    onRetry(true)
                }
            }

            else -> {}
        }
    }
}
