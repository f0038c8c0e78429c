/*
 * A ViewModel that drives the welcome screen's login and registration steps: it keeps screen state
 * in MutableStateFlows, above all uiState with its loading flag, current welcomeFlow step and
 * login-failed dialog, and exposes read-only views of them. startRegistration sets the flow mode,
 * then runs its work inside checkRegistrationEnabled, which turns loading on, asks the server and
 * turns loading off. restoreSession either creates a temporary account or reuses the saved one,
 * refreshing it if needed, before the caller picks the next step. Login and account-creation
 * failures become queued dialogs, analytics events and Sentry reports, and goBack steps
 * welcomeFlow back and returns whether it changed it.
 */
package app.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.AuthenticationType
import com.quadavex.ssom.common.data.PlayerTypeOutputCode
import com.quadavex.ssom.common.data.SessionData
import com.quadavex.ssom.common.navigation.Navigator
import io.sentry.Sentry
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarDuration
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
import com.squareup.moshi.Moshi
import app.util.SentryTagsApplier

public class RegisterViewModel(
    val themeProvider: EnvironmentProvider,
    val analytics: Analytics,
    val authStore: UserPreferences,
    val playerStateStore: SessionPreferences,
    val deviceIdProvider: DeveloperPreferences,
    val dialogQueue: DialogController,
    val userDataRepository: UserDataRepository,
    val navigator: Navigator,
    val loginAccountUseCase: LoginUseCase,
    val createAccountUseCase: CreateAccountUseCase,
    val registrationEnabledUseCase: RegistrationEnabledUseCase,
    val buildDetailsProvider: ServerUrls,
    val appState: Moshi,
    val remoteConfiguration: PatcherFlows
) : ViewModel() {

    /**
     * Set to REGISTER by startRegistration and reset to null by goBack when leaving
     * DefaultRegistrationState; no other method here writes it.
     */
    var registrationFlow: FlowMode? = null
    var themeMode = LoginType.BASIC
    var hasPendingRequest = false
    var isRequestInFlight = false
    private val loginRequest = MutableStateFlow<Unit?>(null)
    private val registerRequest = MutableStateFlow<Unit?>(null)

    /**
     * Every update copies the current value, so only the named field changes and the rest of the
     * screen state is kept.
     */
    val uiState = MutableStateFlow(WelcomeScreenState())
    val uiStateFlow = uiState.asStateFlow()

    val welcomeFlowState = MutableStateFlow(LoginRegisterDeveloperScreenState())
    val welcomeFlowStateFlow = welcomeFlowState.asStateFlow()

    val errorEvent = MutableStateFlow<DialogState?>(null)
    val errorEventFlow = errorEvent.asStateFlow()

    /**
     * Starts false, so registration counts as closed until the no-argument
     * checkRegistrationEnabled gets a true answer.
     */
    val isRegistrationEnabled = MutableStateFlow(false)
    val isRegistrationEnabledFlow = isRegistrationEnabled.asStateFlow()

    val navigationEvent = MutableStateFlow<Pair<LoginType, Boolean>?>(null)
    val navigationEventFlow = navigationEvent.asStateFlow()

    /** Shows a no-internet, registration or generic error dialog based on exception type, then clears loading. */
    fun handleCreateAccountError(e: Exception) {
        // RegistrationException's statusCode is used directly as the snackbar's string resource;
        // any other exception type gets the common error title.
        if (e is NoConnectivityException) {
            dialogQueue.showDialog(DialogState.noInternet)
        } else if (e is RegistrationException) {
            dialogQueue.showDialog(DialogState.SnackBarError(messageRes = e.statusCode, duration = SnackbarDuration.Long))
        } else {
            dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.common_error_title))
        }
        // Loading is cleared after whichever dialog was queued, so callers need not reset it
        // themselves.
        uiState.value = uiState.value.copy(loading = false)
    }

    /** Returns whether the horse-and-character-creation A/B feature is enabled. */
    fun isFeatureEnabled(): Boolean {
        // Reads the flow's current value without suspending, so restoreSession and
        // startRegistration's callback each see the flag as it is at their own call.
        return remoteConfiguration.idleFlow.value
    }

    /** Logs in the account, updates showLimitedAccountDialog flag, clears temp account. */
    suspend fun loginAccount(token: String) {
        // An exception from loginWithToken propagates to the caller, and then the
        // temporary-account data below is not cleared.
        val result = loginAccountUseCase.loginWithToken(token)
        if (result.playerTypeOutputCode == PlayerTypeOutputCode.LimitedPlayer) {
            playerStateStore.setShouldShowLimitedAccountDialogOnNextLogin(true)
        }
        val userPreferences = createAccountUseCase.userPreferences
        // Clearing both the data and the completed flag means the account is no longer treated as
        // pending or finished.
        userPreferences.setTemporaryAccountData(null)
        userPreferences.setTemporaryAccountCreatedHorseAndCharacter(false)
    }

    /** Checks if registration is enabled; shows "disabled" dialog or proceeds with [function]. */
    suspend fun checkRegistrationEnabled(
        function: suspend () -> Unit
    ) {
        // Loading stays on while the check and function run; if either throws, the exception
        // propagates and resetState below does not run.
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
            // Runs only when the server reports registration as enabled; unlike the no-argument
            // overload, errors from the check are not caught here.
            function()
        }
        resetState()
    }

    /** Sets welcomeFlow=AccountCreated with isMinor flag. */
    fun showProviderSelection() {
        // isMinor comes from authStore.pelneFenIsMinor, the same value startRegistration puts into
        // DefaultRegistrationState.
        uiState.value = uiState.value.copy(
            welcomeFlow = CreateAccountState.AccountCreatedState(isMinor = authStore.pelneFenIsMinor)
        )
    }

    /** Restores or creates a temporary account, then invokes [function] with the account and whether it was already completed. */
    suspend fun restoreSession(
        function: (SessionData?, Boolean) -> Unit
    ) {
        // With no temporary-account data a new account is created; otherwise the saved session is
        // reused or refreshed.
        if (authStore.getTemporaryAccountData() == null) {
            // No pending account: create from device ID and feature flag
            try {
                val deviceId = deviceIdProvider.developerRegistrationCountry
                // The label sent with the new account is "horse_and_character_creation_ab" when
                // isFeatureEnabled() is true, else "original".
                val flag = if (isFeatureEnabled())
                    "horse_and_character_creation_ab"
                else "original"
                val terminalAccount = createAccountUseCase.createTemporaryAccount(deviceId, flag)
                // Saved before the callback runs, so a later loadSession, as in buildRegisterFlow,
                // finds it.
                createAccountUseCase.saveSession(terminalAccount)
                // Because function runs inside the try, an exception it throws also ends in one of
                // the dialogs below, and on any failure it is not called again.
                function(terminalAccount, false)
            } catch (e: NoConnectivityException) {
                dialogQueue.showDialog(DialogState.noInternet)
            } catch (e: Throwable) {
                dialogQueue.showDialog(DialogState.genericError)
            }
        } else {
            // Check if account is already complete (has horse & character)
            val existing = createAccountUseCase.loadSession()
            val hasCompleted = authStore.getTemporaryAccountCreatedHorseAndCharacter()
            // existing comes from loadSession and is passed on as it is, even when it is null.
            if (hasCompleted) {
                // Account exists but complete: just invoke callback
                function(existing, true)
            } else {
                // Re-authenticate with existing refresh token
                try {
                    val refreshToken = existing?.refreshToken
                    // If there is no saved session or no refresh token, the !! throws and the
                    // Throwable handler shows the generic error dialog.
                    val newData = loginAccountUseCase.authenticationRepository.completeAuthentication(refreshToken!!)
                    // The refreshed session replaces the stored one before the callback sees it,
                    // with completed passed as false.
                    createAccountUseCase.saveSession(newData)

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
    fun getSupportUrl(): String {
        val locale = Locale.getDefault().language
        // Replaces codes inside the language string: "sv" becomes "se", "nb" and "nn" become "no",
        // and "en" passes through unchanged.
        val localeCode = locale.replace("sv", "se").replace("nb", "no").replace("nn", "no")
        return navigator.supportUrl(localeCode)
    }

    /** Handles login exceptions: tracks analytics, shows appropriate dialogs or state. */
    fun onLoginError(e: Exception) {
        // LoginError subtypes are matched first; only non-LoginError exceptions reach the
        // connectivity and fallback branches.
        when {
            e is LoginError -> {
                val loginError = e
                when (loginError) {
                    is LoginError.AuthenticationFailedException -> {
                        analytics.track(AnalyticsEvent.Error("AuthenticationFailedException"))
                        dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.error_login_failed, duration = SnackbarDuration.Long))
                    }
                    is LoginError.MaxAttemptsException -> {
                        analytics.track(AnalyticsEvent.Error("MaxAttemptsException"))
                        dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.error_login_max_attempts, duration = SnackbarDuration.Long))
                    }
                    is LoginError.MissingCharacterException -> {
                        analytics.track(AnalyticsEvent.Error("MissingCharacterException"))
                        // Instead of an error dialog, the tokens carried by the exception open
                        // character creation.
                        showCharacterCreation(loginError.accessToken, loginError.refreshToken)
                    }
                    is LoginError.ParentEmailRequiredException -> {
                        analytics.track(AnalyticsEvent.Error("ParentEmailRequiredException"))
                        dialogQueue.showDialog(DialogState.MissingParentEmail(navigator.myAccountUrl()))
                    }
                    is LoginError.AccountNotFoundException -> {
                        analytics.track(AnalyticsEvent.Error("AccountNotFoundException"))
                        viewModelScope.launch {
                            // The callback ignores its arguments, so this only creates or
                            // refreshes and saves the temporary account, showing dialogs on
                            // failure, and leaves welcomeFlow as it is.
                            restoreSession { _, _ -> }
                        }
                    }
                    else -> {
                        analytics.track(AnalyticsEvent.Error("Other Login Exception"))
                        Sentry.withScope(SentryTagsApplier(emptyMap(), e))
                        // Unlike the other cases, this sets screen state for a login-failed dialog
                        // instead of queuing one, carrying the error's statusCode and the
                        // exception.
                        uiState.value = uiState.value.copy(
                            loginFailedDialog = LoginFailedDialogState(
                                errorMessage = loginError.statusCode,
                                exception = e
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
                // The event name embeds localizedMessage, which appears as "null" when the
                // exception has no message.
                analytics.track(AnalyticsEvent.Error("Unexpected Exception: ${e.localizedMessage}"))
                Sentry.withScope(SentryTagsApplier(emptyMap(), e))
                dialogQueue.showDialog(DialogState.SnackBarError(messageRes = R.string.common_error_title))
            }
        }
    }

    /** Constructs character creation URL and shows CreationVariantState. */
    public fun showCharacterCreation(accessToken: String, refreshToken: String) {
        val locale = Locale.getDefault().language
        // Same language-code mapping as getSupportUrl, applied to the character creation URL.
        val cleaned = locale.replace("sv", "se").replace("nb", "no").replace("nn", "no")
        val url = navigator.characterCreationUrl(cleaned, accessToken)
        // The appVersion field of the new state is filled from
        // buildDetailsProvider.getSupportUrl().
        val supportUrl = buildDetailsProvider.getSupportUrl()
        uiState.value = uiState.value.copy(
            welcomeFlow = CreateAccountState.CharacterCreationState(
                accessToken = accessToken,
                refreshToken = refreshToken,
                urlToLoad = url,
                appVersion = supportUrl
            )
        )
    }

    /** Builds the start state of the welcome flow from session/auth state. */
    public fun buildRegisterFlow(): CreateAccountState.CreationVariantState {
        // isAbTestVariant is always true here; the continue option shows only when a saved session
        // exists, and hasCreatedHorse mirrors the stored horse-and-character flag.
        return CreateAccountState.CreationVariantState(
            isAbTestVariant = true,
            showContinueCreateVariant = createAccountUseCase.loadSession() != null,
            hasCreatedHorse = authStore.getTemporaryAccountCreatedHorseAndCharacter()
        )
    }

    /** Clears loading state. */
    public fun resetState() {
        uiState.value = uiState.value.copy(loading = false)
    }

    /** Navigates back from sub-states (google/email states) to default registration or login. */
    public fun goBack(): Boolean {
        val current = uiState.value.welcomeFlow
        // Email and Google registration go back to the default registration step keeping email and
        // isMinor; login and default registration go back to the start state built by
        // buildRegisterFlow.
        val nextState = when {
            current is CreateAccountState.RegistrationMethodState.EmailRegistrationState ->
                CreateAccountState.RegistrationMethodState.DefaultRegistrationState(
                    email = (current as CreateAccountState.RegistrationMethodState.EmailRegistrationState).email,
                    isMinor = current.isMinor
                )
            current is CreateAccountState.RegistrationMethodState.GoogleRegistrationState ->
                CreateAccountState.RegistrationMethodState.DefaultRegistrationState(
                    email = (current as CreateAccountState.RegistrationMethodState.GoogleRegistrationState).email,
                    isMinor = current.isMinor
                )
            current is CreateAccountState.LoginState -> buildRegisterFlow()
            current is CreateAccountState.RegistrationMethodState.DefaultRegistrationState -> {
                // Leaving the default registration step also drops the REGISTER mode set by
                // startRegistration.
                registrationFlow = null
                buildRegisterFlow()
            }
            else -> null
        }
        // Any other step, such as character creation or account created, stays unchanged and false
        // is returned.
        if (nextState != null) {
            uiState.value = uiState.value.copy(welcomeFlow = nextState)
            return true
        }
        return false
    }

    /** The email and password of an account just created, for the credential manager to save. */
    val authenticationType = MutableStateFlow<AuthenticationType.Credentials?>(null)

    /** The Google id token of the player who registers with Google. */
    val credentialFlow = MutableStateFlow<String?>(null)

    /** Asks the server whether registration is open, for the welcome screen. */
    suspend fun checkRegistrationEnabled() {
        try {
            // Any exception counts as closed, so a failed request leaves registration shown as
            // disabled; loading is not touched here.
            isRegistrationEnabled.value = registrationEnabledUseCase.isRegistrationEnabled()
        } catch (e: Exception) {
            isRegistrationEnabled.value = false
        }
    }

    /**
     * Starts registering on the temporary account of the age gate's answer: the registration
     * methods, or first character creation in the horse-and-character-first variant until its
     * horse and character exist.
     */
    suspend fun startRegistration() {
        // Set before the server check, so it stays REGISTER even when registration turns out to be
        // disabled.
        registrationFlow = FlowMode.REGISTER
        checkRegistrationEnabled {
            // restoreSession does not call this callback on failure, so welcomeFlow then stays as
            // it was.
            restoreSession { session, completed ->
                if (isFeatureEnabled() && !completed && session != null) {
                    showCharacterCreation(session.accessToken, session.refreshToken)
                } else {
                    uiState.value = uiState.value.copy(
                        welcomeFlow = CreateAccountState.RegistrationMethodState.DefaultRegistrationState(
                            email = "",
                            isMinor = authStore.pelneFenIsMinor
                        )
                    )
                }
            }
        }
    }

    /** Sets loading=true in UI state. */
    public fun showLoading() {
        uiState.value = uiState.value.copy(loading = true)
    }
}
