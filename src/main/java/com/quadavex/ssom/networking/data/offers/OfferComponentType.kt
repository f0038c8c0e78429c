package com.quadavex.ssom.networking.data.offers

/**
 * An enum used for checking which component is to be used for displaying offers.
 */
enum class OfferComponentType {
    Normal,
    Redeemable;

    companion object {
        /**
         * "APM" maps to Normal and "RedeemListing" to Redeemable; any other string parses as null.
         */
        class OfferTypeJsonAdapter : EnumJsonAdapter<OfferComponentType>(
            mapOf(
                "APM" to Normal,
                "RedeemListing" to Redeemable
            )
        )
    }
}
