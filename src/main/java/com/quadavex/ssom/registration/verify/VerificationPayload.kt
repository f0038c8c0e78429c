/*
 * Parsed verification link: the code and whether terms were accepted.
 */
package com.quadavex.ssom.registration.verify

data class VerificationPayload(
    val verificationCode: String,
    val acceptedTerms: Boolean = false,
)
