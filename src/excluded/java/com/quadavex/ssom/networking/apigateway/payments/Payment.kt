package com.quadavex.ssom.networking.apigateway.payments

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import zj.q_2

import java.util.Date

/**
 * Parcelable, so it can travel in a Bundle. paymentStatus may be null, and purchaseDate is a Date
 * rather than a String.
 */
@Parcelize
data class Payment(
    @q_2(name = "payment_method") val paymentMethod: String,
    @q_2(name = "payment_status") val paymentStatus: PaymentStatus?,
    @q_2(name = "product_name") val productName: String,
    @q_2(name = "purchase_date") val purchaseDate: Date,
    @q_2(name = "currency") val currency: String,
    @q_2(name = "amount") val amount: Double,
    @q_2(name = "star_coins_multiplier") val starCoinsMultiplier: Int,
) : Parcelable
