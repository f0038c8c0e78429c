/*
 * Title and message text resolved for one language, as getNotificationForLocale returns it.
 */
package com.quadavex.ssom.networking.data.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalNotificationTranslation(
    val title: String,
    val message: String
)
