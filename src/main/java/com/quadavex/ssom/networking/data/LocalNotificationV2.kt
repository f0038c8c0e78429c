/*
 * Models one scheduled notification as a UTC time in seconds plus translations keyed by language
 * code. calendarTime is computed once when the object is built. getNotificationForLocale picks the
 * text for a locale, and compareTo orders notifications by timestamp alone.
 */
package com.quadavex.ssom.networking.data

import com.quadavex.ssom.networking.LocalNotificationTranslation
import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@JsonClass(generateAdapter = true)
data class LocalNotificationV2(
    val timestamp: Long,
    val translations: Map<String, LocalNotificationTranslation>
) : Comparable<LocalNotificationV2> {

    // timestamp is in seconds, Date expects milliseconds
    val calendarTime: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        time = Date(timestamp * 1000)
    }

    /**
     * Only the locale's language is matched, so country and variant are ignored. If there is no
     * entry for that language it falls back to en, and it returns null when neither exists.
     */
    fun getNotificationForLocale(locale: Locale): LocalNotificationTranslation? {
        return if (translations.containsKey(locale.language)) {
            translations[locale.language]!!
        } else if (translations.containsKey("en")) {
            translations["en"]
        } else {
            null
        }
    }

    /**
     * Two notifications with equal timestamps compare as 0, even when their translations differ.
     */
    override fun compareTo(other: LocalNotificationV2): Int {
        return when {
            this.timestamp == other.timestamp -> 0
            this.timestamp < other.timestamp -> -1
            else -> 1
        }
    }
}
