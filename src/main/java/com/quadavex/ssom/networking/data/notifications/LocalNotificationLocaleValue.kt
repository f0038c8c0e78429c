/*
 * One localized string, paired with the locale code it is written in.
 */
package com.quadavex.ssom.networking.data.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalNotificationLocaleValue(
    val locale: String,
    val value: String
)
