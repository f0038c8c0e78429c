/*
 * Carries an account lookup result as a success flag plus account details; every field except
 * success is nullable, so callers must handle absent values.
 */
package com.quadavex.ssom.networking.data

import com.quadavex.ssom.common.data.Character
import com.quadavex.ssom.common.data.PlayerType

data class AccountDataResponse(
    val success: Boolean,
    val accountId: Long?,
    val isMinor: Boolean?,
    val parentEmail: String?,
    val isVerified: Boolean?,
    val regionId: Int?,
    val outputCode: Int?,
    val subscriptionLevel: PlayerType?,
    val metricsGroups: String?,
    val character: Character?,
    val messageCode: Int?
)
