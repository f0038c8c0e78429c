package com.quadavex.ssom.networking.data

import de.r_2

/**
 * An empty list is valid; only a missing or null one fails parsing.
 */
@r_2(generateAdapter = true)
data class NotificationScheduleResponse(
    val notifications: List<LocalNotificationV2>
)
