/*
 * Runs the login/register screen: it asks the Android credential manager either for a Sign in with
 * Google credential or for a saved password, and it hands tokens to the authentication repository.
 * Both credential requests are suspend functions that return the credential or null, so callers
 * only need a null check. The Google path also reports failures and queues an error dialog for the
 * user, while the password path only logs. UI state lives in one private flow and is read through
 * a read-only StateFlow.
 */
package com.quadavex.ssom.lobby.ui.loginregister

import android.app.Activity
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.EnvironmentManager
import dialog.DialogQueue
import io.sentry.O0_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.LogCategory
import logging.appLog
import reporting.ReportedException
import repository.AuthenticationRepository
import server.ServerDataRepository
import settings.AppSettings
import settings.PrivacySettings
import theme.ThemeProvider
import timber.log.Timber
import tracking.EventTracker
import user.UserDataRepository

class LoginRegisterScreenViewModel(
    private val themeProvider: ThemeProvider,
    private val analytics: EventTracker,
    private val privacySettings: PrivacySettings,
    private val appSettingsProvider: AppSettings,
    private val dialogQueue: DialogQueue,
    private val credentialManager: CredentialManager,
    private val authenticationRepository: AuthenticationRepository,
    private val serverDataRepository: ServerDataRepository,
    private val userDataRepository: UserDataRepository,
    private val environmentManager: EnvironmentManager,
    private val navigator: Navigator,
) : ViewModel() {

    private var isSigningIn = false
    private var isRegistering = false

    private val pendingEmail = MutableStateFlow<String?>(null)
    private val pendingPassword = MutableStateFlow<String?>(null)
    private val errorMessage = MutableStateFlow<String?>(null)
    private val selectedProvider = MutableStateFlow("google")

    /**
     * Mutable backing state; only this class writes it, and resetUiState changes only its
     * loginState.
     */
    private val uiState = MutableStateFlow(com.quadavex.ssom.lobby.ui.loginregister.LoginUiState())
    /**
     * Read-only view of uiState for the UI to collect.
     */
    val stateFlow = uiState.asStateFlow()

    /**
     * Builds a GetCredentialRequest with only the Google sign-in option and awaits the credential
     * manager. The catch clauses run from the most specific to the most general, because the first
     * match wins. A user cancel is reported but shows no dialog. Every other credential error is
     * reported and queues the same error dialog. Each of these paths returns null.
     */
    private suspend fun requestGoogleCredential(activity: Activity) : Credential? {
        return try {
            val clientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
            appLog(Timber, LogCategory.AUTH, "Requesting Google ID token with Client ID: $clientId")
            val googleIdOption = GetSignInWithGoogleOption.Builder(clientId).build()
            val request = GetCredentialRequest(credentialOptions = listOf(googleIdOption))
            val result = credentialManager.getCredential(context = activity, request = request)
            appLog(Timber, LogCategory.AUTH, "Received Google ID token: ${result.credential.type}")
            result.credential
        } catch (e: GetCredentialCancellationException) {
            Timber.d(e, "User cancelled credential request")
            O0_2.m(ReportedException(aa.w_2.x, e))
            null
        } catch (e: NoCredentialException) {
            Timber.d(e, "No matching credential found")
            O0_2.m(ReportedException(aa.w_2.x, e))
            dialogQueue.enqueue(DialogQueue.Dialog.Error(messageRes = 2131886198))
            null
        } catch (e: GetCredentialCustomException) {
            Timber.d(e, "Custom error getting credential: ${e.type}: ${e.errorMessage}")
            O0_2.m(ReportedException(aa.w_2.x, e))
            dialogQueue.enqueue(DialogQueue.Dialog.Error(messageRes = 2131886198))
            null
        } catch (e: GetCredentialProviderConfigurationException) {
            Timber.d(e, "Credential provider configuration error")
            O0_2.m(ReportedException(aa.w_2.x, e))
            dialogQueue.enqueue(DialogQueue.Dialog.Error(messageRes = 2131886198))
            null
        } catch (e: GetCredentialException) {
            Timber.d(e, "Error getting credential")
            O0_2.m(ReportedException(aa.w_2.x, e))
            dialogQueue.enqueue(DialogQueue.Dialog.Error(messageRes = 2131886198))
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e, "Error getting credential", e)
            dialogQueue.enqueue(DialogQueue.Dialog.Error(messageRes = 2131886198))
            O0_2.m(ReportedException(aa.w_2.x, e))
            null
        }
    }

    /**
     * Asks only for saved passwords. Every failure becomes null after a debug log, with no report
     * and no dialog. Cancellation is rethrown so that it still reaches the caller.
     */
    suspend fun requestCredential(activity: Activity) : Credential? {
        return try {
            val request = GetCredentialRequest(credentialOptions = listOf(GetPasswordOption()))
            val result = credentialManager.getCredential(context = activity, request = request)
            result.credential
        } catch (e: GetCredentialCancellationException) {
            Timber.d(e, "User cancelled credential request")
            null
        } catch (e: NoCredentialException) {
            Timber.d(e, "No matching credential found")
            null
        } catch (e: GetCredentialException) {
            Timber.d(e, "Error getting credential", e)
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e, "Error getting credential", e)
            null
        }
    }

    /**
     * Fire-and-forget: the repository call runs in viewModelScope and is cancelled when the view
     * model is cleared, and no result or error is returned to the caller.
     */
    fun loginWithTokens(authToken: String, idToken: String) {
        appLog(Timber, LogCategory.AUTH, "LoginRegister in with token and refresh token")
        viewModelScope.launch {
            authenticationRepository.loginWithTokens(idToken, authToken)
        }
    }

    /**
     * Records the reset for analytics, then moves loginState back to Idle while copying every
     * other field of the UI state unchanged.
     */
    fun resetUiState() {
        analytics.trackLoginReset()
        uiState.value = uiState.value.copy(loginState = LoginState.Idle())
    }
}
