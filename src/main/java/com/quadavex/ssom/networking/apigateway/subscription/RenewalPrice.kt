package com.quadavex.ssom.networking.apigateway.subscription

/**
 * Model of the renewal price for each subscription response.
 *
 * @property amount The amount of the renewal price.
 * @property currency The currency of the offer.
 */
data class RenewalPrice(val amount: Double, val currency: String)
