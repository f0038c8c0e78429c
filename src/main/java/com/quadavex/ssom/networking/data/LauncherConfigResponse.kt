/*
 * Carries a required version string and an optional map from region keys to VersionData.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LauncherConfigResponse(
    val version: String,
    val regions: Map<String, VersionData>?
)
