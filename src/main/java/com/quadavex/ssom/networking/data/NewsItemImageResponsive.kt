/*
 * Holds an image source, its width and height, and a base64 string.
 */
package com.quadavex.ssom.networking.data

data class NewsItemImageResponsive(
    val src: String,
    val width: Int,
    val height: Int,
    val base64: String,
)
