/*
 * Holds the single source string of a responsive fallback image.
 */
package com.quadavex.ssom.networking.data

data class FallbackResponsiveImage(
    val src: String
)
