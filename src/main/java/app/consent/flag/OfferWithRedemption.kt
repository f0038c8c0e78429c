/*
 * Wraps a redeemable offer as an OfferWrapper with no store product attached. Equality, hashing
 * and toString depend only on that offer.
 */
package app.consent.flag

import com.quadavex.ssom.networking.data.offers.RedeemableOffer

class OfferWithRedemption(
    val product: RedeemableOffer
) : OfferWrapper(product) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferWithRedemption) return false
        if (this.product != other.product) return false
        return true
    }

    override fun hashCode(): Int {
        return product.hashCode()
    }

    override fun toString(): String {
        return "OfferWithRedemption(" +
                "product=$product" +
                ")"
    }
}
