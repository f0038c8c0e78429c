package com.quadavex.ssom.networking.data

import zj.s_2

/**
 * Both fields are non-null; the adapter rejects input lacking either one.
 */
@s_2(generateAdapter = true)
data class MediaResponse(
        val media: List<MediaItem>,
        val meta: MediaMeta
)
