/*
 * Holds campaign display data and turns its colour strings into Android colour ints.
 */
package com.quadavex.ssom.networking.data

import android.graphics.Color
import java.util.Date

data class Campaign(
    val id: String,
    val title: String,
    val description: String?,
    val start_time: Date?,
    val end_time: Date?,
    val image_url: String,
    val image: CampaignImage,
    val background_color: String,
    val call_to_action_text: String,
    val call_to_action_link: String,
    val text_color: String?
) {
    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised string; "#FF0000" gives
     * opaque red.
     */
    fun backgroundColourToHex(): Int {
        return Color.parseColor(background_color)
    }

    /**
     * A missing text colour returns null instead of throwing.
     */
    fun textColorToHex(): Int? {
        if (text_color != null) {
            return Color.parseColor(text_color)
        }

        return null
    }
}
