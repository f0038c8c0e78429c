/*
 * Groups an image's filename, URL, size text and responsive variant.
 */
package com.quadavex.ssom.networking.data

data class FallbackImage(
    val filename: String,
    val url: String,
    val size: String,
    val responsiveImage: FallbackResponsiveImage
)
