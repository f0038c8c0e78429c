package com.quadavex.ssom.networking.data.offers

/**
 * The base information for containing displayed offers.
 *
 * @param bannerText The banner text (desc text), if any.
 * @param bundleImage The image for the displayed offer.
 * @param buttonText The text for the CTA button.
 * @param expiresAt When the offer expires.
 * @param id Id of the offer item.
 * @param includesHorse Whether the offer includes a horse.
 * @param instantStarCoinsAmount The amount of StarCoins given with the offer.
 * @param instantStarCoinsAmountOriginal The original amount of StarCoins given with the offer.
 * @param instantStarCoinsText The text (title) of the displayed offer.
 * @param isCustomTitle If the title is custom or not.
 * @param isDoubleStarCoin Whether the offer is double StarCoin or not.
 * @param isSpecialOffer If the item is a special offer.
 * @param listType Which list this offer is intended to go under.
 * @param toolTipText Tooltip text.
 * @param weeklyAllowanceAmount The weekly allowance amount.
 * @param weeklyAllowanceText The text (desc) from the weekly allowance.
 */
interface OfferBase {
    /**
     * Selects which component displays the offer, Normal or Redeemable.
     */
    abstract val componentType: OfferComponentType

    // Text
    val name: String?
    /**
     * Separate from name; isCustomTitle tells whether this title is custom.
     */
    val title: String?
    val bannerText: String?
    val toolTipText: String?

    // Checkout flow and links
    val buttonText: String
    val paymentLink: String?
    val paymentRenewal: String?
    val skuPageData: SkuPageV1?

    // Item information
    val bundleImage: String?
    val instantStarCoinsText: String
    val instantStarCoinsAmount: Int
    val weeklyAllowanceText: String?
    val weeklyAllowanceAmount: Int

    // Id and expiry date on items
    val id: Int
    /**
     * Held as a raw string; nothing here parses or compares it as a date.
     */
    val expiresAt: String?

    // Information about the item
    val paymentFrequency: String?
    val isDoubleStarCoin: Boolean
    /**
     * Kept beside instantStarCoinsAmount so both the original and the given amount are available.
     */
    val instantStarCoinsAmountOriginal: Int
    val includesHorse: Boolean
    val isSpecialOffer: Boolean
    val offerType: String
    val isCustomTitle: Boolean

    // List-type of the offer
    val listType: OfferListType
}
