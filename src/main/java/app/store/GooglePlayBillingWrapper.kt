package app.store

import app.util.LogCategory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import app.util.logDebug
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class GooglePlayBillingWrapper(
    val scope: CoroutineScope,
    val billingStateListener: BillingClientStateListener,
    val billingClient: BillingClient,
) {

    val listeners = ArrayList<PurchaseUpdateListener>()

    /**
     * Billing setup results. 0 means setup finished; any other value
     * except 3 starts a new connection attempt.
     */
    val setupEvents: MutableSharedFlow<Int> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * -1 is neither 0 nor 3, so when it is handled it starts a connection attempt. The collector
     * runs for as long as the scope does.
     */
    init {
        // Results are handled one at a time, and a delay of up to 5 seconds can hold the
        // collector. The extra buffer of 2 with DROP_OLDEST means tryEmit never fails and keeps
        // only the two newest pending results. The collector subscribes at once, before the -1 is
        // emitted: with no subscriber, an emission without replay is lost.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            setupEvents.collect(SetupResultCollector(this@GooglePlayBillingWrapper))
        }
        setupEvents.tryEmit(-1)
    }

    suspend fun getStoreCountryCode(): String {
        // Only the first country callback is used. first() then cancels the flow, which ends
        // awaitClose.
        val country = callbackFlow {
            billingClient.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { _, config ->
                trySend(config?.countryCode)
            }
            awaitClose()
        }.first()
        // A null country becomes an empty string.
        return country ?: ""
    }

    /**
     * True at once when the client is connected. Otherwise, with replay 0, only a 0 emitted after
     * this call starts waiting counts, and the result is false after 5 seconds.
     */
    suspend fun awaitConnectionReady(): Boolean =
        billingClient.isReady || withTimeoutOrNull(SetupConfiguration.maxTimeout) {
            setupEvents.first { it == 0 }
            true
        } ?: false

    suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        // The result is not checked, so the query is sent after at most 5 seconds of waiting
        // either way.
        awaitConnectionReady()
        // Suspends until the client answers.
        return billingClient.queryProductDetails(params)
    }

    /**
     * Hands a purchase update from the application's listener to every registered store.
     */
    suspend fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        for (listener in listeners) {
            listener.onPurchaseUpdated(billingResult, purchases)
        }
    }

    private class SetupResultCollector(
        val wrapper: GooglePlayBillingWrapper,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            handleSetupResult(value)
        }

        private suspend fun handleSetupResult(responseCode: Int) {
            // 0: setup succeeded
            if (responseCode == 0) {
                logDebug(
                    category = LogCategory.STORE,
                    message = "Store setup finished: $responseCode",
                )
                // A successful setup calls release on every registered listener.
                for (listener in wrapper.listeners) {
                    listener.release()
                }
            } else {
                logDebug(
                    category = LogCategory.STORE,
                    message = "Store setup failed: $responseCode, starting connection...",
                )
                // 3: billing unavailable, no new connection attempt
                if (responseCode == 3) {
                    return
                }
                try {
                    wrapper.billingClient.startConnection(wrapper.billingStateListener)
                    // The delay holds back handling of the next setup result while the new
                    // connection reports back.
                    delay(SetupConfiguration.SETUP_DELAY_AFTER_START)
                } catch (e: IllegalStateException) {
                    Timber.e(e, "[Billing] Store setup failed: $responseCode, connection already started.")
                    Sentry.captureException(e)
                    delay(SetupConfiguration.SETUP_DELAY_AFTER_FAILURE)
                }
            }
        }
    }

    private object SetupConfiguration {
        val maxTimeout: Duration = 5.seconds
        val SETUP_DELAY_AFTER_START: Duration = 3.seconds
        val SETUP_DELAY_AFTER_FAILURE: Duration = 5.seconds
    }
}
