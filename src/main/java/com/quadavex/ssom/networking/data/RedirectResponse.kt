/*
 * Holds an optional environment string, with its Moshi adapter generated from the annotation.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedirectResponse(val environment: String?)
