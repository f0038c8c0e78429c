/*
 * Holds one notification's year, month, day and hour with its text, sorted by time and convertible
 * to a UTC Calendar.
 */
package com.quadavex.ssom.notifications.model

import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.TimeZone

@JsonClass(generateAdapter = true)
data class LocalNotification(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val title: String,
    val message: String
) : Comparable<LocalNotification> {
    val calendarTime: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also {
        // Kotlin turns this into Calendar.set(year, month - 1, day, hour, 0), so month 3 becomes
        // zero-based 2 and minutes become 0; seconds and milliseconds keep the current instant's
        // values.
        it[year, month - 1, day, hour] = 0
    }

    /**
     * Orders by year, month, day and hour only, so two notifications with different text at the
     * same hour compare as 0.
     */
    override operator fun compareTo(other: LocalNotification): Int {
        if (year != other.year) return year.compareTo(other.year)
        if (month != other.month) return month.compareTo(other.month)
        if (day != other.day) return day.compareTo(other.day)
        return hour.compareTo(other.hour)
    }
}
