/*
 * Pairs a backend purchasable offer with a store product and derives display and lookup values
 * from the pair. Each method branches on the product's concrete type. Subscription products are
 * searched with the offer's productGroupId, productId and subProductId. One-time products use the
 * offer's own price data or productId. renewalText walks the found offer's pricing phases through
 * BillingPeriodFormatter to build a renewal sentence. Equality and hashing use both fields.
 */
package app.consent.flag

import android.content.Context
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.data.offers.PurchasableOffer
import com.android.billingclient.api.ProductDetails
import store.StoreProduct

class OfferWithProduct(
    val purchasableOffer: PurchasableOffer,
    val product: StoreProduct
) : OfferWrapper(purchasableOffer) {

    /**
     * Only one-time products return a value, and it comes from the backend offer's
     * originalPriceInfo rather than from the store product.
     */
    fun originalPriceFormatted(): String? {
        if (product is PlayOneTimePurchaseProduct) {
            return purchasableOffer.originalPriceInfo?.priceFormatted
        }
        return null
    }

    /**
     * Passes the three offer ids to product.getCurrencyCode. For PlayOneTimePurchaseProduct that
     * returns the one-time formatted price and ignores the ids. For PlaySubscriptionProduct it
     * returns the upper-cased formatted price of the matched offer's first pricing phase.
     */
    fun productKey(): String? {
        val productGroupId = purchasableOffer.productGroupId
        val productKey = purchasableOffer.productId
        val subProductId = purchasableOffer.subProductId
        return product.getCurrencyCode(productGroupId, productKey, subProductId)
    }

    /**
     * Returns null for non-subscription products. Otherwise each handled pricing phase adds one
     * sentence followed by a space, and the cancel text always ends the result. An offer that is
     * not found therefore still yields just the cancel text.
     */
    fun renewalText(context: Context): String? {
        if (product is PlaySubscriptionProduct) {
            val productGroupId = purchasableOffer.productGroupId
            val productKey = purchasableOffer.productId
            val subProductId = purchasableOffer.subProductId
            var pricingPhases: ProductDetails.PricingPhases? = null
            // productGroupId must be non-null here, because !! throws otherwise.
            product.findOffer(productGroupId!!, productKey, subProductId)?.let { offer ->
                pricingPhases = offer.pricingInfo.pricingPhases
            }
            val text = StringBuilder("")
            pricingPhases?.pricingPhaseList?.forEach { pricingPhase ->
                val recurType = pricingPhase.recurrenceMode
                val billingPeriod = pricingPhase.billingPeriod
                val price = pricingPhase.formattedPrice
                // Phases with any other recurrence mode, such as 3, match no branch and add no
                // text.
                when(recurType) {
                    // infinite recurring
                    1 -> {
                        // An infinite phase in a multi-phase list uses the _last resource, and a
                        // lone infinite phase uses the plain one. Both pass 1 as the cycle count.
                        if (pricingPhases!!.pricingPhaseList.size > 1) {
                            text.append( context.getString(
                                R.string.store_renewal_billing_period_infinite_last,
                                price,
                                BillingPeriodFormatter.formatBillingPeriod(
                                    context,
                                    billingPeriod,
                                    recurType,
                                    1
                                )
                            ) ).append( " " )
                        }
                        else {
                            text.append( context.getString(
                                R.string.store_renewal_billing_period_infinite,
                                price,
                                BillingPeriodFormatter.formatBillingPeriod(
                                    context,
                                    billingPeriod,
                                    recurType,
                                    1
                                )
                            ) ).append( " " )
                        }
                    }
                    // finite recurring
                    2 -> {
                        // A finite phase passes its own billingCycleCount, so a P1M phase of 3
                        // cycles is labelled as 3 months at that phase's price.
                        text.append( context.getString(R.string.store_renewal_billing_period_finite,
                            price,
                            BillingPeriodFormatter.formatBillingPeriod(
                                context,
                                billingPeriod,
                                recurType,
                                pricingPhase.billingCycleCount)
                        )).append( " " )
                    }
                }
            }
            text.append( context.getString(R.string.store_renewal_text_cancel) )
            return text.toString()
        }
        return null
    }

    /**
     * Subscription paths join the group, product and sub-product ids with slashes, as in
     * "group/plan/offer". joinToString writes a null id as the text "null". One-time products use
     * productId alone.
     */
    fun productPath(): String? {
        return if (product is PlaySubscriptionProduct) {
            listOf(
                purchasableOffer.productGroupId,
                purchasableOffer.productId,
                purchasableOffer.subProductId
            ).joinToString("/")
        } else {
            purchasableOffer.productId
        }
    }

    /**
     * Uses the same lookup as renewalText. It returns null for other product types or when no plan
     * or offer matches, and it throws if productGroupId is null for a subscription.
     */
    fun findSubscriptionOffer(): PlaySubscriptionOffer? {
        if (product is PlaySubscriptionProduct) {
            val productGroupId = purchasableOffer.productGroupId
            val productId = purchasableOffer.productId
            val subProductId = purchasableOffer.subProductId
            val offer = product.findOffer(productGroupId!!, productId, subProductId)
            if (offer != null) {
                return offer
            }
        }
        return null
    }

    /**
     * Compares both fields with their own equals. hashCode combines the same two fields, so equal
     * objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferWithProduct) return false
        if (this.purchasableOffer != other.purchasableOffer) return false
        if (this.product != other.product) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the hashes as the offer's hash times 31 plus the product's hash.
        var result = purchasableOffer.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfferWithProduct(" +
                "purchasableOffer=$purchasableOffer, " +
                "product=$product" +
                ")"
    }
}
