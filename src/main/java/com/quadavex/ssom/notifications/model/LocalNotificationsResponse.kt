/*
 * Wraps the list of notifications delivered in one JSON response.
 */
package com.quadavex.ssom.notifications.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalNotificationsResponse(
    val notifications: List<LocalNotification>
)
