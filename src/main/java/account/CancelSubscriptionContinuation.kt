/*
 * Runs as a suspend block to cancel the subscription whose id the view model currently holds.
 * Connectivity and other failures are turned into queued dialogs. The completion step runs in
 * every case.
 */
package account

import app.dialog.DialogState
import app.errors.NoConnectivityException
import kotlinx.coroutines.CoroutineScope

internal class CancelSubscriptionContinuation(
    private val viewModel: AccountScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // refreshing is cleared before the network call starts, not after it ends.
        viewModel.refreshing.value = false
        val onFinally = CancelSubscriptionCompletion(viewModel)
        try {
            // The id is read once, so a later change to activeSubscriptionId does not affect this
            // call; a null id skips the cancel but still reaches the finally block.
            val subscriptionId = viewModel.activeSubscriptionId.value
            if (subscriptionId != null) {
                viewModel.environmentManager
                    .currentEnvironment
                    .cancelSubscription(subscriptionId)
            }
        } catch (e: NoConnectivityException) {
            viewModel.dialogQueue.add(DialogState.NoConnectivity)
        } catch (e: Throwable) {
            viewModel.dialogQueue.add(DialogState.GenericError)
        } finally {
            // This runs after success, after either caught failure, and even when no id was
            // present.
            onFinally.invoke()
        }
    }
}
