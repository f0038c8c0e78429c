/*
 * Handles a completed Google Play purchase by looking up its first product id in the store's
 * product cache. A direct cache hit is registered through registerPurchase, removed from the
 * cache, logged to Singular and emitted as PurchaseCompleted with the response's payment id and
 * horse flag. A miss falls back to a prefix lookup: a found entry is logged and emitted without
 * registration, then removed from the cache. Connectivity failures and other exceptions are logged
 * and swallowed, so the caller gets no error.
 */
package app.store

import app.errors.NoConnectivityException
import app.events.AppEvent
import app.singular.SingularEvents
import app.util.LogCategory
import app.util.logDebug
import app.util.logError
import com.android.billingclient.api.Purchase
import com.quadavex.ssom.networking.apigateway.receipt.RegisterPurchaseRequest

internal class HandlePurchasedTransactionContinuation(
  private val purchase: Purchase,
  private val store: GooglePlayQuadaVexStore,
) {
  suspend operator fun invoke() {
    try {
      // Only the first product of the purchase is handled. first throws on an empty list, and the
      // generic catch below logs that.
      val productId = purchase.products.first()
      logDebug(LogCategory.STORE, "Handling purchase for product: $productId")
      val cached = store.productCache.getCachedProduct(productId)

      if (cached == null) {
        logDebug(LogCategory.STORE, "No cache for product, likely a subscription: $purchase")
        // Removal on this path uses productDetails.joinIds() as the cache key, not the raw product
        // id.
        val subCached = store.productCache.findCachedProductByIdPrefix(productId)
        if (subCached != null) {
          val purchasableOffer = subCached.appiePurchasableOffer
          val productDetails = subCached.productDetails
          val price = productDetails.priceDouble
          logDebug(LogCategory.STORE, "Found subscription product: $subCached")
          // Tracking and the event are skipped when the price is not positive, but the cache entry
          // is still removed.
          if (price > 0.0) {
            SingularEvents.logPurchase(productDetails.joinIds(), productDetails.priceCurrencyCode, price)
            store.eventProcessor.emit(
              AppEvent.PurchaseCompleted(
                productName = purchasableOffer.title ?: "",
                amount = price,
                currency = productDetails.priceCurrencyCode,
                offerType = purchasableOffer.offerType,
                renewalText = subCached.renewalText,
                hasHorses = purchasableOffer.includesHorse,
                isDoubleStarCoins = purchasableOffer.isDoubleStarCoin,
                productId = productDetails.joinIds(),
              )
            )
          }
          store.productCache.removeProduct(productDetails.joinIds())
        }
        // Nothing is sent to registerPurchase on this path, whether or not the prefix lookup found
        // an entry.
        return
      }

      val productDetails = cached.productDetails
      // Products that are not inapp are registered with price 0.0 and an empty currency, and the
      // same values go to Singular and the event.
      val price = if (productDetails.productType == "inapp") productDetails.priceDouble else 0.0
      val currency = if (productDetails.productType == "inapp") productDetails.priceCurrencyCode else ""

      logDebug(LogCategory.STORE, "Registering product with Appie.")
      val environment = store.environmentProvider.getEnvironment()
      val response =
        environment.registerPurchase(
          RegisterPurchaseRequest(
            currency = currency,
            packageName = store.profileSource.getStoreUrl(),
            platform = "ANDROID_LAUNCHER",
            price = price,
            productId = productId,
            purchaseKind = "inapp",
            purchaseToken = purchase.purchaseToken,
          )
        )
      logDebug(LogCategory.STORE, "Successfully registered product with Appie.")

      val purchasableOffer = cached.appiePurchasableOffer
      // The entry is removed only after registerPurchase returns, so a failed call leaves it in
      // the cache.
      store.productCache.removeProduct(productId)
      SingularEvents.logPurchase(productId, currency, price)
      store.eventProcessor.emit(
        AppEvent.PurchaseCompleted(
          productName = purchasableOffer.title ?: "",
          amount = price,
          currency = currency,
          offerType = purchasableOffer.offerType,
          hasHorses = response.offerSummary.horseAdded,
          isDoubleStarCoins = purchasableOffer.isDoubleStarCoin,
          paymentId = response.paymentId.toInt(),
          productId = productDetails.joinIds(),
        )
      )
    } catch (e: NoConnectivityException) {
      // Lost connectivity is logged at debug level, not as an error. Either way, the purchase is
      // not retried here.
      logDebug(LogCategory.STORE, "Cannot register purchase: no connectivity")
    } catch (e: Exception) {
      logError(LogCategory.STORE, e, "Error registering purchase")
    }
  }
}
