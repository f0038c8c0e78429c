/*
 * Builds the sorted list of offers the user can get. It loads the store's own offers and redeem
 * codes, waits for the billing connection, then matches those offers against the one-time and
 * subscription products the store returns. Redeem-code offers are added first, then offers matched
 * to a subscription, then offers matched to a one-time product. The list is then sorted and
 * published to productsState. NoOffersException is thrown when nothing can be offered.
 */
package app.store

import app.consent.flag.OfferWithProduct
import app.consent.flag.OfferWithRedemption
import app.consent.flag.OfferWrapper
import app.offers.NoOffersException
import sorting.SortingComparator
import app.util.LogCategory
import app.util.indent
import app.util.logDebug

internal class GetProductsAvailableContinuation(private val store: GooglePlayQuadaVexStore) {
  suspend operator fun invoke(): List<OfferWrapper> {
    val offers = store.loadOffers()
    val redeemOffers = store.fetchRedeemCodes()
    val connected = store.billingConnection.awaitConnectionReady()
    // Without a billing connection, redeem codes alone can still give a result; it fails early
    // only when both are missing.
    if (!connected && redeemOffers.isEmpty()) {
      throw NoOffersException
    }

    // One-time products are requested by every offer's product id. Subscriptions are requested
    // only by the distinct group ids, so offers without a group id take no part in that lookup.
    val oneTimes = store.acknowledgePurchases(offers.map { it.productId })
    val groupIds = offers.mapNotNull { it.productGroupId }.distinct()
    val subs = store.processPurchases(groupIds)

    // Marks whether a Google Play product has a matching Appie offer
    fun checkmark(id: String): String = if (offers.any { it.productId == id }) "✓" else "\ud800\udd02"

    logDebug(LogCategory.STORE, "We found the following Appie products:")
    offers.forEach {
      logDebug(
        LogCategory.STORE,
        indent(1, "GID: `${it.productGroupId}` PID: `${it.productId}` SPID: `${it.subProductId}` Title: `${it.title}`")
      )
    }

    logDebug(LogCategory.STORE, "We found the following Google Play one time purchase products:")
    oneTimes.forEach { logDebug(LogCategory.STORE, indent(1, "${it.productId} (${checkmark(it.productId)})")) }
    logDebug(LogCategory.STORE, "We found the following Google Play subscription products:")
    subs.forEach { s ->
      logDebug(LogCategory.STORE, indent(1, "${s.productId} (PID)"))
      s.basePlans.forEach { bp ->
        logDebug(LogCategory.STORE, indent(2, "${bp.basePlanId} (BPID)"))
        bp.offers.forEach { o -> logDebug(LogCategory.STORE, indent(3, "${o.offerId} (OID)")) }
      }
    }

    // Even when connected, an empty store result with no redeem codes leaves nothing to show.
    if (oneTimes.isEmpty() && subs.isEmpty() && redeemOffers.isEmpty()) {
      throw NoOffersException
    }

    val build = mutableListOf<OfferWrapper>()
    build.addAll(redeemOffers.map { OfferWithRedemption(it) })
    val activeSubs =
      offers.filter { o ->
        o.productGroupId != null &&
          subs.any { it.findOffer(o.productGroupId, o.productId, o.subProductId) != null }
      }
    activeSubs.forEach { logDebug(LogCategory.STORE, "Active Subscription Product: ${it.productGroupId} / ${it.productId} / ${it.subProductId}") }
    // The first subscription whose findOffer matches supplies the product. The !! holds because
    // activeSubs kept only offers with a group id.
    activeSubs.forEach { o -> subs.firstOrNull { s -> s.findOffer(o.productGroupId!!, o.productId, o.subProductId) != null }?.let { build.add(OfferWithProduct(o, it)) } }

    val active = offers.filter { o -> oneTimes.any { it.productId == o.productId } }
    active.forEach { logDebug(LogCategory.STORE, "Active One Time Purchase Product: ${it.productId}") }
    // first cannot throw here, since active kept only offers with a matching one-time product id.
    active.forEach { o -> build.add(OfferWithProduct(o, oneTimes.first { it.productId == o.productId })) }

    val result = build.sortedWith(SortingComparator(2))
    // The sorted list is published to productsState as well as returned.
    store.productsState.value = result
    return result
  }
}
