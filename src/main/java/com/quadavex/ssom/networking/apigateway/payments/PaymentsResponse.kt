/*
 * Parcelable payments result: a total count alongside the list of Payment items.
 */
package com.quadavex.ssom.networking.apigateway.payments

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentsResponse(
    val total: Int,
    val payments: List<Payment>,
) : Parcelable
