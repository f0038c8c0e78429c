package com.quadavex.ssom.common.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Long is epoch seconds, and 0 yields "". For example, 86400 is 1970-01-02 00:00:00 UTC,
 * printed in the default time zone.
 */
fun Long.toPrettyDate(): String {
    return if (this == 0L) "" else {
        val date = Date(this * 1000)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdf.format(date)
    }
}

fun Date.toPrettyDateTime(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(this)
}

fun Date.toPrettyDate(): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)
}
