/*
 * Holds one payment record as an immutable value that can be passed between Android components as
 * a Parcelable.
 */
package com.quadavex.ssom.networking.data.transactions.payments

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
        val paymentMethod: String,
        val paymentStatus: PaymentStatus,
        val productName: String,
        val purchaseDate: Date,
        val currency: String,
        val amount: Double,
        val starCoinsMultiplier: Int
) : Parcelable
