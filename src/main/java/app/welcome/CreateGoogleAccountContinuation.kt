/*
 * Creates an account through the third-party path, or hands a login attempt over to the
 * registration flow. run registers when the flow is not LOGIN, when the feature check fails or
 * when a session already exists; otherwise it launches startRegistration. The registering path
 * matches the email variant, except that the stored credential is the username and there is no
 * password. Errors go to handleCreateAccountError, and resetState runs last in both cases.
 */
package app.welcome

import androidx.lifecycle.viewModelScope
import app.session.LoginType
import app.ui.JwtParser
import kotlinx.coroutines.launch

internal class CreateGoogleAccountContinuation(
    private val viewModel: RegisterViewModel,
    private val idToken: String?,
) : RegisterFlowContinuation {

    override suspend fun run() {
        val useCase = viewModel.createAccountUseCase
        try {
            viewModel.showLoading()
            // Example: registrationFlow LOGIN, isFeatureEnabled() true and loadSession() null make
            // all three tests false, so the else branch runs. The session is loaded in this
            // condition only when the first two tests are false.
            if (viewModel.registrationFlow != FlowMode.LOGIN
                || !viewModel.isFeatureEnabled()
                || useCase.loadSession() != null
            ) {
                viewModel.themeMode = LoginType.THIRD_PARTY
                // A null credential throws here and is reported through the catch block.
                val credential = viewModel.credentialFlow.value!!
                val currentSession = useCase.loadSession()!!
                val deviceId = viewModel.deviceIdProvider.developerRegistrationCountry
                val (_, session) = useCase.registerAccount(
                    type = LoginType.THIRD_PARTY,
                    username = credential,
                    password = null,
                    parentalEmail = idToken,
                    sessionData = currentSession,
                    game = deviceId
                )
                useCase.saveSession(session)
                val jwt = JwtParser.parse(
                    jwt = session.accessToken,
                    moshi = viewModel.appState
                )
                viewModel.analytics.signUp(jwt.payload.accountId, "google")
                viewModel.isFeatureEnabled().also { isFinal ->
                    if (isFinal) {
                        viewModel.loginAccount(session.refreshToken)
                    }
                }
                viewModel.showProviderSelection()
            } else {
                // A login attempt without an existing session continues with the registration flow
                viewModel.viewModelScope.launch { viewModel.startRegistration() }
            }
        } catch (exception: Exception) {
            viewModel.handleCreateAccountError(exception)
        } finally {
            viewModel.resetState()
        }
    }
}
