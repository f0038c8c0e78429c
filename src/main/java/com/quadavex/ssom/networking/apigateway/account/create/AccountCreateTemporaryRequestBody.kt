package com.quadavex.ssom.networking.apigateway.account.create

import com.squareup.moshi.Json

/**
 * Data class representing the data that must be sent in the body of the temporary
 * account creation API request.
 */
data class AccountCreateTemporaryRequestBody(
    val age: Int,
    val language: String,
    val country: String? = null,
    @Json(name = "registration_flow") val registrationFlow: String,
)
