/*
 * Wraps the single responsive image used as a NewsItem's heroImage.
 */
package com.quadavex.ssom.networking.data

data class NewsItemImage(
    val responsiveImage: NewsItemImageResponsive,
)
