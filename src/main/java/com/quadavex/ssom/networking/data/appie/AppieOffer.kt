/*
 * Describes one offer as flat immutable fields: identifiers, display texts, links, star-coin
 * amounts and boolean flags, with optional texts nullable and amounts non-null.
 */
package com.quadavex.ssom.networking.data.appie

data class AppieOffer(
    val id: Int,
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
    val product_id: String,
    val product_group_id: String?
)
