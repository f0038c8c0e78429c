package com.quadavex.ssom.networking.data.notifications

import ij.r_2

/**
 * One resolved title and message, both taken from the same locale.
 */
@r_2(generateAdapter = true)
data class LocalNotificationTranslation(
    val title: String,
    val message: String
)
