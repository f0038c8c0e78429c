/*
 * Holds one news article with its raw publishDate text. getFormattedDate asks getParsedDate for a
 * Date, prints it in the default locale's long date style, and returns the raw text unchanged when
 * parsing fails.
 */
package com.quadavex.ssom.networking.data

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class NewsItem(
    val slug: String,
    val headline: String,
    val category: NewsItemCategory?,
    val heroImage: NewsItemImage?,
    val publishDate: String,
    val preamble: String,
) {
    fun getFormattedDate(): String {
        val date = getParsedDate()
        return if (date != null) {
            DateFormat.getDateInstance(DateFormat.LONG).format(date).toString()
        } else {
            publishDate
        }
    }

    fun getParsedDate(): Date? {
        return try {
            // A new formatter is built on every call, so no instance is shared between threads.
            // Parsing may stop before the end of the text, so trailing characters after the
            // seconds are ignored.
            SimpleDateFormat(NEWS_DATE_FORMAT, Locale.getDefault()).parse(publishDate)
        } catch (e: ParseException) {
            null
        }
    }

    companion object {
        const val NEWS_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
