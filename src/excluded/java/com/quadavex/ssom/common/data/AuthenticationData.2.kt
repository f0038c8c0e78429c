package com.quadavex.ssom.common.data

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import zj.s_2

@s_2(generateAdapter = true)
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
    val character: Char?,
    val messageCode: Int?,
    val pendingDeletionDate: Date? = null,
    val launcherHash: String? = null,
) : Serializable {
    /**
     * The match is case-sensitive because ignoreCase is false.
     */
    val hasHashedEmail: Boolean
        get() = username.contains("@hashed.email", false)

    /**
     * Null unless the account is a LimitedPlayer with a known creation date.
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
                // Deletion falls 89 days after creation; created 1 January gives 31 March in a
                // non-leap year, and add() carries into the next year.
                calendar.add(Calendar.DAY_OF_YEAR, 89)
                calendar.time
            } else {
                null
            }
        }

    val playerTypeOutputCode: PlayerTypeOutputCode
        get() = PlayerTypeOutputCode.fromOutputCode(outputCode)
}
