package com.quadavex.ssom.networking.apigateway.account.validateemail

/**
 * Data class representing the deserialized failure response after a failed email
 * validation request, including the error string and another string containing
 * additional information.
 */
data class ValidateEmailResponseFailure(
    val error: String,
    val inner: String,
)
