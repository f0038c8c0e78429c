/*
 * Adapts a Play Billing one-time product's details to StoreProduct. Every price value is read from
 * the details' one-time purchase offer, and all three ids are ignored.
 */
package app.consent.flag

import com.android.billingclient.api.ProductDetails
import store.StoreProduct

class PlayOneTimePurchaseProduct(
    productId: String,
    val displayPrice: String,
    val billingProductDetails: ProductDetails
) : StoreProduct(
    Platform.PLAYSTORE,
    productId
) {

    /**
     * The three ids are ignored because a one-time product has a single price. It is read from
     * billingProductDetails.oneTimePurchaseOfferDetails and is null when that is null.
     */
    override fun getCurrencyCode(
        productGroupId: String?,
        productId: String,
        subProductId: String?
    ): String? {
        return billingProductDetails.oneTimePurchaseOfferDetails?.formattedPrice
    }

    /**
     * Returns the offer details' currency code, or null when there are no one-time details.
     */
    override fun getFormattedPrice(
        productGroupId: String?,
        productId: String,
        subProductId: String?
    ): String? {
        return billingProductDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode
    }

    override fun getPriceAmount(productGroupId: String?, productId: String, subProductId: String?): Double? {
        return billingProductDetails.oneTimePurchaseOfferDetails?.let {
            // Converts micros to currency units, so 4,990,000 micros becomes 4.99. The result is
            // null when there are no one-time details.
            it.priceAmountMicros.toDouble() / 1000000
        }
    }

    override fun toString(): String {
        return "PlayOneTimePurchaseProduct(" +
                "productId='$productId', " +
                "displayPrice='$displayPrice' " +
                "billingProductDetails=$billingProductDetails)"
    }
}
