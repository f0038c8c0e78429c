/*
 * Pairs a list of media items with their count metadata for JSON parsing.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaResponse(
        val media: List<MediaItem>,
        val meta: MediaMeta
)
