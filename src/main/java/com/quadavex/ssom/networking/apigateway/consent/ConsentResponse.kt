/*
 * Moshi model for one consent entry. accountId, category and lastChanged default to null when
 * absent; the other six fields must be present.
 */
package com.quadavex.ssom.networking.apigateway.consent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentResponse(
    val accountId: Int? = null,
    val category: String? = null,
    val description: String,
    val key: String,
    @Json(name = "last_changed") val lastChanged: String? = null,
    @Json(name = "set_by") val setBy: String,
    val title: String,
    val value: Boolean,
    @Json(name = "version_id") val versionId: Int,
)
