/*
 * Validation result: required valid flag plus optional code, message and reason.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOfferResponse(
        val valid: Boolean, val code: String?, val message: String?, val reason: String?
)
