/*
 * Holds a purchase receipt payload and its store name, which defaults to "GooglePlay".
 */
package com.quadavex.ssom.networking.data.appie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppieReceipt(
    val Payload: String,
    val Store: String = "GooglePlay"
)
