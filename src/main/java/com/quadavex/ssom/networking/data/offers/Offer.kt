/*
 * Holds one offer record as deserialized by Moshi, with snake_case properties matching the JSON
 * keys and sku_page_v1 mapped to skuPageData. The raw expiry string stays private;
 * expiresAtInLocalTime parses it into a Date and formats it as a date and time for display,
 * returning null when there is no usable expiry.
 */
package com.quadavex.ssom.networking.data.offers

import android.content.Context
import android.text.format.DateFormat
import com.squareup.moshi.Json
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

data class Offer(
    val id: Int,
    private val expires_at: String?,
    val offer_type: String,
    val list_type: String,
    val is_double_starcoin: Boolean,
    val weekly_allowance_amount: Int,
    val weekly_allowance_text: String?,
    val instant_starcoins_amount: Int,
    val instant_starcoins_amount_original: Int,
    val instant_starcoins_text: String,
    val is_special_offer: Boolean,
    val title: String?,
    val payment_frequency: String?,
    val button_text: String,
    val payment_link: String?,
    val payment_renewal: String?,
    val banner_text: String?,
    val tool_tip_text: String?,
    val bundle_image: String?,
    val show_in_lobby: Boolean,
    val product_group_id: String?,
    val product_id: String,
    val sub_product_id: String?,
    val original_price_info: OriginalPriceInfo?,
    @Json(name = "sku_page_v1")
    val skuPageData: SkuPageV1?
) {
    // Parses the ISO offset timestamp; null when absent or malformed.
    private fun expiresAt(): Date? = try {
        expires_at?.let {
            // toInstant applies the string's own offset, so the Date marks the same absolute
            // moment whatever the device's time zone.
            Date.from(
                OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()
            )
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Joins the context's locale date format and its 12- or 24-hour time format with one space;
     * null from expiresAt passes straight through.
     */
    fun expiresAtInLocalTime(context: Context): String? =
        expiresAt()?.let {
            val localDate = Date.from(
                it.toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
            )
            "${
                DateFormat.getDateFormat(context).format(localDate)
            } ${
                DateFormat.getTimeFormat(context).format(localDate)
            }"
        }
}
