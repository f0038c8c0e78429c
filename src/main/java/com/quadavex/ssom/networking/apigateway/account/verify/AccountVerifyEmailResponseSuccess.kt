package com.quadavex.ssom.networking.apigateway.account.verify

import com.squareup.moshi.Json

/**
 * Data class for the account email verification response success model.
 *
 * @property email Email associated with the account that was successfully verified.
 * @property offerName Name of the offer, if any.
 */
data class AccountVerifyEmailResponseSuccess(
    val email: String,
    @Json(name = "offer_name")
    val offerName: String?
)
