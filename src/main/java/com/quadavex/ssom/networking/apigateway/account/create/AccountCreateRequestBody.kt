/*
 * Wraps the account data with optional token or email-password credentials, both defaulting to
 * null.
 */
package com.quadavex.ssom.networking.apigateway.account.create

data class AccountCreateRequestBody(
    val account: AccountCreateRequestAccountData,
    val token: AccountCreateRequestToken? = null,
    val emailPassword: AccountCreateRequestEmailPassword? = null,
)
