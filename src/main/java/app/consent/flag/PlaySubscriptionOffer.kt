/*
 * Holds one subscription offer. findOffer matches its offerId, and the price getters and
 * renewalText read the pricing phases in pricingInfo.
 */
package app.consent.flag

import com.android.billingclient.api.ProductDetails

class PlaySubscriptionOffer(
    val offerId: String?,
    val offerToken: String,
    val pricingInfo: ProductDetails.SubscriptionOfferDetails,
    val productDetails: ProductDetails
) {
    override fun toString(): String {
        return "PlaySubscriptionOffer(offerId=$offerId')"
    }
}
