/*
 * Parcelable request body holding the single offer code to redeem, with a Moshi-generated adapter.
 */
package com.quadavex.ssom.networking.data.redeem

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RedeemOfferRequest(
    val code: String
) : Parcelable
