/*
 * Holds an offer code and a calling platform that defaults to ANDROID_LAUNCHER, usable both as
 * JSON and as an Android Parcelable.
 */
package com.quadavex.ssom.networking.apigateway.redeem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RedeemOfferRequest(
    @Json(name = "calling_platform") val platform: String = "ANDROID_LAUNCHER",
    val code: String
) : Parcelable
