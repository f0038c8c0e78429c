/*
 * Finishes the pending welcome flow after character creation by branching on registrationFlow and
 * then updating uiState or emitting navigationEvent. In LOGIN mode, and in REGISTER mode with the
 * feature off, it logs in with the given token and emits navigationEvent. In REGISTER mode with
 * the feature on, it switches the UI to the registration method screen and does not log in. Flow
 * modes other than LOGIN and REGISTER do nothing, but resetState still runs.
 */
package app.welcome

import app.session.LoginType
import com.quadavex.ssom.common.data.PlayerTypeOutputCode

/**
 * Continues the pending welcome flow once character creation has completed: logs in with the
 * given token (or, for the guest registration flow, marks the account as created) and
 * publishes the login result.
 */
internal suspend fun RegisterViewModel.continueFlowWithCharacterCreationCompleted(
    _characterCreationSuccessId: String
) {
    val characterCreationSuccessId = _characterCreationSuccessId
    try {
        
        showLoading()
        when (registrationFlow) {
            FlowMode.LOGIN -> {
                val auth = loginAccountUseCase.loginWithToken(characterCreationSuccessId)
                // Autofill is only set for BASIC theme logins, and a null username becomes an
                // empty string.
                if (themeMode == LoginType.BASIC) authStore.autofillEmail = auth.username.orEmpty()
                
                // A limited player only sets a flag, which playerStateStore keeps for the next
                // login.
                if (auth.playerTypeOutputCode == PlayerTypeOutputCode.LimitedPlayer) {
                    playerStateStore.setShouldShowLimitedAccountDialogOnNextLogin(true)
                }
                // The pair always uses THIRD_PARTY, even when themeMode is BASIC.
                navigationEvent.value = Pair(LoginType.THIRD_PARTY, hasPendingRequest)
            }
            FlowMode.REGISTER -> {
                // This check runs before the feature check, so with no session the flow is first
                // reset to the register flow and then may be replaced below.
                if (createAccountUseCase.loadSession() == null) {
                    uiState.value = uiState.value.copy(
                        welcomeFlow = buildRegisterFlow()
                    )
                }
                // Guest flow: only mark the account as created and show the registration method screen.
                if (isFeatureEnabled()) {
                    authStore.setTemporaryAccountCreatedHorseAndCharacter(true)
                    uiState.value = uiState.value.copy(
                        welcomeFlow = CreateAccountState.RegistrationMethodState.DefaultRegistrationState(
                            email = "",
                            isMinor = authStore.pelneFenIsMinor
                        )
                    )
                } else {
                    val auth = loginAccountUseCase.loginWithToken(characterCreationSuccessId)
                    if (auth.playerTypeOutputCode == PlayerTypeOutputCode.LimitedPlayer) {
                        playerStateStore.setShouldShowLimitedAccountDialogOnNextLogin(true)
                    }
                    
                    navigationEvent.value = Pair(LoginType.THIRD_PARTY, hasPendingRequest)
                }
            }
            else -> {}
        }
        
    } catch (e: Exception) {
        // Because CancellationException is an Exception, cancellation also lands here, and the
        // welcome flow is rebuilt before onLoginError gets the error.
        uiState.value = uiState.value.copy(
            welcomeFlow = buildRegisterFlow()
        )
        onLoginError(e)
    } finally {
        
        // This runs after success, failure or cancellation.
        resetState()
    }
}
