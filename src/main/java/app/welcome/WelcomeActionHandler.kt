/*
 * Turns each WelcomeEvent from the welcome screen into an action on RegisterViewModel, navigation,
 * analytics or the activity. Because the class is a (WelcomeEvent) -> Unit, an instance can be
 * passed straight in as the screen's event callback. Most branches do one of two things. Some
 * replace uiState with a copy that holds a new welcomeFlow. Others launch a suspend call in
 * viewModelScope, which ties the work to the view model instead of this handler. The Google
 * sign-in effect runs in the supplied scope instead. Both email and Google registration are gated
 * on pelneFenCompleted.
 */
package app.welcome

import androidx.lifecycle.viewModelScope
import app.dialog.DialogState
import app.navigation.Route
import app.util.LogCategory
import app.util.logDebugCategory
import analytics2.Analytics
import analytics2.Destination
import analytics2.ScreenEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import google.signin.SignInWithGoogleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class WelcomeActionHandler(
    private val viewModel: RegisterViewModel,
    private val activity: AppCompatActivity,
    private val analytics: Analytics,
    private val navigator: NavController,
    private val scope: CoroutineScope,
    private val browser: UriHandler,
    private val visibilityFlow: MutableState<Boolean>,
    private val helpCenter: SignInWithGoogleViewModel,
) : (WelcomeEvent) -> Unit {

    override fun invoke(action: WelcomeEvent) {
        val appNavigator = viewModel.navigator
        val userPreferences = viewModel.authStore
        val state = viewModel.uiState

        when (action) {
            is WelcomeEvent.ShowLogin -> {
                viewModel.registrationFlow = FlowMode.LOGIN
                // ifEmpty turns a stored empty string into null, so the login state gets no
                // autofill value when nothing was saved.
                state.value = state.value.copy(
                    welcomeFlow = CreateAccountState.LoginState(
                        autofillEmail = userPreferences.autofillEmail.ifEmpty { null }
                    )
                )
            }
            is WelcomeEvent.ShowRegister -> {
                viewModel.viewModelScope.launch { viewModel.startRegistration() }
            }
            is WelcomeEvent.EmailFieldFocused -> {
                // This is only ever set to true here; nothing in this handler sets it back to
                // false.
                visibilityFlow.value = true
            }
            is WelcomeEvent.ShowHelpArticles -> {
                val helpCenterIntent = appNavigator.getStartZendeskHelpCenterIntent(activity)
                analytics.trackScreen(ScreenEvent.ZendeskScreen)
                analytics.trackDestination(Destination.Login.Popup.HELP_CENTER)
                activity.startActivity(helpCenterIntent)
            }
            is WelcomeEvent.ContinueRegistrationWithEmail -> {
                // Without pelneFenCompleted, the user goes to the PelneFen route first, with the
                // {destination} placeholder replaced by the Welcome path. The same gate guards
                // ContinueWithGoogle.
                if (userPreferences.pelneFenCompleted) {
                    state.value = state.value.copy(
                        welcomeFlow = CreateAccountState.RegistrationMethodState.EmailRegistrationState(
                            email = action.email,
                            isMinor = userPreferences.pelneFenIsMinor,
                        )
                    )
                } else {
                    navigator.navigate(Route.PelneFenRoute.path.replace("{destination}", Route.Welcome.path))
                }
            }
            is WelcomeEvent.ContinueWithGoogle -> {
                if (userPreferences.pelneFenCompleted) {
                    scope.launch { googleSignInEffect(helpCenter, activity, viewModel) }
                } else {
                    navigator.navigate(Route.PelneFenRoute.path.replace("{destination}", Route.Welcome.path))
                }
            }
            is WelcomeEvent.LoginSubmitted -> {
                // Login runs in viewModelScope, so cancelling this handler's scope does not cancel
                // it.
                viewModel.viewModelScope.launch { viewModel.basicLogin(action.email, action.password) }
            }
            is WelcomeEvent.ForgotPasswordClicked -> {
                browser.openUri(appNavigator.forgotAccountUrl())
            }
            is WelcomeEvent.DismissLoginError -> {
                state.value = state.value.copy(loginFailedDialog = null)
            }
            is WelcomeEvent.CreateAccountWithEmail -> {
                viewModel.viewModelScope.launch {
                    // The continuation catches its own exceptions and resets state in finally, so
                    // nothing propagates out of this launch. action.parentalEmail becomes the
                    // continuation's displayName.
                    CreateEmailAccountContinuation(
                        viewModel,
                        action.email,
                        action.password,
                        action.parentalEmail,
                    ).run()
                }
            }
            is WelcomeEvent.CreateAccountWithGoogle -> {
                viewModel.viewModelScope.launch {
                    CreateGoogleAccountContinuation(viewModel, action.parentalEmail).run()
                }
            }
            is WelcomeEvent.OnBackIconClicked -> {
                viewModel.goBack()
            }
            is WelcomeEvent.AccountCreatedTapContinue -> {
                viewModel.viewModelScope.launch { viewModel.accountCreatedContinue() }
            }
            is WelcomeEvent.CharacterCreationCompleted -> {
                viewModel.viewModelScope.launch { viewModel.continueFlowWithCharacterCreationCompleted(action.refreshToken) }
            }
            is WelcomeEvent.CharacterCreationError -> {
                // The error snackbar is queued first. Then welcomeFlow is replaced with a freshly
                // built register flow from buildRegisterFlow.
                viewModel.dialogQueue.showDialog(
                    DialogState.SnackBarError(
                        messageRes = com.quadavex.ssom.R.string.common_error_title,
                        duration = SnackbarDuration.Long,
                    )
                )

                state.value = state.value.copy(welcomeFlow = viewModel.buildRegisterFlow())
            }
            is WelcomeEvent.TrackFirebaseEvent -> {
                // This local shadows the constructor's analytics, so these events go through the
                // view model's analytics instead.
                val analytics = viewModel.analytics
                val name = action.eventName

                // Names with the funnel_ prefix go to trackFunnelEvent; for example,
                // funnel_signup_start takes that path, while a name like login_tap goes to
                // logEvent.
                if (name.startsWith("funnel_")) {
                    analytics.trackFunnelEvent(name)
                } else {
                    analytics.logEvent(name)
                }
            }
            is WelcomeEvent.DeveloperChangeRegistrationLocale -> {
                Timber.logDebugCategory(LogCategory.GENERAL, "Developer change registration locale: ${action.locale}")
                // Both account-creation continuations read this value from
                // developerRegistrationCountry and pass it as the game argument of
                // registerAccount.
                viewModel.deviceIdProvider.developerRegistrationCountry = action.locale
            }
        }
    }
}
