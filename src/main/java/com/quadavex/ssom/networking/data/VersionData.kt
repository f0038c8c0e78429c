/*
 * Holds a single required version string parsed from JSON.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionData(val version: String)
