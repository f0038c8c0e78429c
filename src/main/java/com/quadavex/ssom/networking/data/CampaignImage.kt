/*
 * Campaign image data: size, aspect ratio, source strings, and optional alt, title and base64.
 */
package com.quadavex.ssom.networking.data

data class CampaignImage(
    val width: Int,
    val height: Int,
    val aspectRatio: Double,
    val src: String,
    val srcSet: String,
    val webSrcSet: String?,
    val alt: String?,
    val title: String?,
    val base64: String?
)
