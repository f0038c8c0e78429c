/*
 * Holds an account's profile fields as a JSON-mappable, serializable data class, together with
 * date-formatting helpers and properties derived from those fields on each read.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Treats the receiver as seconds since the epoch, so 86400 becomes 86400000 ms and formats as
 * 1970-01-02 00:00:00 UTC, shown in the default time zone; 0 yields an empty string.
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

@JsonClass(generateAdapter = true)
data class AuthenticationData(
    val username: String,
    val errorCode: Int?,
    val created: Date?,
    val accountId: Long?,
    val ahData: String?,
    val loggedIntoAppie: Boolean?,
    val isMinor: Boolean?,
    val parentEmail: String?,
    val isVerified: Boolean?,
    val regionId: Int?,
    val outputCode: Int?,
    val subscriptionLevel: PlayerType?,
    val metricsGroups: String?,
    val character: Character?,
    val messageCode: Int?,
    val pendingDeletionDate: Date? = null,
    val launcherHash: String? = null,
) : Serializable {
    /**
     * The match is case-sensitive, so an uppercase domain is not detected.
     */
    val hasHashedEmail: Boolean
        get() = username.contains("@hashed.email", false)

    /**
     * Only LimitedPlayer accounts with a known creation time get a value: creation plus 89 days,
     * keeping the time of day. For example, day 1 of a non-leap year gives day 90.
     */
    val limitedAccountDeletionDate: Date?
        get() {
            val creationDate = created
            return if (
                playerTypeOutputCode == PlayerTypeOutputCode.LimitedPlayer &&
                creationDate != null
            ) {
                val calendar = Calendar.getInstance()
                calendar.time = creationDate
                calendar.add(Calendar.DAY_OF_YEAR, 89)
                calendar.time
            } else {
                null
            }
        }

    val playerTypeOutputCode: PlayerTypeOutputCode?
        get() = PlayerTypeOutputCode.fromOutputCode(outputCode)
}
