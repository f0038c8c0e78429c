/*
 * Moshi-decoded consent group toggle: a key, its description and its default state.
 */
package com.quadavex.ssom.networking.apigateway.consent

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentGroupToggleResponse(
    val key: String,
    val description: String,
    val default: Boolean
)
