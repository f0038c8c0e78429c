/*
 * Parcelable success body of a redeem call, holding only the success flag, with a generated Moshi
 * adapter.
 */
package com.quadavex.ssom.networking.data.redeem

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RedeemOfferSuccessResponse(
    val success: Boolean,
) : Parcelable
