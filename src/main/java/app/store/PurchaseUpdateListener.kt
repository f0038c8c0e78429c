/*
 * Receives a billing result with a purchase list that may be null, and offers a release hook.
 */
package app.store

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface PurchaseUpdateListener {

    suspend fun onPurchaseUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
    fun release()
}
