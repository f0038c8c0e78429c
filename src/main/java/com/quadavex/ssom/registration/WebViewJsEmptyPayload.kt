package com.quadavex.ssom.registration

import com.squareup.moshi.Json

/**
 * Data class for WebView/JavaScript payloads that have no data payload, e.g.:
 *
 * ```
 * {
 *     "action": "REGISTRATION_CANCEL",
 *     "data": null
 * }
 * ```
 */
data class WebViewJsEmptyPayload(
    @Json(name = "action") override val action: String,
    @Json(name = "data") val data: EmptyPayload?
) : WebViewJsPayloadWrapper(action) {
    /**
     * Class for an empty data payload.
     */
    class EmptyPayload
}
