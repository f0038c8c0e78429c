package app.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.PlayerTypeOutputCode
import com.quadavex.ssom.common.data.SessionData
import com.quadavex.ssom.common.navigation.Navigator
import io.sentry.l4_2
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.compose.o4_2
import app.dialog.DialogController
import app.dialog.DialogState
import app.errors.NoConnectivityException
import app.errors.RegistrationException
import app.session.EnvironmentProvider
import app.session.LoginType
import app.session.ServerUrls
import app.ui.LoginError
import app.ui.UserDataRepository
import app.welcome.usecase.CreateAccountUseCase
import app.welcome.usecase.LoginUseCase
import app.welcome.usecase.RegistrationEnabledUseCase
import app.data.prefs.UserPreferences
import app.data.prefs.DeveloperPreferences
import app.data.prefs.SessionPreferences
import analytics2.Analytics
import analytics2.AnalyticsEvent
import patcher.flow.PatcherFlows
import app.core.DispatcherProvider
import app.logging.NonFatalException

public class RegisterViewModel(
    private val themeProvider: EnvironmentProvider,
    private val analytics: Analytics,
    private val authStore: UserPreferences,
    private val playerStateStore: SessionPreferences,
    private val deviceIdProvider: DeveloperPreferences,
    private val dialogQueue: DialogController,
    private val userDataRepository: UserDataRepository,
    private val navigator: Navigator,
    private val loginAccountUseCase: LoginUseCase,
    private val createAccountUseCase: CreateAccountUseCase,
    private val registrationEnabledUseCase: RegistrationEnabledUseCase,
    private val buildDetailsProvider: ServerUrls,
    private val appState: DispatcherProvider,
    private val remoteConfiguration: PatcherFlows
) : ViewModel() {

    private var pendingWelcomeFlow: FlowMode? = null
    private var themeMode = LoginType.BASIC
    private var hasPendingRequest = false
    private var isRequestInFlight = false
    private val loginRequest = MutableStateFlow<Unit?>(null)
    private val registerRequest = MutableStateFlow<Unit?>(null)

    /**
     * Every update copies the current value, so changing one field keeps the others.
     */
    private val uiState = MutableStateFlow(WelcomeScreenState())
    private val uiStateFlow = uiState.asStateFlow()

    private val welcomeFlowState = MutableStateFlow(LoginRegisterDeveloperScreenState())
    private val welcomeFlowStateFlow = welcomeFlowState.asStateFlow()

    private val errorEvent = MutableStateFlow<UserActionError?>(null)
    private val errorEventFlow = errorEvent.asStateFlow()

    private val isRegistrationEnabled = MutableStateFlow(false)
    private val isRegistrationEnabledFlow = isRegistrationEnabled.asStateFlow()

    private val navigationEvent = MutableStateFlow<Any?>(null)
    private val navigationEventFlow = navigationEvent.asStateFlow()

    /** Shows a no-internet, registration or generic error dialog based on exception type, then clears loading. */
    private fun handleCreateAccountError(e: Exception) {
        if (e is NoConnectivityException) {
            dialogQueue.showDialog(DialogState.noInternet)
        } else if (e is RegistrationException) {
            // The exception's statusCode is used directly as a string resource id for the snackbar
            // text.
            dialogQueue.showDialog(DialogState.SnackBarError(messageRes = e.statusCode, duration = o4_2.Long))
        } else {
            dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.common_error_title))
        }
        // Loading is cleared after every branch, whichever dialog was shown.
        uiState.value = uiState.value.copy(loading = false)
    }

    /** Returns whether the horse-and-character-creation A/B feature is enabled. */
    private fun isFeatureEnabled(): Boolean {
        // Reads the flow's current value once; later changes to the flag do not affect a choice
        // already made.
        return remoteConfiguration.getIdleFlow().value
    }

    /** Logs in the account, updates showLimitedAccountDialog flag, clears temp account. */
    private suspend fun loginAccount(token: String) {
        val result = loginAccountUseCase.loginWithToken(token)
        // Persisted so the limited-account dialog appears on the next login, not this one.
        if (result.playerTypeOutputCode == PlayerTypeOutputCode.LimitedPlayer) {
            playerStateStore.setShouldShowLimitedAccountDialogOnNextLogin(true)
        }
        // Both temporary-account values are cleared together, so buildRegisterFlow afterwards
        // reports neither a temp account nor a completed session.
        val userPreferences = createAccountUseCase.userPreferences
        userPreferences.setTemporaryAccountData(null)
        userPreferences.setTemporaryAccountCreatedHorseAndCharacter(false)
    }

    /** Checks if registration is enabled; shows "disabled" dialog or proceeds with [function]. */
    private suspend fun checkRegistrationEnabled(
        function: suspend () -> Unit
    ) {
        // Loading is shown before the remote check and cleared after either outcome, whether the
        // disabled alert was shown or the function ran.
        showLoading()
        if (!registrationEnabledUseCase.isRegistrationEnabled()) {
            dialogQueue.showDialog(
                DialogState.Alert(
                    null,
                    R.string.registration_error_disabled_dialog_title,
                    null,
                    R.string.registration_error_disabled_dialog_message
                )
            )
        } else {
            function()
        }
        resetState()
    }

    /** Sets welcomeFlow=AccountCreated with isMinor flag. */
    private fun showProviderSelection() {
        // isMinor comes from the stored age-gate answer, not from the created account.
        uiState.value = uiState.value.copy(
            welcomeFlow = WelcomeFlow.AccountCreated(isMinor = authStore.pelneFenIsMinor)
        )
    }

    /** Restores or creates a temporary account, then invokes [function] with the account and whether it was already completed. */
    private suspend fun restoreSession(
        function: (SessionData?, Boolean) -> Unit
    ) {
        if (authStore.getTemporaryAccountData() == null) {
            // No pending account: create from device ID and feature flag
            try {
                val deviceId = deviceIdProvider.deviceId()
                val flag = if (isFeatureEnabled())
                    "horse_and_character_creation_ab"
                else "original"
                val terminalAccount = createAccountUseCase.createTerminalAccount(deviceId, flag)
                // The new account is stored before the callback runs, so the next call takes the
                // stored-account branch instead of creating another.
                createAccountUseCase.setTemporaryAccount(terminalAccount)
                // Passes false because a freshly created account cannot have horse and character
                // yet.
                function(terminalAccount, false)
            } catch (e: NoConnectivityException) {
                dialogQueue.showDialog(DialogState.noInternet)
            } catch (e: Throwable) {
                dialogQueue.showDialog(DialogState.genericError)
            }
        } else {
            // Check if account is already complete (has horse & character)
            val existing = createAccountUseCase.getTemporaryAccount()
            val hasCompleted = authStore.getTemporaryAccountCreatedHorseAndCharacter()
            // A completed account is handed over as stored, with no token refresh and no network
            // call.
            if (hasCompleted) {
                // Account exists but complete: just invoke callback
                function(existing, true)
            } else {
                // Re-authenticate with existing refresh token
                try {
                    val refreshToken = existing?.refreshToken
                    // A missing stored account or refresh token makes `!!` throw, which lands in
                    // the Throwable branch below and shows the generic error.
                    val newData = loginAccountUseCase.authRepository.refreshSession(refreshToken!!)
                    createAccountUseCase.setTemporaryAccount(newData)

                    function(newData, false)
                } catch (e: NoConnectivityException) {
                    dialogQueue.showDialog(DialogState.noInternet)
                } catch (e: Throwable) {
                    dialogQueue.showDialog(DialogState.genericError)
                }
            }
        }
    }

    /** Maps current device locale to a Swedish/Norwegian locale string for the support URL. */
    private fun getSupportUrl(): String {
        // Swedish "sv" becomes "se", and Norwegian "nb" and "nn" both become "no"; any other
        // language code, such as "en", passes through unchanged.
        val locale = Locale.getDefault().language
        val localeCode = locale.replace("sv", "se").replace("nb", "no").replace("nn", "no")
        return navigator.supportUrl(localeCode)
    }

    /** Handles login exceptions: tracks analytics, shows appropriate dialogs or state. */
    private fun onLoginError(e: Exception) {
        // LoginError subtypes are matched first; connectivity and any other exception are handled
        // only when the error is not a LoginError.
        when {
            e is LoginError -> {
                val loginError = e
                when (loginError) {
                    is LoginError.AuthenticationFailedException -> {
                        analytics.track(AnalyticsEvent.Error("AuthenticationFailedException"))
                        dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.error_login_failed, duration = o4_2.Long))
                    }
                    is LoginError.MaxAttemptsException -> {
                        analytics.track(AnalyticsEvent.Error("MaxAttemptsException"))
                        dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.error_login_max_attempts, duration = o4_2.Long))
                    }
                    is LoginError.MissingCharacterException -> {
                        analytics.track(AnalyticsEvent.Error("MissingCharacterException"))
                        showCharacterCreation(loginError.accessToken, loginError.idToken)
                    }
                    is LoginError.ParentEmailRequiredException -> {
                        analytics.track(AnalyticsEvent.Error("ParentEmailRequiredException"))
                        dialogQueue.showDialog(DialogState.MissingParentEmail(navigator.myAccountUrl()))
                    }
                    is LoginError.AccountNotFoundException -> {
                        analytics.track(AnalyticsEvent.Error("AccountNotFoundException"))
                        // onLoginError is not suspending, so restoreSession runs in
                        // viewModelScope; the empty callback means only its side effects matter:
                        // the stored account or a dialog.
                        viewModelScope.launch {
                            restoreSession { _, _ -> }
                        }
                    }
                    else -> {
                        // Unrecognised LoginError subtypes go into UI state as a login-failed
                        // dialog carrying the exception, rather than through the dialog queue.
                        analytics.track(AnalyticsEvent.Error("Other Login Exception"))
                        l4_2.n(NonFatalException(emptyMap(), e))
                        uiState.value = uiState.value.copy(
                            loginFailedDialog = LoginFailedDialogState(
                                loginMessageRes = loginError.messageRes,
                                loginException = e
                            )
                        )
                    }
                }
            }
            e is NoConnectivityException -> {
                dialogQueue.showDialog(DialogState.noInternet)
                analytics.track(AnalyticsEvent.Error("NoConnectivityException"))
            }
            else -> {
                // The message is interpolated as is, so an exception without a message is tracked
                // as "Unexpected Exception: null".
                analytics.track(AnalyticsEvent.Error("Unexpected Exception: ${e.localizedMessage}"))
                l4_2.n(NonFatalException(emptyMap(), e))
                dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.common_error_title))
            }
        }
    }

    /** Constructs character creation URL and shows CreationVariantState. */
    public fun showCharacterCreation(accessToken: String, refreshToken: String) {
        val locale = Locale.getDefault().language
        // Uses the same language-code mapping as getSupportUrl, so both URLs receive identical
        // codes for the same device locale.
        val cleaned = locale.replace("sv", "se").replace("nb", "no").replace("nn", "no")
        val url = navigator.characterCreationUrl(cleaned, accessToken)
        val supportUrl = buildDetailsProvider.getSupportUrl()
        uiState.value = uiState.value.copy(
            welcomeFlow = WelcomeFlow.CreationVariantState(
                accessToken = accessToken,
                refreshToken = refreshToken,
                characterCreationUrl = url,
                deviceIdUrl = supportUrl
            )
        )
    }

    /** Builds the start state of the welcome flow from session/auth state. */
    public fun buildRegisterFlow(): WelcomeFlow.Start {
        // Every back navigation that resets the flow goes through here, so the start state always
        // re-reads the stored temporary-account values.
        return WelcomeFlow.Start(
            initialMode = true,
            isTempAccount = createAccountUseCase.getTemporaryAccount() != null,
            isSessionActive = authStore.getTemporaryAccountCreatedHorseAndCharacter()
        )
    }

    /** Clears loading state. */
    public fun resetState() {
        uiState.value = uiState.value.copy(loading = false)
    }

    /** Navigates back from sub-states (google/email states) to default registration or login. */
    public fun goBack(): Boolean {
        val current = uiState.value.welcomeFlow
        // Email and Google sub-states return to the default registration state, keeping email and
        // isMinor; login and default registration return to the start state.
        val nextState = when {
            current is WelcomeFlow.Register.Email ->
                WelcomeFlow.Register.DefaultRegistrationState(
                    emailAddress = (current as WelcomeFlow.Register.Email).email,
                    isMinor = current.isMinor
                )
            current is WelcomeFlow.Register.Google ->
                WelcomeFlow.Register.DefaultRegistrationState(
                    emailAddress = (current as WelcomeFlow.Register.Google).email,
                    isMinor = current.isMinor
                )
            current is WelcomeFlow.LoginState -> buildRegisterFlow()
            current is WelcomeFlow.Register.DefaultRegistrationState -> {
                // Leaving registration entirely drops any remembered pending flow.
                pendingWelcomeFlow = null
                buildRegisterFlow()
            }
            else -> null
        }
        // A false return means the state is unchanged because there is no earlier step.
        if (nextState != null) {
            uiState.value = uiState.value.copy(welcomeFlow = nextState)
            return true
        }
        return false
    }

    /** Sets loading=true in UI state. */
    public fun showLoading() {
        uiState.value = uiState.value.copy(loading = true)
    }
}
