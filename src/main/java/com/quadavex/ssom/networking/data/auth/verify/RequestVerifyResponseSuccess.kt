/*
 * Response payload for a verification request, holding one boolean success flag.
 */
package com.quadavex.ssom.networking.data.auth.verify

data class RequestVerifyResponseSuccess(
    val success: Boolean
)
