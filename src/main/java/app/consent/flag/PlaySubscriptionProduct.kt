/*
 * Represents a Play subscription as base plans, each holding a default offer and further offers,
 * and resolves a three-part id to one offer. findOffer matches productGroupId against this
 * product's id, productId against a base plan id, and subProductId against an offer id. When
 * subProductId is null it falls back to the plan's default offer. The price getters read that
 * offer's pricing phases, and toString prints the whole structure as an indented text tree.
 */
package app.consent.flag

import store.StoreProduct

class PlaySubscriptionProduct(
    productId: String,
    val basePlans: ArrayList<PlaySubscriptionBasePlan>
) : StoreProduct(Platform.PLAYSTORE, productId) {

    /**
     * Reads the first pricing phase, so it returns that phase's formatted price upper-cased rather
     * than the price of a later phase. It returns null when no offer matches or the list is empty,
     * and productGroupId must be non-null.
     */
    override fun getCurrencyCode(
        productGroupId: String?,
        productId: String,
        subProductId: String?
    ): String? {
        return findOffer(productGroupId!!, productId, subProductId)
            ?.pricingInfo?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let {
                it.formattedPrice?.uppercase();
            }
    }

    /**
     * Reads the currency code of the last pricing phase. It returns null when the offer or the
     * phase is missing.
     */
    override fun getFormattedPrice(
        productGroupId: String?,
        productId: String,
        subProductId: String?
    ): String? {
        return findOffer(productGroupId!!, productId, subProductId)
            ?.pricingInfo?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceCurrencyCode
    }

    /**
     * Also reads the last phase and converts micros, so 9,990,000 becomes 9.99.
     */
    override fun getPriceAmount(productGroupId: String?, productId: String, subProductId: String?): Double? {
        return findOffer(productGroupId!!, productId, subProductId)
            ?.pricingInfo?.pricingPhases?.pricingPhaseList?.lastOrNull()?.let {
                it.priceAmountMicros.toDouble() / 1000000
            }
    }

    /**
     * Example: with product id "sub" and base plan "monthly", a null subProductId gives monthly's
     * default offer, while "promo" gives the offer with that id or null. A productGroupId other
     * than this product's id, or an unknown plan id, gives null. With duplicate plan or offer ids,
     * the first in list order wins.
     */
    fun findOffer(productGroupId: String, productId: String, subProductId: String?): PlaySubscriptionOffer? {
        return if (this.productId == productGroupId) {
            basePlans.find { it.basePlanId == productId }?.let { basePlan ->
                return if (subProductId == null) {
                    basePlan.defaultOffer
                } else {
                    basePlan.offers.find { it.offerId == subProductId }
                }
            }
        } else {
            null
        }
    }

    override fun toString(): String {
        return StringBuilder().apply {
            appendLine("\nPlaySubscriptionProduct:")
            append("\tproductId='$productId'")
            appendLine("\n\tbasePlans=")
            basePlans.forEach { basePlan ->
                val basePlanId = basePlan.basePlanId
                val defaultOffer = basePlan.defaultOffer
                appendLine("\t\tBP: $basePlanId")

                appendLine("\t\t\tDefault Offer - ID: ${defaultOffer.offerId}")
                // Prints only the first 20 characters of each token, and substring needs tokens at
                // least that long.
                val defaultOfferToken = defaultOffer.offerToken.substring(0,20)
                appendLine("\t\t\t\tToken: $defaultOfferToken...")
                appendLine("\t\t\t\tPricing Phases: ")
                defaultOffer.pricingInfo.pricingPhases.pricingPhaseList.forEachIndexed { index, pricingPhase ->
                    val currencyCode = pricingPhase.formattedPrice
                    val billingPeriod = pricingPhase.billingPeriod
                    val billingCycleCount = pricingPhase.billingCycleCount
                    val recurrenceMode = pricingPhase.recurrenceMode
                    // Recurrence modes 1 to 3 are printed by name, and any other value prints as
                    // UNKNOWN.
                    appendLine("\t\t\t\t\tPrice Phase $index: $currencyCode  - BillingPeriod: $billingPeriod - BillingCycle: $billingCycleCount Recurrence Mode: ${when (recurrenceMode){
                        1 -> "INFINITE_RECURRING"
                        2-> "FINITE_RECURRING"
                        3-> "NON_RECURRING"
                        else -> "UNKNOWN"
                    }}\",")
                }

                appendLine("\t\t\tOffers:")
                // Prints each extra offer in the same layout as the default offer, with one
                // indexed line per pricing phase.
                basePlan.offers.forEach { offer ->
                    appendLine("\t\t\t\tOffer - ID: ${offer.offerId}")
                    appendLine("\t\t\t\tToken: ${offer.offerToken.substring(0,20)}...")
                    appendLine("\t\t\t\tPricing Phases: ")
                    offer.pricingInfo.pricingPhases.pricingPhaseList.forEachIndexed { index, pricingPhase ->
                        val currencyCode = pricingPhase.formattedPrice
                        val billingPeriod = pricingPhase.billingPeriod
                        val billingCycleCount = pricingPhase.billingCycleCount
                        val recurrenceMode = pricingPhase.recurrenceMode
                        appendLine("\t\t\t\t\tPrice Phase $index: $currencyCode - BillingPeriod: $billingPeriod - BillingCycle: $billingCycleCount Recurrence Mode: ${when (recurrenceMode){
                                1 -> "INFINITE_RECURRING"
                                2-> "FINITE_RECURRING"
                                3-> "NON_RECURRING"
                                else -> "UNKNOWN"
                            }}")
                    }
                }
            }
        }.toString()
    }
}
