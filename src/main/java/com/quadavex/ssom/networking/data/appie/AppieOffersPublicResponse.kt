/*
 * Pairs a success flag with a nullable offer list, so null differs from empty.
 */
package com.quadavex.ssom.networking.data.appie

data class AppieOffersPublicResponse(
    val success: Boolean,
    val offers: List<AppieOffer>?
)
