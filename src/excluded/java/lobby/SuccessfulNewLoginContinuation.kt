/*
 * Handles a new user's successful login. It clears the fresh-login flag, then navigates home if
 * the lobby is unavailable, or else tracks the login and may warn a limited player.
 */
package lobby

import app.analytics.LoginAnalytics
import app.dialog.DialogState
import app.navigation.Route
import com.quadavex.ssom.common.data.PlayerType
import timber.log.Timber

class SuccessfulNewLoginContinuation(private val viewModel: LobbyViewModel) {
    operator fun invoke() {
        Timber.d("[Login] Handling logged in user flow. New User")
        viewModel.sessionRepository.setFreshLogin(false)
        when (viewModel.lobbyAvailability.isAvailable()) {
            false -> viewModel.navigateTo(Route.HomeRoot)
            true -> viewModel.analytics.trackLogin(LoginAnalytics.Event.Success).also {
                viewModel.authenticationRepository.getAuthenticatedUser()?.let { user ->
                    val subscriptionLevel = user.subscriptionLevel
                    val limitedAccountDeletionDate = user.limitedAccountDeletionDate
                    // The dialog needs both a deletion date and the LimitedPlayer level, so a
                    // missing user or either null field shows nothing.
                    if (subscriptionLevel != null && limitedAccountDeletionDate != null &&
                        subscriptionLevel == PlayerType.LimitedPlayer
                    ) {
                        viewModel.dialogQueue.push(
                            DialogState.LimitedAccountDialog(limitedAccountDeletionDate),
                        )
                    }
                }
            }
        }
    }
}
