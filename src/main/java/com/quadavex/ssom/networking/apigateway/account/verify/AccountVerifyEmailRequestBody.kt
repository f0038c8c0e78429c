package com.quadavex.ssom.networking.apigateway.account.verify

/**
 * Model for the body of the account email verification request.
 *
 * @property token (JWT access token for email verification)
 */
data class AccountVerifyEmailRequestBody(
    val token: String
)
