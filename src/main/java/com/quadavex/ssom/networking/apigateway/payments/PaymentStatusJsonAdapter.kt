/*
 * Maps each PaymentStatus by its value for EnumJsonAdapter; if two entries share a value,
 * associateBy keeps the last.
 */
package com.quadavex.ssom.networking.apigateway.payments

import com.quadavex.ssom.networking.data.offers.EnumJsonAdapter

class PaymentStatusJsonAdapter : EnumJsonAdapter<PaymentStatus>(
    PaymentStatus.entries.associateBy { it.value },
)
