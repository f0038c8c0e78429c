/*
 * Moshi converter between timestamp strings and Date that tries a UTC pattern with milliseconds
 * first, then a pattern without them, and returns null for null, blank or unparsable input. Both
 * methods are synchronized because SimpleDateFormat keeps mutable state and every call on an
 * instance shares these two formatters.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

class IsoDateAdapter {
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * No time zone is set here, so this pattern parses in the device's default zone.
     */
    private val format2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    @Synchronized
    @FromJson
    fun fromJson(date: String?): Date? {
        return try {
            if (!date.isNullOrBlank()) format.parse(date) else null
        } catch (e: Exception) {
            // Fall back to the format without milliseconds
            try {
                if (!date.isNullOrBlank()) format2.parse(date) else null
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse date: $date")
                null
            }
        }
    }

    @Synchronized
    @ToJson
    fun toJson(value: Date?): String? {
        return value?.let { format.format(it) }
    }
}
