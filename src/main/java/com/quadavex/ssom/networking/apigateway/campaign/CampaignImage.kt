/*
 * Holds one image description decoded by Moshi: pixel size, aspect ratio and source strings, plus
 * an optional web source set, alt text, title and base64 data.
 */
package com.quadavex.ssom.networking.apigateway.campaign

import com.squareup.moshi.Json

data class CampaignImage(
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "aspectRatio") val aspectRatio: Double,
    @Json(name = "src") val src: String,
    @Json(name = "srcSet") val srcSet: String,
    @Json(name = "webSrcSet") val webSrcSet: String?,
    @Json(name = "alt") val alt: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "base64") val base64: String?
)
