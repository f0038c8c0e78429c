/*
 * A version string paired with a ManifestResponse, serialized through Moshi's generated adapter.
 */
package com.quadavex.ssom.gamedata.patcherng.manifest

import com.squareup.moshi.JsonClass
import com.quadavex.ssom.networking.data.ManifestResponse

@JsonClass(generateAdapter = true)
data class ContentManifest(
    val version: String,
    val manifest: ManifestResponse,
)
