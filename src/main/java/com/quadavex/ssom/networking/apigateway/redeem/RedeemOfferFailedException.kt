package com.quadavex.ssom.networking.apigateway.redeem

import java.io.IOException

/**
 * An IOException for a failed offer redemption, holding an optional failure code.
 */
class RedeemOfferFailedException(messageException: String, val errorCode: RedeemOfferFailureCode?) :
    IOException(messageException)
