/*
 * Either an email and password pair, or an ID token with its provider name.
 */
package com.quadavex.ssom.common.data

sealed class AuthenticationType {
    data class Credentials(val email: String, val password: String): AuthenticationType()
    data class Identity(val idToken: String, val provider: String): AuthenticationType()
}
