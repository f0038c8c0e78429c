/*
 * Parcelable failure body of a redeem call: success flag, optional failure code and message.
 */
package com.quadavex.ssom.networking.data.redeem

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RedeemOfferFailureResponse(
    val success: Boolean,
    val errorCode: RedeemOfferFailureCode?,
    val message: String
) : Parcelable
