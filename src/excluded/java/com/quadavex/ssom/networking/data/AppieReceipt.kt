package com.quadavex.ssom.networking.data

import ij.r_2

/**
 * Store falls back to "GooglePlay" when it is not given.
 */
@r_2(generateAdapter = true)
data class AppieReceipt (
    val Payload: String,
    val Store: String = "GooglePlay"
)
