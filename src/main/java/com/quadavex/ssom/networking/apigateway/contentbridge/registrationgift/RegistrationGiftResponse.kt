/*
 * Pairs a gift name with its redeem code, both non-null strings.
 */
package com.quadavex.ssom.networking.apigateway.contentbridge.registrationgift

data class RegistrationGiftResponse(
    val name: String,
    val redeemCode: String
)
