/*
 * Carries two required strings, error and inner, as one immutable value.
 */
package com.quadavex.ssom.networking.apigateway.account.create

data class AccountCreateResponseFailure(
    val error: String,
    val inner: String
)
