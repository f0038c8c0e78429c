/*
 * One titled media entry with optional standard and square media; fallbackImage gets a default
 * when it is not passed.
 */
package com.quadavex.ssom.networking.data

data class MediaItem(
        val _createdAt: String,
        val title: String,
        val media: Media?,
        val mediaSquare: Media?,
        val fallbackImage: FallbackImage? = FallbackImage("", "", "", FallbackResponsiveImage(""))
)
