/*
 * Supplies the account id from the auth service's current credentials, returning 0 when no
 * credentials are held.
 */
package app.ui

import app.session.AccountIdProvider
import app.session.AuthService

/**
 * Retrieves AccountId from authenticationRepository
 */
class AccountIdProviderImpl(
    private val authenticationRepository: AuthService
) : AccountIdProvider {
    override fun getAccountId(): Long {
        return authenticationRepository.credentialsFlow.value?.accountId ?: 0L
    }
}
