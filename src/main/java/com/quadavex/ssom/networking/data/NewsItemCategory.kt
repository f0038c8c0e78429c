/*
 * Names a news category by key and title, either of which may be null.
 */
package com.quadavex.ssom.networking.data

data class NewsItemCategory(
    val key: String?,
    val title: String?,
)
