/*
 * Identity token credentials; idToken serializes under id_token, and no field has a default.
 */
package com.quadavex.ssom.networking.apigateway.account.create

import com.squareup.moshi.Json

data class AccountCreateRequestToken(
    @Json(name = "id_token") val idToken: String,
    val provider: String,
    val platform: String,
)
