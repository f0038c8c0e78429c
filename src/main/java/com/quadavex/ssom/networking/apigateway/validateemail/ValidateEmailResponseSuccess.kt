/*
 * Holds the verdict as raw text plus an optional suggestion that Moshi reads from the JSON key
 * did_you_mean.
 */
package com.quadavex.ssom.networking.apigateway.validateemail

import com.squareup.moshi.Json

data class ValidateEmailResponseSuccess(
    @Json(name = "did_you_mean")
    val didYouMean: String?,
    val verdict: String)
