/*
 * Pairs two integer counts, starCoins and weeklyRemainingStarCoins, returned together.
 */
package com.quadavex.ssom.navigation.data

data class StarCoinsResponse(
    val starCoins: Int,
    val weeklyRemainingStarCoins: Int
)
