/*
 * Carries a success flag with an optional text payload and optional star-coin count.
 */
package com.quadavex.ssom.networking.data.appie

data class AppieGetCoinsResponse(
    val success: Boolean,
    val data: String?,
    val star_coins: Long?
)
