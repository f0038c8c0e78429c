/*
 * Fetches the existing purchases, logs the list, and hands each one in PURCHASED state to
 * handleUnconsumedPurchase; purchases in any other state are skipped.
 */
package app.store

import app.util.LogCategory
import app.util.logDebug
import com.android.billingclient.api.Purchase

internal suspend fun GooglePlayQuadaVexStore.processPurchases() {
    val purchases = queryPurchases()
    logDebug(LogCategory.STORE, "Existing purchases: $purchases")
    purchases.forEach { purchase ->
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            handleUnconsumedPurchase(purchase)
        }
    }
}
