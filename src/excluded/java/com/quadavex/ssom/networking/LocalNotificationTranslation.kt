package com.quadavex.ssom.networking

import de.r_2

/**
 * Both fields are non-null, so the adapter rejects a missing or null value.
 */
@r_2(generateAdapter = true)
data class LocalNotificationTranslation(
    val title: String,
    val message: String
)
