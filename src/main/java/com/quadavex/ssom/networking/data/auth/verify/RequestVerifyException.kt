/*
 * Closed set of failures for a verification request; any other error is wrapped in
 * UnknownException with its cause.
 */
package com.quadavex.ssom.networking.data.auth.verify

sealed class RequestVerifyException : Exception() {
    data object AccountIsMinor : RequestVerifyException()
    data object VerifyCooldown : RequestVerifyException()
    data object AlreadyVerified : RequestVerifyException()
    data class UnknownException(override val cause: Throwable) : RequestVerifyException()
}
