/*
 * Four fixed states, declared apart from the PaymentStatus type that Payment uses.
 */
package com.quadavex.ssom.networking.apigateway.payments

enum class PaymentStatusIconState {
    PENDING,
    FAILED,
    COMPLETE,
    REFUNDED
}
