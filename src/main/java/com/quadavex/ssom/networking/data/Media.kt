/*
 * Holds a media file's name, its URL and its streaming video details.
 */
package com.quadavex.ssom.networking.data

data class Media(
    val filename: String,
    val url: String,
    val video: MediaVideo
)
