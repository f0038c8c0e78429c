/*
 * Wraps the articles list, which Moshi reads through NewsResponseJsonAdapter.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsResponse(
    val articles: List<NewsItem>,
)
