package zenbetor.ui.store

import app.dialog.DialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Waits 10 seconds while a purchase is pending, then refreshes the stable care data.
 */
class PurchaseTimeoutRefresh(
    private val viewModel: StoreScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the coroutine during these 10 seconds skips both updates below.
        delay(10_000L)
        Timber.d("StoreScreenViewModel: Purchase pending for too long, refreshing stable care data.")
        viewModel.dialogQueue.showDialog(DialogState.PurchasePending.instance)
        // Loading is cleared only after the pending dialog state is set.
        viewModel.setLoading(false)
    }
}
