/*
 * Account fields for a create request; userAgent and givesGroupConsents have defaults, but
 * parentEmail must always be passed, even as null.
 */
package com.quadavex.ssom.networking.apigateway.account.create

import com.squareup.moshi.Json

data class AccountCreateRequestAccountData(
    val age: Int,
    val language: String,
    val country: String? = null,
    @Json(name = "user_agent") val userAgent: String = "Android",
    @Json(name = "parent_email") val parentEmail: String?,
    @Json(name = "gives_group_consents") val givesGroupConsents: List<String> = emptyList(),
)
