/*
 * Wraps the list of LocalNotificationV2 entries returned as a notification schedule.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationScheduleResponse(
    val notifications: List<LocalNotificationV2>
)
