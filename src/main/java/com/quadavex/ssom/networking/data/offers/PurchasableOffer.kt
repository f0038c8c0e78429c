/*
 * Models one purchasable offer decoded by Moshi, with each constructor parameter bound to a
 * snake_case JSON key and most of them implementing OfferBase. Expiry is kept as the raw server
 * string. The private expiresAt() turns it into a Date, and expiresAtInLocalTime() builds on that
 * to produce a display string in the device's date and time format.
 */
package com.quadavex.ssom.networking.data.offers

import android.content.Context
import android.text.format.DateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import com.squareup.moshi.Json

/**
 * The last five properties are not overrides, so callers only see them through PurchasableOffer,
 * not through OfferBase.
 */
data class PurchasableOffer(
    @Json(name = "banner_text")
    override val bannerText: String?,
    @Json(name = "button_text")
    override val buttonText: String,
    @Json(name = "bundle_image")
    override val bundleImage: String?,
    @Json(name = "component_type")
    override val componentType: OfferComponentType,
    @Json(name = "expires_at")
    override val expiresAt: String?,
    @Json(name = "id")
    override val id: Int,
    @Json(name = "instant_starcoins_amount")
    override val instantStarCoinsAmount: Int,
    @Json(name = "instant_starcoins_amount_original")
    override val instantStarCoinsAmountOriginal: Int,
    @Json(name = "instant_starcoins_text")
    override val instantStarCoinsText: String,
    @Json(name = "is_custom_title")
    override val isCustomTitle: Boolean,
    @Json(name = "is_double_starcoin")
    override val isDoubleStarCoin: Boolean,
    @Json(name = "is_special_offer")
    override val isSpecialOffer: Boolean,
    @Json(name = "includes_horse")
    override val includesHorse: Boolean = true,
    @Json(name = "list_type")
    override val listType: OfferListType,
    @Json(name = "name")
    override val name: String?,
    @Json(name = "offer_type")
    override val offerType: String,
    @Json(name = "payment_frequency")
    override val paymentFrequency: String?,
    @Json(name = "payment_link")
    override val paymentLink: String?,
    @Json(name = "payment_renewal")
    override val paymentRenewal: String?,
    @Json(name = "title")
    override val title: String?,
    @Json(name = "tool_tip_text")
    override val toolTipText: String?,
    @Json(name = "weekly_allowance_amount")
    override val weeklyAllowanceAmount: Int,
    @Json(name = "weekly_allowance_text")
    override val weeklyAllowanceText: String?,
    @Json(name = "sku_page_v1")
    override val skuPageData: SkuPageV1?,
    @Json(name = "show_in_lobby")
    val showInLobby: Boolean,
    @Json(name = "product_group_id")
    val productGroupId: String?,
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "sub_product_id")
    val subProductId: String?,
    @Json(name = "original_price_info")
    val originalPriceInfo: OriginalPriceInfo?
) : OfferBase {

    // Parses the ISO offset timestamp; returns null when it is missing or malformed.
    private fun expiresAt(): Date? {
        try {
            if (expiresAt != null) {
                // ISO_OFFSET_DATE_TIME needs an explicit offset or Z, so a timestamp without one
                // throws and falls through to null; toInstant keeps the absolute moment and drops
                // the offset.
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

    fun expiresAtInLocalTime(context: Context): String? {
        expiresAt()?.let { date ->
            val instantTime = date.toInstant().atZone(ZoneId.systemDefault())
            val localTime = instantTime.toLocalDateTime()
            val zonedDateTime = localTime.atZone(ZoneId.systemDefault())
            val zonedDate = Date.from(zonedDateTime.toInstant())

            // Android's DateFormat follows the user's locale and 12/24-hour setting, and the date
            // and time parts are joined by one space.
            return DateFormat.getDateFormat(context).format(zonedDate)
                .plus(" ")
                .plus(DateFormat.getTimeFormat(context).format(zonedDate))
        }

        // Reached when expiresAt is null or could not be parsed.
        return null
    }

}
