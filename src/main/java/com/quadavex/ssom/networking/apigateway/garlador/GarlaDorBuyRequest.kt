/*
 * Request body holding how many days to buy, as an integer.
 */
package com.quadavex.ssom.networking.apigateway.garlador

data class GarlaDorBuyRequest(
    val days: Int
)
