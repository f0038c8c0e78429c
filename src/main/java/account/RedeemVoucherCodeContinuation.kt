/*
 * Redeems a voucher code and publishes the result to the view model's starCoinsState. On success
 * it queues a dialog and refreshes data after a pause. Known failures become Failure states, and
 * cancellation is passed through.
 */
package account

import analytics2.Destination
import app.dialog.DialogState
import app.errors.NoConnectivityException
import app.ui2.Resource
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

internal class RedeemVoucherCodeContinuation(
    private val viewModel: AccountScreenViewModel,
    private val voucherCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tracking sits outside the try, so it is recorded even when redemption fails.
        viewModel.trackEvent(Destination.Action.AccountAction.RedeemVoucher)
        try {
            viewModel.starCoinsState.value = Resource.Loading<Boolean>(loading = true)
            viewModel.userDataRepository.redeemOffer(voucherCode)
            viewModel.starCoinsState.value = Resource.Data(true)
            viewModel.dialogQueue.add(DialogState.RedeemSuccess.instance)
            // Cancelling the scope during this two-second wait throws CancellationException, which
            // is rethrown below, so refreshData is skipped.
            delay(2000L)
            viewModel.refreshData()
        } catch (e: NoConnectivityException) {
            viewModel.starCoinsState.value = Resource.Failure(e)
        } catch (e: RedeemOfferFailedException) {
            viewModel.starCoinsState.value = Resource.Failure(e)
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation working instead of reporting it as a redeem
            // failure.
            if (e is CancellationException) throw e
            Timber.d(e)
            // Other errors are wrapped in an Exception before being stored.
            viewModel.starCoinsState.value = Resource.Failure(Exception(e))
        }
    }
}
