package com.quadavex.ssom.networking.apigateway.subscription

import com.squareup.moshi.Json
import java.util.Date

/**
 * Model of the customer response for the subscriptions API.
 *
 * @property playerType String representing the player type.
 * @property playerTypeCode Integer representing the player type code.
 * @property starRider If the user has the Star Rider perks.
 * @property starRiderExpiresAt The date when the Star Rider expiration.
 * @property weeklyStarCoinAllowance The member's weekly StarCoin allowance.
 */
data class Customer(
    @Json(name = "player_type")
    val playerType: String,
    @Json(name = "player_type_code")
    val playerTypeCode: Int,
    @Json(name = "star_rider")
    val starRider: Boolean,
    @Json(name = "star_rider_expires_at")
    val starRiderExpiresAt: Date?,
    @Json(name = "weekly_star_coin_allowance")
    val weeklyStarCoinAllowance: Int,
) {
    /**
     * If the user has Lifetime status.
     */
    val isLifeTime: Boolean = playerType.equals("Lifetime", true)
}
