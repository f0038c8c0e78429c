/*
 * Holds a Moshi-mapped message whose action string is also passed to the wrapper superclass, with
 * a nested refresh-token payload.
 */
package com.quadavex.ssom.registration

import com.squareup.moshi.Json

data class WebViewJsRefreshToken(
    @Json(name = "action")
    override val action: String,
    @Json(name = "data")
    val data: RefreshTokenPayload
) : WebViewJsPayloadWrapper(action) {
    /**
     * Read from the JSON object under the "data" key.
     */
    data class RefreshTokenPayload(
        @Json(name = "refresh_token")
        val refreshToken: String
    )
}
