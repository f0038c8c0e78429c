/*
 * Race name with an optional translation that defaults to null when omitted.
 */
package com.quadavex.ssom.networking.apigateway.character

data class RaceName(
    val name: String,
    val translation: String? = null
)
