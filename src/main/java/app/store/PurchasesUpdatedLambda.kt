package app.store

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Lambda that dispatches a purchase update to all registered listeners of
 * [GooglePlayBillingWrapper].
 */
class PurchasesUpdatedLambda(
    private val wrapper: GooglePlayBillingWrapper,
    private val billingResult: BillingResult,
    private val purchaseList: MutableList<Purchase>?,
) {
    /**
     * Notifies all registered listeners of the purchase update, one after another.
     */
    suspend operator fun invoke() {
        // Listeners run one at a time in iteration order, and each receives the same nullable list
        // instance, so changes one makes are visible to the next.
        wrapper.listeners.forEach {
            it.onPurchaseUpdated(billingResult, purchaseList)
        }
    }
}
