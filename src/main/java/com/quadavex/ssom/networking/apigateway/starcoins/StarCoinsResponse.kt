package com.quadavex.ssom.networking.apigateway.starcoins

/**
 * Model of the StarCoins response that can be retrieved by it's API endpoint.
 *
 * @property balance The member's current StarCoins balance.
 */
data class StarCoinsResponse(val balance: Int)
