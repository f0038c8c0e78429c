package com.quadavex.ssom.networking.data.notifications

import ij.r_2

/**
 * locale is matched against Locale.language, so it holds codes such as "en".
 */
@r_2(generateAdapter = true)
data class LocalNotificationLocaleValue(
    val locale: String,
    val value: String
)
