package com.quadavex.ssom.networking.apigateway.account.verify

import com.squareup.moshi.Json

/**
 * Data class for the account email verification response failure model.
 *
 * @property errorCode
 * @property message
 */
data class AccountVerifyEmailResponseFailure(
    @Json(name = "error_code") val errorCode: String,
    val message: String
)
