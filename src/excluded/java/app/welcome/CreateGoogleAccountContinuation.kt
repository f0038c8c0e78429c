package app.welcome

import androidx.lifecycle.viewModelScope
import app.session.LoginType
import app.ui.JwtParser
import kotlinx.coroutines.launch

internal class CreateGoogleAccountContinuation(
    private val viewModel: WelcomeScreenViewModel,
    private val idToken: String?,
) : RegisterFlowContinuation {

    override suspend fun run() {
        val useCase = viewModel.createAccountUseCase
        try {
            viewModel.showLoading()
            // Registration proceeds unless all three hold: this is a login flow, the feature is
            // enabled, and no session is stored. Only that combination goes to the else branch.
            if (viewModel.registrationFlow != FlowMode.LOGIN
                || !viewModel.isFeatureEnabled()
                || useCase.authRepository.getSession() != null
            ) {
                viewModel.themeMode = LoginType.THIRD_PARTY
                // A null credential or a null loaded session throws here, and the catch block
                // handles it.
                val credential = viewModel.credentialFlow.value!!
                val currentSession = useCase.loadSession()!!
                val deviceId = viewModel.deviceIdProvider.getDeviceId()
                // Third-party accounts pass the credential in the email slot and no password.
                val (_, session) = useCase.registerAccount(
                    provider = LoginType.THIRD_PARTY,
                    email = credential,
                    password = null,
                    nickname = idToken,
                    currentSession = currentSession,
                    deviceId = deviceId
                )
                useCase.saveSession(session)
                val jwt = JwtParser.parse(
                    accessToken = session.accessToken,
                    appState = viewModel.appState
                )
                viewModel.analytics.trackAccountCreated(jwt.payload.userId, "google")
                viewModel.isFeatureEnabled().also { isFinal ->
                    if (isFinal) {
                        viewModel.loginToFinalSession(session.refreshToken)
                    }
                }
                // Only the registration branch shows provider selection.
                viewModel.showProviderSelection()
            } else {
                // A login attempt without an existing session continues with the registration flow
                viewModel.viewModelScope.launch { viewModel.buildRegisterFlow() }
            }
        } catch (exception: Exception) {
            viewModel.handleCreateAccountError(exception)
        } finally {
            viewModel.resetState()
        }
    }
}
