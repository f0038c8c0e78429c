/*
 * Logs the user out by tracking the action, clearing stored user data and then logging out of
 * authentication.
 */
package account

import analytics2.Destination
import kotlinx.coroutines.CoroutineScope

internal class PerformLogoutContinuation(
    private val viewModel: AccountScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackEvent(Destination.Action.AccountAction.Logout)
        // If clearing throws, logout() is never reached.
        viewModel.userDataRepository.clearUserData()
        viewModel.authenticationRepository.logout()
    }
}
