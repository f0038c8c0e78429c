package com.quadavex.ssom.networking.apigateway.account.verify

/**
 * Exceptions that can occur during account email verification.
 */
sealed class AccountVerifyException: Exception() {
    /**
     * Thrown when the verification token is invalid.
     */
    data object InvalidTokenException: AccountVerifyException()

    /**
     * Any other exception that hasn't been explicitly defined for the verify
     * endpoint.
     */
    data class UnknownException(override val cause: Throwable): AccountVerifyException()
}
