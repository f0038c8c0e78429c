package com.quadavex.ssom.networking.data.offers

/**
 * An enum for the list an offer belongs to.
 */
enum class OfferListType {
    StarCoin,
    StarRider;

    companion object {
        /**
         * Server strings match the enum names exactly; any other string parses as null.
         */
        class ListTypeJsonAdapter : EnumJsonAdapter<OfferListType>(
            mapOf(
                "StarCoin" to StarCoin,
                "StarRider" to StarRider
            )
        )
    }
}
