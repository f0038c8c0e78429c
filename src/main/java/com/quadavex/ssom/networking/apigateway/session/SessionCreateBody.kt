/*
 * Body for creating a session, with nullable email and password credentials and a nullable
 * provider token sent under the id_token key.
 */
package com.quadavex.ssom.networking.apigateway.session

import com.squareup.moshi.Json

data class SessionCreateBody(
    val credentials: SessionCreateCredentials?,
    val token: SessionCreateToken?
) {
    data class SessionCreateCredentials(
        val email: String,
        val password: String
    )

    data class SessionCreateToken(
        @Json(name = "id_token")
        val idToken: String,
        val platform: String,
        val provider: String
    )
}
