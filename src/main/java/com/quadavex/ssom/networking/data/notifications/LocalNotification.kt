/*
 * Describes one scheduled local notification, with title and description lists keyed by language.
 * It picks the text for a device locale and orders notifications by their next scheduled time. The
 * UTC calendar is built once, at construction, from nextScheduledTime read as seconds.
 */
package com.quadavex.ssom.networking.data.notifications

import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@JsonClass(generateAdapter = true)
data class LocalNotification(
    val id: String,
    val name: String,
    val scheduledTime: Long,
    val expiry: Long,
    val nextScheduledTime: Long,
    val title: List<LocalNotificationLocaleValue>,
    val description: List<LocalNotificationLocaleValue>,
    val deepLink: String?,
    val analyticsTag: String?
) : Comparable<LocalNotification> {
    val calendarTime: Calendar

    init {
        calendarTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // nextScheduledTime is in seconds, so it is scaled to milliseconds: 90 becomes
        // Date(90000).
        calendarTime.time = Date(nextScheduledTime * 1000)
    }

    fun getNotificationForLocale(locale: Locale): LocalNotificationTranslation? {
        // If a locale appears twice in a list, the later entry wins.
        val titleMap = title.associateBy { it.locale }
        val descriptionMap = description.associateBy { it.locale }

        return when {
            // Only the bare language code is matched, so Locale.FRANCE looks up "fr". Title and
            // description must both exist in one language; if either is missing, both fall back to
            // "en" together, else the result is null.
            titleMap.containsKey(locale.language) &&
                    descriptionMap.containsKey(locale.language) -> {
                // content exists in exact language
                LocalNotificationTranslation(
                    titleMap[locale.language]!!.value,
                    descriptionMap[locale.language]!!.value,
                )
            }
            titleMap.containsKey("en") && descriptionMap.containsKey("en") -> {
                // fallback to english content
                LocalNotificationTranslation(
                    titleMap["en"]!!.value,
                    descriptionMap["en"]!!.value,
                )
            }
            else -> null
        }
    }

    override fun compareTo(other: LocalNotification): Int {
        // Only nextScheduledTime is compared, so two notifications due at the same second give 0
        // whatever their other fields.
        return if (nextScheduledTime != other.nextScheduledTime) {
            nextScheduledTime.compareTo(other.nextScheduledTime)
        } else {
            0
        }
    }
}
