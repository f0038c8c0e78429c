package app.welcome

import app.session.LoginType
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * Continues the welcome flow with the Google account the player picked: a sign-in (the landing's
 * "Sign in with Google") logs in with its id token; a registration keeps the token and shows the
 * Google registration step.
 */
internal suspend fun continueFlowWithGoogle(viewModel: RegisterViewModel, credential: GoogleIdTokenCredential) {
    viewModel.credentialFlow.value = credential.idToken
    if (viewModel.registrationFlow != FlowMode.REGISTER) {
        try {
            viewModel.showLoading()
            viewModel.themeMode = LoginType.THIRD_PARTY
            viewModel.loginAccountUseCase.loginWithProvider(credential.idToken, LoginType.THIRD_PARTY, "google")
            viewModel.navigationEvent.value = LoginType.THIRD_PARTY to viewModel.hasPendingRequest
        } catch (e: Exception) {
            viewModel.onLoginError(e)
        } finally {
            viewModel.resetState()
        }
    } else {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            welcomeFlow = CreateAccountState.RegistrationMethodState.GoogleRegistrationState(
                email = credential.id,
                isMinor = viewModel.authStore.pelneFenIsMinor,
            )
        )
    }
}
