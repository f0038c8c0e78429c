/*
 * Breed entry in which name is required, while translation is nullable and may be null.
 */
package com.quadavex.ssom.networking.apigateway.horses

data class HorseBreed(
    val name: String,
    val translation: String?,
)
