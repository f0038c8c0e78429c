/*
 * Wraps a list of payments together with an integer total, parcelable as one unit.
 */
package com.quadavex.ssom.networking.data.transactions.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentsResponse(
        val total: Int,
        val payments: List<Payment>
) : Parcelable
