/*
 * Request that holds a single value, the number of days.
 */
package com.quadavex.ssom.networking.data

data class GarlaDorBuyRequest(
    val days: Int
)
