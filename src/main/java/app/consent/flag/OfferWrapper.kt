/*
 * Sealed base holding the shared offer, so callers can match exhaustively on wrapper kinds.
 */
package app.consent.flag

import com.quadavex.ssom.networking.data.offers.OfferBase

sealed class OfferWrapper (
    val offer: OfferBase
)
