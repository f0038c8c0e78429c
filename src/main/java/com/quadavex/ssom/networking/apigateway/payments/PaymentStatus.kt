/*
 * Maps each status string from the gateway to one of four icon states and a text resource. Several
 * statuses share both, so there are fewer distinct looks than statuses. For example, INITIATED,
 * PARTIAL and CHALLENGED all show the PENDING icon with payment_status_pending. REFUND_PENDING
 * uses the same PENDING icon but has its own text.
 */
package com.quadavex.ssom.networking.apigateway.payments

import androidx.annotation.StringRes
import com.quadavex.ssom.R

/**
 * A payment's status as the gateway sends it ([value], read by PaymentStatusJsonAdapter), with
 * the icon and the text the purchase history shows for it.
 */
enum class PaymentStatus(
    val value: String,
    val iconState: PaymentStatusIconState,
    @StringRes val stringResId: Int,
) {
    INITIATED("initiated", PaymentStatusIconState.PENDING, R.string.payment_status_pending),
    PARTIAL("partial", PaymentStatusIconState.PENDING, R.string.payment_status_pending),
    CHALLENGED("challenged", PaymentStatusIconState.PENDING, R.string.payment_status_pending),
    APPROVED("approved", PaymentStatusIconState.COMPLETE, R.string.payment_status_complete),
    CHARGEBACK_REVERSED("chargeback_reversed", PaymentStatusIconState.COMPLETE, R.string.payment_status_complete),
    FAILED("failed", PaymentStatusIconState.FAILED, R.string.payment_status_failed),
    CANCELLED("cancelled", PaymentStatusIconState.FAILED, R.string.payment_status_cancelled),
    REFUND_PENDING("refund_pending", PaymentStatusIconState.PENDING, R.string.payment_status_refund_pending),
    REFUNDED("refunded", PaymentStatusIconState.REFUNDED, R.string.payment_status_refunded),
    /**
     * CHARGEBACK and REVERSAL share both the REFUNDED icon and the reversed text and differ only
     * in value.
     */
    CHARGEBACK("chargeback", PaymentStatusIconState.REFUNDED, R.string.payment_status_reversed),
    REVERSAL("reversal", PaymentStatusIconState.REFUNDED, R.string.payment_status_reversed),
}
