/*
 * Carries a status code, error string and message, all required.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOfferErrorResponse(val statusCode: Int, val error: String, val message: String)
