/*
 * Holds a patch version and an optional list of manifest files.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchResponse(
    val version: String,
    val files: List<ManifestFile>?,
)
