/*
 * Single-field response model; Moshi maps the JSON id key by property name.
 */
package com.quadavex.ssom.networking.apigateway.horses

data class ClaimHorseResponse(
    val id: String,
)
