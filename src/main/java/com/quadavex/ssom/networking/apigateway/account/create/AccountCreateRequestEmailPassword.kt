/*
 * Email and password credentials; platform defaults to lowercase "android".
 */
package com.quadavex.ssom.networking.apigateway.account.create

data class AccountCreateRequestEmailPassword(
    val email: String,
    val password: String,
    val platform: String = "android",
)
