/*
 * Shows the sign-in and account-creation screens and connects them to their view models.
 * WelcomeScreenWithViewModel collects the view model's state flows and runs side effects for
 * Google credentials, auto-submit, navigation and saved-password login. It builds one
 * WelcomeActionHandler and passes the current state and that handler to WelcomeScreen.
 * WelcomeScreen holds no state of its own: it picks a sub-screen from the type of
 * screenState.welcomeFlow and turns every user action into a WelcomeEvent. The view model answers
 * those events by emitting new state, which is how the flow moves from one step to the next.
 */
package app.welcome

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.ProgressOverlay
import app.account.RegisterSuccessComponent
import app.lobby.wifi.PreloadViewModel
import app.lobby.wifi.showSyncState
import app.navhost.LocalNavController
import app.theme3.TitledDialog
import com.quadavex.ssom.R
import com.quadavex.ssom.lobby.LobbyAction
import google.signin.SignInWithGoogleViewModel
import registration.ui.LoginScreen
import registration.ui.RegistrationFlow
import registration.ui.RegistrationScreen
import analytics2.LocalAnalytics

/**
 * Draws the welcome flow over a cropped background image, with the sync state, progress overlay
 * and login error dialog layered on top.
 */
@Composable
fun WelcomeScreen(
    screenState: WelcomeScreenState,
    developerScreenState: LoginRegisterDeveloperScreenState,
    modifier: Modifier = Modifier,
    preloadViewModel: PreloadViewModel,
    onAction: (WelcomeEvent) -> Unit,
) {
    val welcomeFlow = screenState.welcomeFlow
    val analytics = LocalAnalytics.current

    Box(
        modifier = modifier
            .fillMaxSize()
            .paint(
                painterResource(R.drawable.theme_default_login_background),
                contentScale = ContentScale.Crop
            ),
        contentAlignment = Alignment.Center
    ) {
        // The branch is chosen by the runtime type of welcomeFlow. A subtype with no branch here
        // draws no sub-screen, only the overlays.
        when (welcomeFlow) {
            is CreateAccountState.CreationVariantState -> {
                // The landing: help, Sign in with Google, create an account, log in.
                app.account.WelcomeScreen(
                    onHasAccount = { onAction(WelcomeEvent.ShowHelpArticles) },
                    onNoAccount = { onAction(WelcomeEvent.ContinueWithGoogle) },
                    alert = { onAction(WelcomeEvent.ShowRegister) },
                    onBeginGoogleSync = { onAction(WelcomeEvent.ShowLogin) },
                    enableSsoHeadText = welcomeFlow.hasCreatedHorse,
                    enableGoogle = welcomeFlow.showContinueCreateVariant,
                    ab_variant_b = welcomeFlow.isAbTestVariant,
                )
            }
            is CreateAccountState.LoginState -> {
                Column { LoginScreen(welcomeFlow, onAction) }
            }
            is CreateAccountState.RegistrationMethodState -> {
                Column { RegistrationFlow(welcomeFlow, onAction) }
            }
            is CreateAccountState.CharacterCreationState -> {
                RegistrationScreen(welcomeFlow, onAction)
            }
            is CreateAccountState.AccountCreatedState -> {
                RegisterSuccessComponent(
                    onDismiss = { onAction(WelcomeEvent.AccountCreatedTapContinue) }
                )
            }
        }

        // Later children of the Box are drawn above earlier ones, so the sync state and the
        // progress overlay cover whichever sub-screen was chosen.
        showSyncState(preloadViewModel)

        ProgressOverlay(screenState.loading)

        val loginFailedDialog = screenState.loginFailedDialog
        // An errorMessage of -1 means there is nothing to show, and stringResource needs a real
        // resource id, so the dialog is skipped.
        if (loginFailedDialog != null && loginFailedDialog.errorMessage != -1) {
            // The button and a dismiss outside it send the same event and pass the stored
            // exception along with it. The dialog stays up for as long as
            // screenState.loginFailedDialog is non-null.
            TitledDialog(
                title = stringResource(R.string.login_error_title),
                primaryButtonText = stringResource(R.string.login_error_button_dismiss),
                primaryButtonAction = { onAction(WelcomeEvent.DismissLoginError(loginFailedDialog.exception)) },
                onDismiss = { onAction(WelcomeEvent.DismissLoginError(loginFailedDialog.exception)) },
                message = stringResource(loginFailedDialog.errorMessage),
            ) {}
        }
    }
}

/**
 * Entry to this composable grouping
 */
@Composable
fun WelcomeScreenWithViewModel(
    onLobbyAction: (LobbyAction) -> Unit,
    preloadGameFilesViewModel: PreloadViewModel,
    onShown: () -> Unit,
    viewModel: RegisterViewModel = hiltViewModel(),
    signInViewModel: SignInWithGoogleViewModel = hiltViewModel(),
) {
    // Kept as a State rather than delegated, so that welcomeScreenAutoSubmitEffect gets the holder
    // itself and not a single snapshot.
    val uiState = viewModel.uiStateFlow.collectAsState()
    val developerScreenState by viewModel.welcomeFlowStateFlow.collectAsState()
    val navigationEvent = viewModel.navigationEventFlow.collectAsState()
    val credentials = viewModel.authenticationType.collectAsState()

    val analytics = LocalAnalytics.current
    val navController = LocalNavController.current
    // The screen is only shown inside an AppCompatActivity
    val activity = LocalActivity.current as? AppCompatActivity ?: return
    val uriHandler = LocalUriHandler.current
    // Tied to this composition. Google sign-ins launched here are cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    // These three flags are shared by the effects below and the action handler. They use remember,
    // not rememberSaveable, so they reset to false when the activity is recreated.
    val emailFieldFocused = remember { mutableStateOf(false) }
    val savedLoginChecked = remember { mutableStateOf(false) }
    val loginSucceeded = remember { mutableStateOf(false) }

    // Survives configuration changes so the check is not repeated on recreation
    val shouldRegister = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(shouldRegister.value) {
        viewModel.checkRegistrationEnabled()
    }

    // Back leaves the welcome flow's sub-steps first, then the app.
    BackHandler {
        // When goBack returns false, meaning it had no step to leave, the back press exits the
        // app.
        if (!viewModel.goBack()) onLobbyAction(LobbyAction.ExitApp)
    }

    // Restarts each time authenticationType emits a value that differs from the previous one,
    // cancelling any run still in progress.
    LaunchedEffect(credentials.value) {
        welcomeScreenLoginEffect(mutableStateOf(credentials.value), signInViewModel, activity)
    }

    // A finished login leaves the welcome flow and offers to save the password it used.
    LaunchedEffect(navigationEvent.value, onLobbyAction, onShown) {
        // Set before welcomeScreenNavigationEffect runs, so that effect already sees the login as
        // succeeded.
        if (navigationEvent.value != null) loginSucceeded.value = true
        welcomeScreenAutoSubmitEffect(mutableStateOf(navigationEvent.value), onShown, uiState, onLobbyAction)
        welcomeScreenNavigationEffect(onLobbyAction, loginSucceeded)
    }

    // The login form's email field, once focused, looks for a saved password and logs in with it.
    LaunchedEffect(emailFieldFocused.value) {
        // Restarts whenever emailFieldFocused changes, including back to false. The coroutine also
        // gets savedLoginChecked and the view model.
        WelcomeAutoLoginCoroutine(signInViewModel, activity, emailFieldFocused, savedLoginChecked, viewModel).start()
    }

    // Rebuilt only when viewModel, activity, navController or uriHandler change. The analytics,
    // coroutineScope, emailFieldFocused and signInViewModel captured at first creation stay in use
    // until then.
    val onAction = remember(viewModel, activity, navController, uriHandler) {
        WelcomeActionHandler(viewModel, activity, analytics, navController, coroutineScope, uriHandler, emailFieldFocused, signInViewModel)
    }
    // Passes uiState.value, so each new emission of uiStateFlow recomposes WelcomeScreen with the
    // new state.
    WelcomeScreen(
        uiState.value,
        developerScreenState,
        preloadViewModel = preloadGameFilesViewModel,
        onAction = onAction,
    )
}
