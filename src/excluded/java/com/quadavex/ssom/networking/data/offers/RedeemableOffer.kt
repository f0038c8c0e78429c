package com.quadavex.ssom.networking.data.offers

import zj.q_2

/**
 * Offer that carries a redeem code. Every OfferBase member is overridden here; redeemCode,
 * redeemListingId and claimButtonText are added on top. redeemCode is required and non-null, while
 * the listing id and claim button text may be null. includesHorse is true when the constructor
 * gets no value for it. Equality and copy cover all declared properties.
 */
data class RedeemableOffer(
    @q_2(name = "banner_text") override val bannerText: String?,
    @q_2(name = "button_text") override val buttonText: String,
    @q_2(name = "bundle_image") override val bundleImage: String?,
    @q_2(name = "component_type") override val componentType: OfferComponentType,
    @q_2(name = "expires_at") override val expiresAt: String?,
    @q_2(name = "id") override val id: Int,
    @q_2(name = "instant_starcoins_amount") override val instantStarCoinsAmount: Int,
    @q_2(name = "instant_starcoins_amount_original") override val instantStarCoinsAmountOriginal: Int,
    @q_2(name = "instant_starcoins_text") override val instantStarCoinsText: String,
    @q_2(name = "is_custom_title") override val isCustomTitle: Boolean,
    @q_2(name = "is_double_starcoin") override val isDoubleStarCoin: Boolean,
    @q_2(name = "is_special_offer") override val isSpecialOffer: Boolean,
    @q_2(name = "includes_horse") override val includesHorse: Boolean = true,
    @q_2(name = "list_type") override val listType: OfferListType,
    @q_2(name = "name") override val name: String?,
    @q_2(name = "offer_type") override val offerType: String,
    @q_2(name = "payment_frequency") override val paymentFrequency: String?,
    @q_2(name = "payment_link") override val paymentLink: String?,
    @q_2(name = "payment_renewal") override val paymentRenewal: String?,
    @q_2(name = "title") override val title: String?,
    @q_2(name = "tool_tip_text") override val toolTipText: String?,
    @q_2(name = "weekly_allowance_amount") override val weeklyAllowanceAmount: Int,
    @q_2(name = "weekly_allowance_text") override val weeklyAllowanceText: String?,
    @q_2(name = "sku_page_v1") override val skuPageData: SkuPageV1?,
    @q_2(name = "redeem_code") val redeemCode: String,
    @q_2(name = "redeem_listing_id") val redeemListingId: String?,
    @q_2(name = "claim_button_text") val claimButtonText: String?,
) : OfferBase
