/*
 * Carries two non-null strings, error and inner, describing a failed validation response.
 */
package com.quadavex.ssom.networking.apigateway.validateemail

data class ValidateEmailResponseFailure (
    val error: String,
    val inner: String,
)
