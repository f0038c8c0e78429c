package com.quadavex.ssom.networking.apigateway.account.verify

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model for the request body that triggers sending a verification email.
 *
 * @property accountId Account ID to trigger email verification for.
 */
@JsonClass(generateAdapter = true)
data class SendVerifyEmailRequestBody(
    @Json(name = "account_id")
    val accountId: Int
)
