package app.welcome

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.LoginRegisterComponents
import app.account.ProgressOverlay
import app.account.RegisterSuccessComponents
import app.lobby.wifi.PreloadViewModel
import app.lobby.wifi.StatusOverlays
import app.language.AccountSection
import app.navhost.LocalAppUriHandler
import app.navhost.LocalNavController
import app.theme3.DialogComposables
import com.quadavex.ssom.R
import google.signin.SignInWithGoogleViewModel
import kotlinx.coroutines.launch
import registration.ui.LoginScreen
import registration.ui.RegistrationFlow
import registration.ui.RegistrationScreen
import analytics2.LocalAnalytics

/**
 * Draws the step matching the current flow state, followed by sync, developer, progress and error
 * layers. All input goes back out through onAction.
 */
@Composable
fun WelcomeScreen(
    screenState: WelcomeScreenState,
    developerScreenState: LoginRegisterDeveloperScreenState,
    modifier: Modifier = Modifier,
    preloadViewModel: PreloadViewModel,
    onAction: (WelcomeAction) -> Unit,
) {
    val welcomeFlow = screenState.welcomeFlow
    val analytics = LocalAnalytics.current

    // Crop scales the background to fill the screen while keeping its aspect ratio, trimming
    // whatever overflows.
    Box(
        modifier = modifier
            .fillMaxSize()
            .paint(
                                                                 painterResource(R.drawable.theme_default_login_background),
                contentScale = ContentScale.Crop
            ),
        contentAlignment = Alignment.Center
    ) {
        when (welcomeFlow) {
            is CreateAccountState.CreationVariantState -> {
                LoginRegisterComponents.WelcomeScreen(
                    onRefreshData = {
                        analytics.logLoadGameData()
                        onAction(WelcomeAction.RefreshLoginRegisterScreen)
                    },
                    onClearSettingsData = { onAction(WelcomeAction.ClearSettingsData) },
                    openCharacterSurvey = { onAction(WelcomeAction.OpenCharacterSurvey) },
                    onStoreClick = { onAction(WelcomeAction.OpenUrlStore) },
                    hasCreatedHorse = welcomeFlow.hasCreatedHorse,
                    isReadyToPlay = welcomeFlow.showContinueCreateVariant,
                    isWelcomeBannerVisible = welcomeFlow.isAbTestVariant,
                )
            }
            is CreateAccountState.LoginState -> {
                LoginScreen(welcomeFlow, onAction)
            }
            is CreateAccountState.RegistrationMethodState -> {
                RegistrationFlow(welcomeFlow, onAction)
            }
            is CreateAccountState.CharacterCreationState -> {
                RegistrationScreen(welcomeFlow, onAction)
            }
            is CreateAccountState.AccountCreatedState -> {
                RegisterSuccessComponents.RegisterSuccessComponent(
                    onContinue = { onAction(WelcomeAction.OpenSetupUrl) }
                )
            }
        }

        // Box draws its children in order, so this overlay sits above the flow content, the
        // progress overlay covers both, and the error dialog comes last.
        StatusOverlays.showSyncState(preloadViewModel)

        AccountSection(
            showDeveloperSection = developerScreenState.developerOptionsEnabled,
            content = {
                DeveloperOptionsMenu(
                    onShowDeveloperDialog = { onAction(WelcomeAction.OnTeamOptionDialog) },
                    onShowCrowdInDialog = { onAction(WelcomeAction.ConfirmCreateDialog) },
                    registrationLocaleState = RegistrationLocaleState(
                        visible = developerScreenState.developerOptionsEnabled &&
                            developerScreenState.developerOptionsAvailableRegistrationCountries.isNotEmpty() &&
                            developerScreenState.developerOptionsRegistrationRegion != null,
                        currentRegion = developerScreenState.developerOptionsRegistrationRegion,
                        countries = developerScreenState.developerOptionsAvailableRegistrationCountries,
                        onSelected = { onAction(WelcomeAction.DeveloperFeature.SetRegistrationRegion(it)) }
                    )
                )
            }
        )

        ProgressOverlay(screenState.loading)

        val loginFailedDialog = screenState.loginFailedDialog
        // An errorMessageRes of -1 means there is nothing to show, and stringResource needs a real
        // resource id, so the dialog is skipped.
        if (loginFailedDialog != null && loginFailedDialog.errorMessageRes != -1) {
            DialogComposables.TitledDialog(
                title = stringResource(R.string.login_error_title),
                positiveButtonTitle = stringResource(R.string.login_error_button_dismiss),
                onPositiveButtonClick = { onAction(WelcomeAction.DismissDialog) },
                onDismissRequest = { onAction(WelcomeAction.DismissDialog) }
            ) {
                DialogComposables.RegularText(text = stringResource(loginFailedDialog.errorMessageRes))
            }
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
    viewModel: WelcomeScreenViewModel = hiltViewModel(),
    signInViewModel: SignInWithGoogleViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    val developerScreenState by viewModel.developerScreenStateFlow.collectAsState()
    val navigationEvent = viewModel.navigationEventFlow.collectAsState()
    val credentials = viewModel.credentialsFlow.collectAsState()
    val exitToLobby = viewModel.exitToLobbyFlow.collectAsState()

    val analytics = LocalAnalytics.current
    val navController = LocalNavController.current
    // The screen is only shown inside an AppCompatActivity
    val activity = LocalActivity.current as? AppCompatActivity ?: return
    val uriHandler = LocalAppUriHandler.current
    // Tied to this composition. Logins, syncs and registrations launched here are cancelled when
    // the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    val loginRequested = remember { mutableStateOf(false) }
    val autoLoginLoaded = remember { mutableStateOf(false) }

    // Survives configuration changes so the check is not repeated on recreation
    val shouldRegister = rememberSaveable { mutableStateOf(false) }
    // Runs when this composable enters composition and again whenever the key changes.
    LaunchedEffect(shouldRegister.value) {
        viewModel.checkRegistrationEnabled()
    }

    // Runs on first composition with false as well, so the login audit is recorded before any
    // attempt. Sign-out only happens when the key returns to false after an auto-login has
    // finished in this composition. Both flags are plain remember, so after recreation they start
    // false and no sign-out is triggered.
    LaunchedEffect(loginRequested.value) {
        viewModel.auditLoginStart()
        if (loginRequested.value) {
            viewModel.attemptAutoLogin()
            autoLoginLoaded.value = true
        } else if (autoLoginLoaded.value) {
            signInViewModel.signOut(activity)
        }
    }

    // Does the same as GoBackPressed and NavigateBack: the view model handles back first, then the
    // lobby is stopped.
    BackHandler {
        viewModel.onBackPressed()
        onLobbyAction(LobbyAction.Stop)
    }

    // A null value is skipped. Each distinct non-null value is saved once, when it arrives.
    LaunchedEffect(credentials.value) {
        credentials.value?.let { signInViewModel.saveCredentials(activity, it) }
    }

    // The lambda is a key, so a new onLobbyAction instance while the flag is still true sends Stop
    // again.
    LaunchedEffect(exitToLobby.value, onLobbyAction) {
        if (exitToLobby.value) {
            onLobbyAction(LobbyAction.Stop)
        }
    }

    LaunchedEffect(navigationEvent.value, onLobbyAction, onShown) {
        // The key is the whole pair, so a new second component reruns this effect even when first
        // is unchanged.
        when (navigationEvent.value.first) {
            is WelcomeScreenViewModel.Events.NavigationEvent.Lobby -> {
                // Loading is read once when this effect starts and is not a key, so a later change
                // in loading alone does not rerun it; onShown then waits for the next navigation
                // value.
                if (!uiState.loading) onShown()
            }
            is WelcomeScreenViewModel.Events.NavigationEvent.Restart -> {
                onLobbyAction(LobbyAction.Restart)
            }
            else -> {}
        }
    }

    WelcomeScreen(
        uiState,
        developerScreenState,
        preloadViewModel = preloadGameFilesViewModel,
        onAction = {
            when (it) {
                is WelcomeAction.PerformLogin -> {
                    analytics.logLoginAction(LoginProcess.Login)
                    coroutineScope.launch { viewModel.login(it.username, it.password) }
                }
                WelcomeAction.AttemptAutoLogin -> {
                    // Only the change from false to true restarts the effect above; repeating this
                    // action while already true does nothing.
                    loginRequested.value = true
                }
                WelcomeAction.RetrySyncData -> {
                    // Audited in the same way as the automatic path before the retry starts.
                    viewModel.auditLoginStart()
                    coroutineScope.launch { viewModel.retryFailedSync() }
                }
                WelcomeAction.GoBackPressed -> {
                    viewModel.onBackPressed()
                    onLobbyAction(LobbyAction.Stop)
                }
                WelcomeAction.OnTeamOptionDialog -> {
                    viewModel.onTitleClick()
                }
                WelcomeAction.ConfirmCreateDialog -> {
                    viewModel.onConfirmCreate()
                }
                WelcomeAction.UpdateGoogleCredentialSignInState -> {
                    viewModel.onGoogleSignInStateUpdated()
                }
                WelcomeAction.DismissDialog -> {
                    viewModel.dismissErrorDialog()
                }
                WelcomeAction.AttemptGoogleLogin -> {
                    signInViewModel.signIn(activity)
                }
                is WelcomeAction.SuccessfulGoogleSignIn -> {
                    viewModel.onSuccessfulGoogleSignIn(it.credential)
                }
                WelcomeAction.NavigateBack -> {
                    viewModel.onBackPressed()
                    onLobbyAction(LobbyAction.Stop)
                }
                WelcomeAction.RefreshLoginRegisterScreen -> {
                    analytics.logLoadGameData()
                    coroutineScope.launch { viewModel.onStartCreateVariant() }
                }
                WelcomeAction.ClearSettingsData -> {
                    coroutineScope.launch { viewModel.onClearSettings(navController) }
                }
                WelcomeAction.OpenCharacterSurvey -> {
                    viewModel.onSurveyButtonClick()
                }
                WelcomeAction.OpenUrlStore -> {
                    viewModel.onStoreButtonClick(uriHandler)
                }
                is WelcomeAction.DeveloperFeature.SetRegistrationRegion -> {
                    viewModel.setRegistrationRegion(it.selection)
                }
                WelcomeAction.OpenSetupUrl -> {
                    viewModel.onRegisterSuccessButtonClick()
                }
                WelcomeAction.OpenDiscord -> {
                    viewModel.onDiscordButtonClick()
                }
                WelcomeAction.OpenMerchandise -> {
                    viewModel.onMerchandiseClick()
                }
                is WelcomeAction.Registration.DateOfBirthUpdate -> {
                    viewModel.onDateOfBirthUpdated(it.date)
                }
                is WelcomeAction.Registration.EmailAddressUpdate -> {
                    viewModel.onEmailUpdated(it.email)
                }
                is WelcomeAction.Registration.GenderUpdate -> {
                    viewModel.onGenderUpdated(it.gender)
                }
                is WelcomeAction.Registration.PasswordUpdate -> {
                    viewModel.onPasswordUpdated(it.password)
                }
                is WelcomeAction.Registration.SpeciesUpdate -> {
                    viewModel.onSpeciesUpdated(it.species)
                }
                WelcomeAction.Registration.ClearPasswordFocus -> {
                    viewModel.clearPasswordFocus()
                }
                WelcomeAction.Registration.ClearDateOfBirthFocus -> {
                    viewModel.clearDateOfBirthFocus()
                }
                is WelcomeAction.Registration.Sing -> {
                    viewModel.onSingTouch(it.pitch)
                }
                WelcomeAction.Registration.CreateRegistration -> {
                    coroutineScope.launch { viewModel.onCreateClick() }
                }
                WelcomeAction.Registration.RegistrationBackPressed -> {
                    viewModel.onRegistrationBackPressed()
                }
                is WelcomeAction.Registration.OnUsernameUpdate -> {
                    viewModel.onUsernameUpdated(it.username)
                }
                WelcomeAction.Registration.RequestNameClaim -> {
                    viewModel.onRequestNameClaim()
                }
                is WelcomeAction.Registration.RegisterSuccessAction.PerformRegistrationEmailSubscriptionClick -> {
                    viewModel.onRegistrationEmailSubscription(it.year, it.month, it.day)
                }
                is WelcomeAction.Registration.RegisterSuccessAction.PerformConnectGameCodeClick -> {
                    viewModel.onConnectGameCodeWithAccount(it.gameCode)
                }
                is WelcomeAction.Registration.RegisterSuccessAction.PerformSingGesture -> {
                    viewModel.onRegisterSuccessSingGesture(it.pitch)
                }
            }
        }
    )
}
