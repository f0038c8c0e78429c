package com.quadavex.ssom.registration

import com.squareup.moshi.Json

/**
 * Data class for the WebView/JavaScript payload:
 *
 * ```
 * {
 *     "action": "REGISTRATION_ACCOUNT_CREATED",
 *     "data": {
 *         "account_id": "U_01234567890123456789ABCDEFGHIJKL"
 *     }
 * }
 * ```
 */
data class WebViewJsAccountId(
    @Json(name = "action") override val action: String,
    @Json(name = "data") val data: AccountIdPayload
) : WebViewJsPayloadWrapper(action) {
    /**
     * Data class for storing an account identifier.
     */
    data class AccountIdPayload(
        @Json(name = "account_id") val accountId: String
    )
}
