/*
 * Parcelable Moshi model of one payment record, so a parsed payment can be passed between Android
 * components.
 */
package com.quadavex.ssom.networking.apigateway.payments

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

import java.util.Date

/**
 * paymentStatus is the only nullable field, so a null status in the JSON still builds a Payment.
 */
@Parcelize
data class Payment(
    @Json(name = "payment_method") val paymentMethod: String,
    @Json(name = "payment_status") val paymentStatus: PaymentStatus?,
    @Json(name = "product_name") val productName: String,
    @Json(name = "purchase_date") val purchaseDate: Date,
    @Json(name = "currency") val currency: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "star_coins_multiplier") val starCoinsMultiplier: Int,
) : Parcelable
