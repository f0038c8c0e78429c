/*
 * Registers a basic email-and-password account and moves the register UI on. run shows loading and
 * reads the current session. It registers against that session, then saves and parses the session
 * it gets back. It stores the email for autofill and as credentials, logs the sign-up, logs in
 * with the refresh token when the feature check passes, and then shows provider selection. Any
 * exception goes to handleCreateAccountError, and resetState runs afterwards on both paths.
 */
package app.welcome

import app.session.LoginType
import app.ui.JwtParser
import com.quadavex.ssom.common.data.AuthenticationType

internal class CreateEmailAccountContinuation(
    private val viewModel: RegisterViewModel,
    private val email: String,
    private val password: String,
    private val displayName: String?,
) : RegisterFlowContinuation {

    override suspend fun run() {
        val useCase = viewModel.createAccountUseCase
        try {
            viewModel.showLoading()
            viewModel.themeMode = LoginType.BASIC
            // The !! throws when no session is stored, and the catch below hands that to
            // handleCreateAccountError.
            val currentSession = useCase.loadSession()!!
            val deviceId = viewModel.deviceIdProvider.developerRegistrationCountry
            val (_, session) = useCase.registerAccount(
                type = LoginType.BASIC,
                username = email,
                password = password,
                parentalEmail = displayName,
                sessionData = currentSession,
                game = deviceId
            )
            useCase.saveSession(session)
            val jwt = JwtParser.parse(
                jwt = session.accessToken,
                moshi = viewModel.appState
            )
            viewModel.authStore.autofillEmail = email
            viewModel.authenticationType.value = AuthenticationType.Credentials(email, password)
            viewModel.analytics.signUp(jwt.payload.accountId, "email")
            val isFinal = viewModel.isFeatureEnabled()
            if (isFinal) {
                viewModel.loginAccount(session.refreshToken)
            }
            viewModel.showProviderSelection()
        } catch (exception: Exception) {
            viewModel.handleCreateAccountError(exception)
        } finally {
            viewModel.resetState()
        }
    }
}
