/*
 * Lists the failure reasons that a redeem attempt can report. An EnumJsonAdapter subclass nested
 * in the companion object maps each lowercase wire string to exactly one of these constants.
 */
package com.quadavex.ssom.networking.data.redeem

import com.quadavex.ssom.networking.data.offers.EnumJsonAdapter

enum class RedeemOfferFailureCode {
    CODE_NOT_FOUND,
    CUSTOMER_NOT_FOUND,
    CODE_ALREADY_REDEEMED,
    CODE_ALREADY_REDEEMED_BY_CUSTOMER,
    CODE_VALIDATION_FAILED,
    TOO_MANY_ATTEMPTS,
    COOLDOWN,
    HAMPUS_FORGOT;

    companion object {
        /**
         * Wire strings do not always match the constant names. For example, "code_validation_fail"
         * yields CODE_VALIDATION_FAILED, so renaming a constant does not change the JSON, but
         * editing a map key does.
         */
        class RedeemOfferTypeJsonAdapter : EnumJsonAdapter<RedeemOfferFailureCode>(
            mapOf(
                "code_not_found" to CODE_NOT_FOUND,
                "customer_not_found" to CUSTOMER_NOT_FOUND,
                "code_already_redeemed" to CODE_ALREADY_REDEEMED,
                "code_already_redeemed_by_customer" to CODE_ALREADY_REDEEMED_BY_CUSTOMER,
                "code_validation_fail" to CODE_VALIDATION_FAILED,
                "too_many_attempts" to TOO_MANY_ATTEMPTS,
                "cooldown" to COOLDOWN,
                "robin_forgot" to HAMPUS_FORGOT,
            )
        )
    }
}
