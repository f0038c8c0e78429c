package com.quadavex.ssom.registration

import com.squareup.moshi.Json

/**
 * Data class for the WebView/JavaScript payload:
 *
 * ```
 * {
 *     "action": "REGISTRATION_CONTINUE_TO_APP",
 *     "data": {
 *         "email": "<email>",
 *         "password": "<password>"
 *     }
 * }
 * ```
 */
data class WebViewJsAccountAuth(
    @Json(name = "action") override val action: String,
    @Json(name = "data") val data: AccountAuthPayload
) : WebViewJsPayloadWrapper(action) {
    /**
     * Data class for storing account credentials.
     */
    data class AccountAuthPayload(
        val email: String,
        val password: String
    )
}
