/*
 * Moshi adapter mapping Date to and from yyyy-MM-dd'T'HH:mm:ss text through one shared formatter
 * that uses the default time zone.
 */
package com.quadavex.ssom.networking.data.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class CampaignsDateAdapter {
    @FromJson
    @Throws(ParseException::class)
    fun fromJson(json: String): Date {
        // Locks the shared formatter because SimpleDateFormat is not thread-safe; text that does
        // not match the pattern throws ParseException.
        return synchronized(formatter) { formatter.parse(json) } ?: Date()
    }

    @ToJson
    fun toJson(date: Date): String {
        return synchronized(formatter) { formatter.format(date) }
    }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        private val formatter = SimpleDateFormat(DATE_FORMAT)
    }
}
