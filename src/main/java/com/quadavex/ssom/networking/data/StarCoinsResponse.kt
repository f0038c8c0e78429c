/*
 * Holds a star coin count as a single Int value.
 */
package com.quadavex.ssom.networking.data

data class StarCoinsResponse(
    val starCoins: Int
)
