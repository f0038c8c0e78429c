/*
 * Holds a survey's id, title, link, banner text and popup texts.
 */
package com.quadavex.ssom.networking.data

data class Survey(
        val id: String, val title: String, val link: String, val bannerText: String, val popupTitle: String,
        val popupDescription: String, val popupButtonText: String
)
