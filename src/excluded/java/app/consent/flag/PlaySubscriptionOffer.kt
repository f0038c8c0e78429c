package app.consent.flag

import qc.h_2

class PlaySubscriptionOffer(
    val offerId: String,
    val offerToken: String,
    val pricingInfo: h_2.d_2,
    val productDetails: h_2
) {
    /**
     * Shows only the offer id, leaving the token and pricing out.
     */
    override fun toString(): String {
        return "PlaySubscriptionOffer(offerId=$offerId')"
    }
}
