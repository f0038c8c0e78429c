package com.quadavex.ssom.networking.data.offers

import android.content.Context
import android.text.format.DateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import zj.q_2

/**
 * includesHorse is the only parameter with a default, so it may be left out when constructing an
 * offer.
 */
data class PurchasableOffer(
    @q_2(name = "banner_text")
    override val bannerText: String?,
    @q_2(name = "button_text")
    override val buttonText: String,
    @q_2(name = "bundle_image")
    override val bundleImage: String?,
    @q_2(name = "component_type")
    override val componentType: OfferComponentType,
    @q_2(name = "expires_at")
    override val expiresAt: String?,
    @q_2(name = "id")
    override val id: Int,
    @q_2(name = "instant_starcoins_amount")
    override val instantStarCoinsAmount: Int,
    @q_2(name = "instant_starcoins_amount_original")
    override val instantStarCoinsAmountOriginal: Int,
    @q_2(name = "instant_starcoins_text")
    override val instantStarCoinsText: String,
    @q_2(name = "is_custom_title")
    override val isCustomTitle: Boolean,
    @q_2(name = "is_double_starcoin")
    override val isDoubleStarCoin: Boolean,
    @q_2(name = "is_special_offer")
    override val isSpecialOffer: Boolean,
    @q_2(name = "includes_horse")
    override val includesHorse: Boolean = true,
    @q_2(name = "list_type")
    override val listType: OfferListType,
    @q_2(name = "name")
    override val name: String?,
    @q_2(name = "offer_type")
    override val offerType: String,
    @q_2(name = "payment_frequency")
    override val paymentFrequency: String?,
    @q_2(name = "payment_link")
    override val paymentLink: String?,
    @q_2(name = "payment_renewal")
    override val paymentRenewal: String?,
    @q_2(name = "title")
    override val title: String?,
    @q_2(name = "tool_tip_text")
    override val toolTipText: String?,
    @q_2(name = "weekly_allowance_amount")
    override val weeklyAllowanceAmount: Int,
    @q_2(name = "weekly_allowance_text")
    override val weeklyAllowanceText: String?,
    @q_2(name = "sku_page_v1")
    override val skuPageData: SkuPageV1?,
    @q_2(name = "show_in_lobby")
    val showInLobby: Boolean,
    @q_2(name = "product_group_id")
    val productGroupId: String?,
    @q_2(name = "product_id")
    val productId: String,
    @q_2(name = "sub_product_id")
    val subProductId: String?,
    @q_2(name = "original_price_info")
    val originalPriceInfo: OriginalPriceInfo?
) : OfferBase {

    // Parses the ISO offset timestamp; returns null when it is missing or malformed.
    private fun expiresAt(): Date? {
        try {
            if (expiresAt != null) {
                // ISO_OFFSET_DATE_TIME requires an offset (Z or ±hh:mm), so a timestamp without
                // one throws here and the method returns null.
                val dateFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
                return Date.from(
                    OffsetDateTime.parse(
                        expiresAt,
                        dateFormatter
                    ).toInstant()
                )
            }
        } catch (exception: Exception) {
        }

        return null
    }

    // Returns null when expiresAt is missing or does not parse; callers must handle an offer
    // without a shown expiry.
    fun expiresAtInLocalTime(context: Context): String? {
        expiresAt()?.let { date ->
            val instantTime = date.toInstant().atZone(ZoneId.systemDefault())
            val localTime = instantTime.toLocalDateTime()
            val zonedDateTime = localTime.atZone(ZoneId.systemDefault())
            val zonedDate = Date.from(zonedDateTime.toInstant())

            // Date and time follow the device's locale and 12/24-hour preference and are joined by
            // one space.
            return DateFormat.getDateFormat(context).format(zonedDate)
                .plus(" ")
                .plus(DateFormat.getTimeFormat(context).format(zonedDate))
        }

        return null
    }

}
