package app.consent.flag

import qc.h_2
import store.StoreProduct

class PlayOneTimePurchaseProduct(
    productId: String,
    val displayPrice: String,
    val billingProductDetails: h_2
) : StoreProduct(
    Platform.PLAYSTORE,
    productId
) {

    /**
     * The three ids are ignored because a one-time product has a single price. It is read from
     * billingProductDetails.a() and is null when that is null.
     */
    override fun getCurrencyCode(
        productGroupId: String?,
        productId: String,
        subProductId: String?
    ): String? {
        return billingProductDetails.a()?.a
    }

    override fun getFormattedPrice(
        productGroupId: String?,
        productId: String,
        subProductId: String?
    ): String? {
        return billingProductDetails.a()?.c
    }

    override fun getPriceAmount(productGroupId: String?, productId: String, subProductId: String?): Double? {
        return billingProductDetails.a()?.let {
            // Divides by one million, so 4990000 becomes 4.99.
            it.b.toDouble() / 1000000
        }
    }

    override fun toString(): String {
        return "PlayOneTimePurchaseProduct(" +
                "productId='$productId', " +
                "displayPrice='$displayPrice' " +
                "billingProductDetails=$billingProductDetails)"
    }
}
