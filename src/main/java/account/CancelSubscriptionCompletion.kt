package account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs when a cancel request ends, however it ended: the held subscription id is dropped and the
 * subscription list is fetched again.
 */
internal class CancelSubscriptionCompletion(
    private val viewModel: AccountScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.activeSubscriptionId.value = null
        viewModel.viewModelScope.launch { viewModel.refreshSubscriptions() }
    }
}
