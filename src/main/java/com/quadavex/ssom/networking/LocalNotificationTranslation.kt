/*
 * Holds one language's title and message, both non-null, for a local notification.
 */
package com.quadavex.ssom.networking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalNotificationTranslation(
    val title: String,
    val message: String
)
