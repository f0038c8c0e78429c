/*
 * Holds one subscription base plan: its id, the offer used when no sub-product id is given, and
 * the list that PlaySubscriptionProduct.findOffer searches by offer id.
 */
package app.consent.flag

import com.android.billingclient.api.ProductDetails

class PlaySubscriptionBasePlan(
    val basePlanId: String,
    val defaultOffer: PlaySubscriptionOffer,
    val offers: ArrayList<PlaySubscriptionOffer>,
    productDetails: ProductDetails
) {

    override fun toString(): String {
        return "PlaySubscriptionBasePlan(\n"+
                "\tbasePlanId='$basePlanId',\n" +
                "\tdefaultOffer=$defaultOffer,\n" +
                "\toffers=$offers)"
    }
}
