/*
 * Request body for changing one consent flag; setBy is serialized as set_by and falls back to its
 * default when omitted.
 */
package com.quadavex.ssom.networking.apigateway.consent

import com.squareup.moshi.Json

data class UpdateConsentFlagRequest(
    val key: String,
    val value: Boolean,
    @Json(name = "version_id") val versionId: Int,
    @Json(name = "set_by") val setBy: String = "myaccount",
)
