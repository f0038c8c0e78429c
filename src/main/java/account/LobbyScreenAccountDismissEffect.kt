/*
 * Does the account-screen entry work while the flag is false: it logs AccountRoot, refreshes data,
 * then sets the flag so later calls skip this work.
 */
package account

import analytics2.ScreenEvent
import androidx.compose.runtime.MutableState

internal suspend fun LobbyScreenAccountDismissEffect(
    viewModel: AccountScreenViewModel, additionalPartiesOpen: MutableState<Boolean>,
) {
    viewModel.let {
        if (!additionalPartiesOpen.value) {
            it.analytics.logEvent(ScreenEvent.AccountScreen.AccountRoot)
            it.refreshData()
            additionalPartiesOpen.value = true
        }
    }
}
