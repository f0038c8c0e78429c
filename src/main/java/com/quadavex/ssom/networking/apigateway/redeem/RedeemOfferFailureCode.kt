/*
 * Lists the reasons an offer redemption can fail, each tied to its wire string. Values can be
 * looked up from a string or read through a JSON adapter keyed by the same strings.
 */
package com.quadavex.ssom.networking.apigateway.redeem

import com.quadavex.ssom.networking.data.offers.EnumJsonAdapter

enum class RedeemOfferFailureCode(val value: String) {
    CODE_NOT_FOUND("code_not_found"),
    CUSTOMER_NOT_FOUND("customer_not_found"),
    CODE_ALREADY_REDEEMED("code_already_redeemed"),
    CODE_ALREADY_REDEEMED_BY_CUSTOMER("code_already_redeemed_by_customer"),
    CODE_EXPIRED("code_expired"),
    /**
     * The wire string ends in fail, not failed, so it cannot be derived from the constant name.
     */
    CODE_VALIDATION_FAILED("code_validation_fail"),
    TOO_MANY_ATTEMPTS("too_many_attempts"),
    COOLDOWN("cooldown");

    companion object {
        /**
         * Scans the entries in order and returns null for a null or unrecognised string instead of
         * throwing.
         */
        fun fromString(value: String?): RedeemOfferFailureCode? = entries.firstOrNull { it.value == value }

        /**
         * The map keys are read from each constant's value, so changing a wire string updates this
         * mapping with no second edit.
         */
        class RedeemOfferTypeJsonAdapter : EnumJsonAdapter<RedeemOfferFailureCode>(
            mapOf(
                RedeemOfferFailureCode.CODE_NOT_FOUND.value to RedeemOfferFailureCode.CODE_NOT_FOUND,
                RedeemOfferFailureCode.CUSTOMER_NOT_FOUND.value to RedeemOfferFailureCode.CUSTOMER_NOT_FOUND,
                RedeemOfferFailureCode.CODE_ALREADY_REDEEMED.value to RedeemOfferFailureCode.CODE_ALREADY_REDEEMED,
                RedeemOfferFailureCode.CODE_ALREADY_REDEEMED_BY_CUSTOMER.value to RedeemOfferFailureCode.CODE_ALREADY_REDEEMED_BY_CUSTOMER,
                RedeemOfferFailureCode.CODE_EXPIRED.value to RedeemOfferFailureCode.CODE_EXPIRED,
                RedeemOfferFailureCode.CODE_VALIDATION_FAILED.value to RedeemOfferFailureCode.CODE_VALIDATION_FAILED,
                RedeemOfferFailureCode.TOO_MANY_ATTEMPTS.value to RedeemOfferFailureCode.TOO_MANY_ATTEMPTS,
                RedeemOfferFailureCode.COOLDOWN.value to RedeemOfferFailureCode.COOLDOWN
            )
        )
    }
}
