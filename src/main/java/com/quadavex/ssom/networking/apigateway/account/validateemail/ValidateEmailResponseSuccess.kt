package com.quadavex.ssom.networking.apigateway.account.validateemail

import com.squareup.moshi.Json

/**
 * Data class representing the deserialized success response after a successful
 * email validation request, including the email validation verdict and an optional
 * "Did you mean?" suggestion.
 */
data class ValidateEmailResponseSuccess(
    @Json(name = "did_you_mean") val didYouMean: String?,
    val verdict: String,
)
