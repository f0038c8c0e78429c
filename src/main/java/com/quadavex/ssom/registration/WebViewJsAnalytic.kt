package com.quadavex.ssom.registration

import com.squareup.moshi.Json

/**
 * Data class for Firebase analytics events pushed through the registration web view, e.g.:
 *
 * ```
 * {
 *     "action": "FIREBASE_EVENT",
 *     "data": {
 *         "eventName": "SIGN_IN"
 *     }
 * }
 * ```
 */
data class WebViewJsAnalytic(
    @Json(name = "action") override val action: String,
    @Json(name = "data") val data: AnalyticPayload
) : WebViewJsPayloadWrapper(action) {
    /**
     * Data class for storing an analytic event.
     */
    data class AnalyticPayload(
        @Json(name = "eventName") val analyticEvent: String
    )
}
