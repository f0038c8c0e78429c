/*
 * Holds the streaming URL for a media video.
 */
package com.quadavex.ssom.networking.data

data class MediaVideo(
    val streamingUrl: String
)
