/*
 * Enumerates four icon states as plain constants that carry no fields.
 */
package com.quadavex.ssom.networking.data.transactions.payments

enum class PaymentStatusIconState {
    PENDING,
    FAILED,
    COMPLETE,
    REFUNDED
}
