/*
 * Loads subscriptions into the view model's garlaDorState. It sets Loading first, then Data on
 * success or Failure on error, so observers always see the request's progress.
 */
package account

import app.errors.NoConnectivityException
import app.ui2.Resource
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionsResponse
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class RefreshSubscriptionsLambda(
    private val viewModel: AccountScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val purchasesFlow = viewModel.garlaDorState
        try {
            purchasesFlow.value = Resource.Loading<SubscriptionsResponse>(loading = true)
            val subscriptions = viewModel.environmentManager.getEnvironment().getSubscriptions()
            purchasesFlow.value = Resource.Data(subscriptions)
        } catch (e: NoConnectivityException) {
            purchasesFlow.value = Resource.Failure(e)
        } catch (cause: Throwable) {
            Timber.d(cause)
            purchasesFlow.value = Resource.Failure(Exception(cause))
        }
    }
}
