/*
 * Holds one redeemable offer as parsed from JSON by Moshi, with each property bound to its
 * snake_case key through the @Json name. It fills every OfferBase property and adds three fields
 * of its own: a redeem code, an optional listing id and an optional claim button label.
 */
package com.quadavex.ssom.networking.data.offers

import com.squareup.moshi.Json

/**
 * Because this is a data class, equality, hashing and copy() cover all constructor properties,
 * including the three redeem fields. With Moshi's Kotlin support, a missing includes_horse key
 * yields true, while a missing non-null key without a default, such as redeem_code, makes parsing
 * fail.
 */
data class RedeemableOffer(
    @Json(name = "banner_text") override val bannerText: String?,
    @Json(name = "button_text") override val buttonText: String,
    @Json(name = "bundle_image") override val bundleImage: String?,
    @Json(name = "component_type") override val componentType: OfferComponentType,
    @Json(name = "expires_at") override val expiresAt: String?,
    @Json(name = "id") override val id: Int,
    @Json(name = "instant_starcoins_amount") override val instantStarCoinsAmount: Int,
    @Json(name = "instant_starcoins_amount_original") override val instantStarCoinsAmountOriginal: Int,
    @Json(name = "instant_starcoins_text") override val instantStarCoinsText: String,
    @Json(name = "is_custom_title") override val isCustomTitle: Boolean,
    @Json(name = "is_double_starcoin") override val isDoubleStarCoin: Boolean,
    @Json(name = "is_special_offer") override val isSpecialOffer: Boolean,
    @Json(name = "includes_horse") override val includesHorse: Boolean = true,
    @Json(name = "list_type") override val listType: OfferListType,
    @Json(name = "name") override val name: String?,
    @Json(name = "offer_type") override val offerType: String,
    @Json(name = "payment_frequency") override val paymentFrequency: String?,
    @Json(name = "payment_link") override val paymentLink: String?,
    @Json(name = "payment_renewal") override val paymentRenewal: String?,
    @Json(name = "title") override val title: String?,
    @Json(name = "tool_tip_text") override val toolTipText: String?,
    @Json(name = "weekly_allowance_amount") override val weeklyAllowanceAmount: Int,
    @Json(name = "weekly_allowance_text") override val weeklyAllowanceText: String?,
    @Json(name = "sku_page_v1") override val skuPageData: SkuPageV1?,
    @Json(name = "redeem_code") val redeemCode: String,
    @Json(name = "redeem_listing_id") val redeemListingId: String?,
    @Json(name = "claim_button_text") val claimButtonText: String?,
) : OfferBase
