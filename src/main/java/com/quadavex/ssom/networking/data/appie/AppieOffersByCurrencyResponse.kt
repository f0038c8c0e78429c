/*
 * Pairs a success flag with nullable offers and a multiplier held as text.
 */
package com.quadavex.ssom.networking.data.appie

data class AppieOffersByCurrencyResponse(
    val success: Boolean,
    val starcoins_multiplier: String?,
    val offers: List<AppieOffer>?
)
