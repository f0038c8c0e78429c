/*
 * Pairs a required Payload string with a Store string that defaults to GooglePlay when omitted.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppieReceipt (
    val Payload: String,
    val Store: String = "GooglePlay"
)
