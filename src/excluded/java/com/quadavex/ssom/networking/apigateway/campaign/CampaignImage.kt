package com.quadavex.ssom.networking.apigateway.campaign

import zj.q_2

/**
 * aspectRatio is stored as given, not derived from width and height, so the two can disagree.
 */
data class CampaignImage(
    @q_2(name = "width") val width: Int,
    @q_2(name = "height") val height: Int,
    @q_2(name = "aspectRatio") val aspectRatio: Double,
    @q_2(name = "src") val src: String,
    @q_2(name = "srcSet") val srcSet: String,
    @q_2(name = "webSrcSet") val webSrcSet: String?,
    @q_2(name = "alt") val alt: String?,
    @q_2(name = "title") val title: String?,
    @q_2(name = "base64") val base64: String?
)
