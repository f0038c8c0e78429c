package app.welcome

import androidx.lifecycle.viewModelScope
import app.dialog.DialogState
import app.navigation.Route
import app.util.LogCategory
import app.util.logDebugCategory
import analytics2.Analytics
import analytics2.Destination
import analytics2.ScreenEvent
import app.compose.o4_2
import g1.x1_2
import google.signin.SignInWithGoogleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import u2.j3_2

/**
 * Maps each WelcomeEvent to a state update, a navigation or a launched coroutine. It implements
 * the function type so it can be passed directly as the event callback.
 */
class WelcomeActionHandler(
    private val viewModel: WelcomeScreenViewModel,
    private val activity: k.d_2,
    private val analytics: Analytics,
    private val navigator: b9.y_2,
    private val scope: CoroutineScope,
    private val browser: j3_2,
    private val visibilityFlow: x1_2<Boolean>,
    private val helpCenter: SignInWithGoogleViewModel,
) : (WelcomeEvent) -> Unit {

    override fun invoke(action: WelcomeEvent) {
        val appNavigator = viewModel.navigator
        val userPreferences = viewModel.authStore
        val state = viewModel.uiState

        when (action) {
            is WelcomeEvent.ShowLogin -> {
                viewModel.registrationFlow = FlowMode.LOGIN
                // `copy` keeps every other uiState field and replaces only welcomeFlow.
                state.value = state.value.copy(
                    welcomeFlow = CreateAccountState.LoginState(
                        autofillEmail = userPreferences.autofillEmail
                    )
                )
            }
            is WelcomeEvent.ShowRegister -> {
                viewModel.viewModelScope.launch { viewModel.buildRegisterFlow() }
            }
            is WelcomeEvent.EmailFieldFocused -> {
                // This handler only ever sets the flag to true.
                visibilityFlow.value = true
            }
            is WelcomeEvent.ShowHelpArticles -> {
                val helpCenterIntent = appNavigator.getStartZendeskHelpCenterIntent(activity)
                analytics.trackScreen(ScreenEvent.ZendeskScreen)
                analytics.trackDestination(Destination.Login.Popup.HELP_CENTER)
                activity.startActivity(helpCenterIntent)
            }
            is WelcomeEvent.ContinueRegistrationWithEmail -> {
                // Email registration opens only after the age gate is completed. Otherwise the
                // route is opened with its {destination} placeholder filled by the Welcome path.
                if (userPreferences.getPelneFenCompleted2()) {
                    state.value = state.value.copy(
                        welcomeFlow = CreateAccountState.EmailRegistrationState(
                            autofillEmail = action.email,
                            isParentalEmailAllowed = userPreferences.getPelneFenIsMinor2(),
                        )
                    )
                } else {
                    navigator.c(Route.dummy.path.replace("{destination}", Route.Welcome.path))
                }
            }
            is WelcomeEvent.ContinueWithGoogle -> {
                if (userPreferences.getPelneFenCompleted2()) {
                    // Runs in the supplied scope rather than viewModelScope, so its lifetime
                    // follows that scope.
                    scope.launch { viewModel.loginWithGoogle(helpCenter, activity) }
                } else {
                    navigator.c(Route.dummy.path.replace("{destination}", Route.Welcome.path))
                }
            }
            is WelcomeEvent.LoginSubmitted -> {
                viewModel.viewModelScope.launch { viewModel.loginAccount(action.email, action.password) }
            }
            is WelcomeEvent.ForgotPasswordClicked -> {
                browser.a(appNavigator.forgotAccountUrl())
            }
            is WelcomeEvent.DismissLoginError -> {
                state.value = state.value.copy(loginFailedDialog = null)
            }
            is WelcomeEvent.CreateAccountWithEmail -> {
                // Both continuations catch their own exceptions and always reset state, so nothing
                // propagates to viewModelScope.
                viewModel.viewModelScope.launch {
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
                viewModel.viewModelScope.launch { viewModel.characterCreationCompleted(action.refreshToken) }
            }
            is WelcomeEvent.CharacterCreationError -> {
                // A failed character creation shows a long error snackbar, then returns the flow
                // to the default welcome state.
                viewModel.errorEvent.emit(
                    DialogState.SnackBarError(
                        message = com.quadavex.ssom.R.string.common_error_title,
                        duration = o4_2.Long,
                    )
                )

                state.value = state.value.copy(welcomeFlow = viewModel.defaultWelcomeFlow())
            }
            is WelcomeEvent.TrackFirebaseEvent -> {
                val analytics = viewModel.analytics
                val name = action.eventName

                // Names with the "funnel_" prefix are routed as funnel events. For example,
                // "funnel_start" goes to trackFunnelEvent while "signup_click" goes to logEvent.
                if (name.startsWith("funnel_")) {
                    analytics.trackFunnelEvent(name)
                } else {
                    analytics.logEvent(name)
                }
            }
            is WelcomeEvent.DeveloperChangeRegistrationLocale -> {
                Timber.logDebugCategory(LogCategory.GENERAL, "Developer change registration locale: ${action.locale}")
                // Overrides the locale used for registration. The value is logged at debug level
                // first.
                viewModel.deviceIdProvider.registrationLocale = action.locale
            }
        }
    }
}
