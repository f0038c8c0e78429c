package com.quadavex.ssom.networking.apigateway.campaign

import android.graphics.Color
import androidx.annotation.ColorInt
import com.squareup.moshi.Json
import java.util.Date

/**
 * The campaign object represents a campaign in the API gateway.
 *
 * @property id The ID of the campaign.
 * @property title The title of the campaign.
 * @property description The description of the campaign.
 * @property startTime The time when the campaign started.
 * @property endTime The time when the campaign will end.
 * @property imageUrl The URL of the campaign image.
 * @property image Image object of the campaign.
 * @property backgroundColor The background colour of the campaign.
 * @property callToAction Call to action object (title/link)
 * @property textColor An optional text colour for the campaign.
 */
data class Campaign(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "start_time")
    val startTime: Date?,
    @Json(name = "end_time")
    val endTime: Date?,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "image")
    val image: CampaignImage,
    @Json(name = "background_color")
    val backgroundColor: String,
    @Json(name = "call_to_action")
    val callToAction: CampaignCallToAction,
    @Json(name = "text_color")
    val textColor: String?
) {
    /**
     * Utility function that converts the hex string [backgroundColor] to colour int.
     * 
     * @return Background colour as an Int.
     */
    @ColorInt
    fun backgroundColourToHex(): Int = Color.parseColor(backgroundColor)

    /**
     * Utility function that converts the hex string [textColor] to colour int (if available).
     * 
     * @return Text colour as an Int.
     */
    @ColorInt
    fun textColorToHex(): Int? = textColor?.let { Color.parseColor(it) }
}
