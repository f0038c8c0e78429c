package app.store

import app.util.LogCategory
import app.util.logDebug
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.first

/**
 * Lambda that suspends until the billing client is ready.
 *
 * Waits on [GooglePlayBillingWrapper.setupEvents] for the first event that equals
 * [BillingClient.BillingResponseCode.OK].
 */
class RequireBillingSetupLambda(
    private val wrapper: GooglePlayBillingWrapper,
) {
    /**
     * Suspends the calling coroutine until the billing client is ready.
     *
     * @return Always true once setup finishes.
     */
    suspend operator fun invoke(): Boolean {
        // Events other than OK are skipped, so this suspends until an OK event arrives and never
        // returns early.
        logDebug(LogCategory.STORE, "Waiting for billing client status")

        // Wait for the first setup event whose response code is OK.
        wrapper
            .setupEvents
            .first { event -> event == BillingClient.BillingResponseCode.OK }

        logDebug(LogCategory.STORE, "Billing client OK.")
        // The result is constant; readiness is signalled by this call returning, not by the value.
        return true
    }
}
