/*
 * IOException that carries a redeem failure's message and optional failure code.
 */
package com.quadavex.ssom.networking.data.redeem

import java.io.IOException

class RedeemOfferFailedException(private val messageException: String, val errorCode: RedeemOfferFailureCode?) : IOException(messageException)
