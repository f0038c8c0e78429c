/*
 * Hosts the game lobby. The activity checks for in-app updates, compares the installing store
 * against a whitelist (remote plus built-in), and sets LobbyScreen as its content, handling only
 * the actions that need an Activity: saving credentials, permission requests and the game update.
 * LobbyScreen turns the lobby view model's flows into Compose state: chooseStartDestination
 * publishes startupState, route requests and dialogs arrive as flows, and one LobbyUiState is
 * shared with the nav graph, the rail handler and the launch effect, each writer replacing it with
 * a copy. Dialogs draws the head of the dialog queue and calls onDismiss to advance it. LobbyRail
 * and LobbyBackground draw the rail and backdrop around the NavHost.
 */
package com.quadavex.ssom.lobby

import app.dialogs.CommonErrorDialog
import app.dialogs.RedeemSuccess
import app.dialogs.ResourceOkDialog
import app.dialogs.UpdateFailedDialog
import app.dialogs.ClearAndRunSecondAction
import app.dialogs.MissingParentEmailDialogComposable
import app.dialogs.showNoInternetDialog
import app.dialogs.showPurchasePendingAlert
import app.dialogs.showSurveyDialog
import app.theme3.DialogText
import app.theme3.TitledDialog
import analytics2.trackScreenViewOnFirstShown
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import lobby.LobbyOpenDetailAction
import lobby.LobbyTitleAction
import pelnefen.PelneFenLinkFooter
import reviewprompt.DeferredAction
import reviewprompt.DeferredSetAction
import app.lobby.ui.OnboardingContent
import androidx.lifecycle.viewModelScope
import lobby.BeginGameUpdateCollector
import lobby.SelectedScreenHandler
import app.dialogs.LimitedAccountPopup
import android.text.format.DateFormat
import androidx.navigation.NavHostController
import app.theme.NavigationRailExtended
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Row
import analytics2.LocalAnalytics
import analytics2.ProvideAnalytics
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.dialog.DialogState
import app.navhost.LocalNavController
import app.navigation.Route
import app.theme2.appTheme
import com.quadavex.ssom.R
import lobby.LobbyDialogEffect
import lobby.LobbyInitializationState
import lobby.LobbyInitialEventCollector
import lobby.LobbyNavGraph
import lobby.LobbyUiState
import lobby.NavigateToScreenLambda
import navigation.LocalNavigator
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.quadavex.ssom.common.navigation.Navigator
import app.remoteconfig.RemoteConfigFlags
import app.store.StoreBillingApi
import app.util.InstallerWhitelist
import app.util.LogCategory
import app.util.logDebugCategory
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import lobby.LobbyBaseActivity
import lobby.LobbyUpdateAvailabilityHandler
import lobby.LobbyUpdateSuccessListener
import lobby.LobbyViewModel
import com.quadavex.ssom.permissions.PermissionCallbackWrapper
import com.quadavex.ssom.permissions.PermissionActivity
import com.quadavex.ssom.permissions.RuntimePermission
import com.quadavex.ssom.permissions.checkAndRequestPermission
import reviewprompt.ReviewPromptDialog
import app.lobby.playbutton.PlayButtonViewModel
import app.lobby.playbutton.PlayButtonUiState
import androidx.compose.animation.AnimatedVisibility
import lobby.AnimatedVisibilityContent
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import timber.log.Timber
import analytics2.Analytics
import analytics2.Destination

/**
 * Implements PermissionActivity by exposing a callback wrapper and the launcher whose result feeds
 * it. The rest of its work is set up in onCreate, where the splash screen, the launchers and the
 * background checks come before the Compose content.
 */
class LobbyActivity : LobbyBaseActivity(), PermissionActivity {
    /**
     * Launcher for the in-app update flow's IntentSender; its callback only logs the result code.
     * It is set in onCreate and released in onDestroy, so it is null outside that span.
     */
    var resultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    @Inject lateinit var billingApi: StoreBillingApi

    @Inject lateinit var navigator: Navigator

    /**
     * Fetched at the start of the install-source check in onCreate; its vendorInstallWhitelist
     * extends the allowed installer list.
     */
    @Inject lateinit var remoteConfiguration: RemoteConfigFlags

    /**
     * Used by the RequestSaveCredentials action to store a username and password, with this
     * activity passed as the context for the system prompt.
     */
    @Inject lateinit var credentialManager: CredentialManager

    /**
     * Records the banner's back action when the player declines saving credentials.
     */
    @Inject lateinit var analytics: Analytics

    private var fullscreen = false

    /**
     * Created lazily on first access and kept across configuration changes; the deep link branch
     * touches it, and LobbyScreen receives it.
     */
    val lobbyViewModel: LobbyViewModel by viewModels()

    /**
     * Supplies the play button's state flow that LobbyScreen collects.
     */
    val configViewModel: PlayButtonViewModel by viewModels()

    override val permissionCallbackWrapper = PermissionCallbackWrapper()

    /**
     * Registered in a property initializer, so it exists before the activity reaches STARTED, as
     * the Activity Result API requires. Each granted or denied result goes to
     * permissionCallbackWrapper.invokeCallback.
     */
    override val permissionResultContract: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { permissionCallbackWrapper.invokeCallback(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        installSplashScreen()

        setFullscreen()
        super.onCreate(savedInstanceState)

        // Also registered before STARTED; onDestroy unregisters it.
        resultLauncher = registerForActivityResult(StartIntentSenderForResult()) { result ->
            Timber.logDebugCategory(LogCategory.INAPPUPDATE, "App update flow result: ${result.resultCode}")
        }

        // Deep link handling.
        val action: String? = intent?.action
        // Only the URI's path is used below; the action and the full data are just logged.
        val data: Uri? = intent?.data
        val path = data?.path

        Timber.d("[Deep Links] Deep link action: $action data: $data, path: $path")

        // drop(1) drops the leading slash, so a path of "/news" gives "news".
        data?.path?.drop(1)?.let {
            // Makes sure the lobby view model exists.
            lobbyViewModel
            Timber.d("Deep link: $it")
        }

        // onResume runs the check again, so it repeats every time the lobby returns to the
        // foreground.
        checkForAppUpdate()

        // Runs on lifecycleScope, so the install-source check is cancelled if the activity is
        // destroyed before it finishes.
        lifecycleScope.launch {
            // Suspends before the whitelist is read, so the read comes after the fetch.
            remoteConfiguration.fetchState()

            // The remote value holds one package per line: "a.store\nb.store" gives [a.store,
            // b.store]. A missing value gives an empty list, and the built-in installers are then
            // added in both cases.
            val packageIds =
                remoteConfiguration.vendorInstallWhitelist.value?.let { it.lines().toMutableList() }
                    ?: mutableListOf()

            packageIds.addAll(InstallerWhitelist.installerPackages)

            // getInstallSourceInfo needs API 30 or later. installingPackageName is null when no
            // installer was recorded, and the check below then lets the app run.
            val source = packageManager.getInstallSourceInfo(packageName).installingPackageName
            Timber.d("[Package] Install Source: $source")
            Timber.d("[Package] Valid Packages: ${packageIds.joinToString { it }}")

            // Only a recorded installer outside the combined list takes the exit path. For
            // example, source "x.store" against the list [a.store] is reported, the player is
            // asked to reinstall, and the process ends.
            if (source != null && !packageIds.contains(source)) {
                Sentry.captureMessage("[Package] Invalid install source: $source", SentryLevel.INFO)

                try {
                    Toast.makeText(
                        this@LobbyActivity,
                        "Please reinstall application via Google Play.",
                        Toast.LENGTH_LONG,
                    ).show()

                    // Opens the store listing for this app's own package name.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

                    // Pinning the intent to the Play Store app makes startActivity throw when that
                    // app can't handle it. The catch then only shows the reinstall toast again.
                    intent.`package` = "com.android.vending"

                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        this@LobbyActivity,
                        "Please reinstall application via Google Play.",
                        Toast.LENGTH_LONG,
                    ).show()
                } finally {
                    // Runs whether or not the store opened, so the process always ends with status
                    // 0 once an unlisted installer is found.
                    exitProcess(0)
                }
            }
        }

        setContent {
            // Receives only the actions LobbyScreen passes on. BeginUpdate collects
            // BeginGameUpdateCollector in viewModelScope, so the collection is tied to the view
            // model rather than to this activity's lifecycle, and any other action is ignored.
            LobbyScreen(
                viewModel = lobbyViewModel,
                playButtonViewModel = configViewModel,
                navigator = navigator,
                onAction = { action ->
                    when (action) {
                        is LobbyAction.RequestSaveCredentials ->
                            lifecycleScope.launch {
                                // createCredential suspends while the system save prompt is up; a
                                // refusal or failure ends in the warning log below.
                                try {
                                    val username = action.username
                                    val password = action.password
                                    val credential = CreatePasswordRequest(username, password)
                                    credentialManager.createCredential(this@LobbyActivity, credential)
                                } catch (e: Exception) {
                                    Timber.w(e, "Failed to save credentials")
                                }
                            }
                        is LobbyAction.DismissSaveCredentials ->
                            lifecycleScope.launch {
                                // These calls run on lifecycleScope, so they are cancelled with
                                // the activity. The back action is tracked before the loading flag
                                // and the stored save-credentials request are cleared.
                                analytics.track(Destination.Overlay.Banner.Action.Back)
                                lobbyViewModel.isLoading.value = false
                                lobbyViewModel.preferencesStore.clearSaveCredentials()
                            }
                        is LobbyAction.RequestNotificationsPermission ->
                            checkAndRequestPermission(RuntimePermission.Notifications) {}
                        is LobbyAction.BeginUpdate ->
                            lobbyViewModel.viewModelScope.launch { BeginGameUpdateCollector(lobbyViewModel).collect() }
                        else -> Unit
                    }
                },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering frees the launcher from the activity's result registry, and nulling the
        // field drops the activity's reference to it.
        resultLauncher?.unregister()
        resultLauncher = null
    }

    override fun onResume() {
        super.onResume()
        // Repeats the update check on every resume, including the one right after onCreate's own
        // call.
        checkForAppUpdate()
    }

    /**
     * Requests the app update info from Google Play and hands it to the update handler.
     */
    fun checkForAppUpdate() {
        Timber.logDebugCategory(LogCategory.INAPPUPDATE, "Checking for app update")

        // A new AppUpdateManager is made on every call and given, along with this activity, to the
        // availability handler that the success listener wraps.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
        val updateAvailabilityHandler = LobbyUpdateAvailabilityHandler(this, appUpdateManager)
        // The handler sees the update info asynchronously, after this method has returned, and
        // only if the info task succeeds.
        appUpdateInfoTask.addOnSuccessListener(LobbyUpdateSuccessListener(updateAvailabilityHandler))
    }

    companion object {
        const val initialFlag = 0
    }
}

/**
 * The lobby: the app's theme, analytics and navigator around the lobby nav graph, which starts on
 * the initializing (splash) route and moves on to the start destination the view model picks, with
 * the queued dialogs and snackbars on top. Screen and web page requests are carried out here;
 * every other action goes to [onAction].
 */
@Composable
fun LobbyScreen(
    viewModel: LobbyViewModel,
    playButtonViewModel: PlayButtonViewModel,
    modifier: Modifier = Modifier,
    onAction: (LobbyAction) -> Unit,
    navigator: Navigator,
) {
    // LocalNavigator is provided outermost, so every composable below, the dialogs included, reads
    // the navigator passed in.
    CompositionLocalProvider(LocalNavigator provides navigator) {
        ProvideAnalytics {
            appTheme {
                val navController = rememberNavController()
                val analytics = LocalAnalytics.current
                val uriHandler = LocalUriHandler.current
                val activity = LocalActivity.current
                // Kept as a State rather than delegated, because LobbyDialogEffect receives the
                // State object itself.
                val startupState = viewModel.startupState.collectAsState()
                val dialogState by viewModel.dialogs.collectAsState()
                val routeRequest by viewModel.routeRequests.collectAsState()
                // Shared by reference with the nav graph, the rail's handler and LaunchGameEffect.
                // Every writer in this function replaces it with copy(...), so fields set
                // elsewhere survive.
                val uiState = remember { mutableStateOf(LobbyUiState()) }
                val startDestinationShown = remember { mutableStateOf(false) }
                val snackbarHostState = remember { SnackbarHostState() }
                // Starts from a default PlayButtonUiState until the flow first emits.
                val playButton = playButtonViewModel.playButtonStateFlow.collectAsState(PlayButtonUiState())
                val scope = rememberCoroutineScope()
                // Recomputed whenever the back stack changes. It is null until the NavHost has its
                // graph, and no lobby screen path matches null.
                val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
                // Navigation, analytics, links, game launch, exit and overlay dismissal are
                // handled here; every other action falls through to the activity's onAction.
                val onLobbyAction: (LobbyAction) -> Unit = { action ->
                    when (action) {
                        // A screen of the rail replaces the shown one; another (the server change) opens above it.
                        is LobbyAction.RequestScreen -> if (action.screen in viewModel.screens) navController.syncScreenNavigation(action.screen)
                            else navController.navigate(action.screen.path)
                        is LobbyAction.RequestScreenRoute -> viewModel.navigateTo(action.route)
                        is LobbyAction.TrackViewAnalytics -> analytics.track(action.analytic)
                        is LobbyAction.TrackEventAnalytics -> analytics.track(action.analytic)
                        is LobbyAction.RequestWebPage -> uriHandler.openUri(action.url)
                        is LobbyAction.LaunchSurvey -> uriHandler.openUri(action.url)
                        is LobbyAction.ShowAccountPage -> uriHandler.openUri(navigator.myAccountUrl())
                        is LobbyAction.LaunchGame -> activity?.run {
                            // The lobby finishes right after starting the game, so it is not left
                            // on the back stack beneath it.
                            startActivity(action.intent)
                            finish()
                        }
                        is LobbyAction.ExitApp -> activity?.finish()
                        is LobbyAction.DismissOverlay -> viewModel.dismissOnboardingOverlay()
                        else -> onAction(action)
                    }
                }
                // Keyed on the view model, so the start destination is chosen once per view model,
                // not on each recomposition.
                LaunchedEffect(viewModel) { viewModel.chooseStartDestination() }
                // Collects the view model's initial events for as long as this view model is
                // composed here.
                LaunchedEffect(viewModel) { LobbyInitialEventCollector(viewModel).collect() }
                // Receives uiState, whose requestGameLaunch the play handler below sets, and the
                // action handler that carries out LaunchGame.
                LaunchGameEffect(scope, uiState, viewModel, LocalContext.current, onLobbyAction)
                val credentials by viewModel.authenticationRepository.credentialsFlow.collectAsState()
                // Keyed on whether credentials exist, not on their value, so a refresh that swaps
                // one non-null value for another doesn't rerun it, while a route change does. For
                // example, logging out on Home sets loggedIn to false and navigates to the welcome
                // route.
                LaunchedEffect(credentials == null, currentRoute) {
                    uiState.value = uiState.value.copy(loggedIn = credentials != null)
                    // A player who logs out on one of the lobby's screens, or whose log out elsewhere
                    // (Settings) leads back to one, goes to the welcome screen.
                    if (credentials == null && viewModel.screens.any { it.path == navController.currentDestination?.route }) {
                        // popUpTo the initializing route, without inclusive, removes the entries
                        // above the splash route, which stays at the bottom of the back stack
                        // under the welcome screen.
                        navController.navigate(Route.WelcomeRoute.path) { popUpTo(Route.InitializingRoute.path) }
                    }
                }
                // Reaching the lobby's screens after a limited player's login shows the deletion date.
                LaunchedEffect(currentRoute) { if (viewModel.screens.any { it.path == currentRoute }) viewModel.showLimitedAccountDialogAfterLogin() }
                // The rail's handler reads the shown screen from the lobby's state.
                LaunchedEffect(currentRoute) {
                    // Routes that aren't lobby screens find nothing, so currentScreenShowing keeps
                    // the last lobby screen shown; Dialogs receives it as primaryDisplay.
                    viewModel.screens.find { it.path == currentRoute }?.let { uiState.value = uiState.value.copy(currentScreenShowing = it) }
                }
                val showOnboardingOverlay by viewModel.showOnboardingOverlay.collectAsState()
                // Mirrors the view model's flag into uiState, which the overlay check further down
                // reads.
                LaunchedEffect(showOnboardingOverlay) { uiState.value = uiState.value.copy(showOnboardingOverlay = showOnboardingOverlay) }
                // Reruns on each new startup state, while the startDestinationShown flag it
                // receives persists across those runs.
                LaunchedEffect(startupState.value) { LobbyDialogEffect(navController, startupState, startDestinationShown) }
                LaunchedEffect(routeRequest) {
                    routeRequest?.let { route ->
                        navController.navigate(route) { launchSingleTop = true }
                        // Resetting the request to null right after navigating lets the same route
                        // be requested again as a fresh change. launchSingleTop keeps a repeat
                        // from stacking a second copy.
                        viewModel.navigateTo(null)
                    }
                }
                // The nav graph's screens read the controller from LocalNavController.
                CompositionLocalProvider(LocalNavController provides navController) {
                    Box(modifier = modifier.fillMaxSize()) {
                        // As the Box's first child, it is drawn beneath everything else.
                        LobbyBackground(Modifier.fillMaxSize())
                        // Built once, so the graph and its screens' callbacks stay the same while
                        // the lobby recomposes.
                        val graph = remember(navController, viewModel, onLobbyAction) {
                            LobbyNavGraph(navController, uiState, onLobbyAction, viewModel, showBanner = true)
                        }
                        Row(Modifier.fillMaxSize()) {
                            // LobbyRail composes nothing off the lobby's screens, which leaves the
                            // NavHost the full row through its weight.
                            LobbyRail(navController, viewModel.screens, remember(viewModel, navController) { SelectedScreenHandler(viewModel, navController, uiState) })
                            // Always starts on the initializing route; moving off it depends on
                            // startupState, which chooseStartDestination fills.
                            NavHost(
                                navController = navController,
                                startDestination = Route.InitializingRoute.path,
                                modifier = Modifier.weight(1f),
                                builder = graph,
                            )
                        }
                        // Play, on the lobby's screens: the ready check and the login queue, whose
                        // token launches the game; a tap on its crisis line shows the message.
                        val onLobbyScreen = viewModel.screens.any { it.path == currentRoute }
                        // Rebuilt on each route change; a route that isn't a lobby screen falls
                        // back to DiscoveryRoute.
                        val shownScreen = remember(currentRoute) { mutableStateOf(viewModel.screens.find { it.path == currentRoute } ?: Route.DiscoveryRoute) }
                        // Remembered per view model and scope, so AnimatedVisibilityContent gets
                        // the same callback across recompositions.
                        val onPlay: () -> Unit = remember(viewModel, scope) {
                            {
                                scope.launch {
                                    // A null result from playPressed leaves uiState unchanged. Any
                                    // other value is paired with true and stored as
                                    // requestGameLaunch.
                                    viewModel.playPressed()?.let { uiState.value = uiState.value.copy(requestGameLaunch = true to it) }
                                }
                            }
                        }
                        // The play area sits at the bottom end, 16dp in, and animates in and out
                        // as the route enters or leaves the lobby's screens.
                        AnimatedVisibility(visible = onLobbyScreen, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                            // AnimatedVisibilityContent returns a function of the
                            // AnimatedVisibility scope, which is applied here to the content
                            // block's receiver.
                            AnimatedVisibilityContent(onLobbyScreen, viewModel, shownScreen, playButton, onPlay)(this)
                        }
                        // The onboarding overlay over the lobby's screens; a tap anywhere dismisses it.
                        if (uiState.value.showOnboardingOverlay && viewModel.screens.any { it.path == currentRoute }) {
                            // Needs both the flag and a lobby route, so the overlay stays hidden
                            // while the splash or the welcome flow is showing.
                            OnboardingContent(onClick = { onLobbyAction(LobbyAction.DismissOverlay) })
                        }
                        // Placed after the screens and the play area. Every dismissal goes through
                        // the view model's dialog queue, which brings up the next state.
                        Dialogs(
                            uiState.value.currentScreenShowing,
                            dialogState,
                            viewModel.dialogQueue::dismiss,
                            snackbarHostState,
                            onLobbyAction,
                        )
                        // Shows the snackbars that SnackBarError states send through the same
                        // SnackbarHostState handed to Dialogs.
                        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
                    }
                }
            }
        }
    }
}

/**
 * Shows the dialog at the head of the queue over [primaryDisplay]: an error snackbar in
 * [dialogContent], or the dialog each queued state has (the first commit's dialogs of app/dialogs,
 * the terms or privacy page in [PelneFenLinkFooter], a plain [TitledDialog] with the state's own
 * texts where the first commit has none); the common error only for states nothing else draws.
 * [onDismiss] takes it off the queue; [onEvent] opens the pages its buttons lead to.
 */
@Composable
fun Dialogs(
    primaryDisplay: Route,
    dialogState: DialogState?,
    onDismiss: () -> Unit,
    dialogContent: SnackbarHostState,
    onEvent: (LobbyAction) -> Unit,
) {
    val analytics = LocalAnalytics.current
    val uriHandler = LocalUriHandler.current
    // Only the queue's head is drawn, and most buttons call onDismiss before their action so the
    // queue advances first. For example, UpdateFailed's retry dismisses and then sends
    // BeginUpdate, which LobbyScreen passes on to the activity's handler. AppUpdateRequired sends
    // RequestWebPage, which opens playStoreUrl through the URI handler.
    when (dialogState) {
        null -> Unit
        is DialogState.SnackBarError -> {
            // An explicit message wins over the string resource; with neither, the snackbar text
            // is empty.
            val message = dialogState.message ?: dialogState.messageRes?.let { stringResource(it) }.orEmpty()
            // Keyed on the state, so each queued snackbar is shown once rather than on every
            // recomposition.
            LaunchedEffect(dialogState) {
                dialogContent.showSnackbar(message, duration = dialogState.duration)
                // showSnackbar returns only after the snackbar is dismissed or times out, so the
                // next queued state waits until then. If the effect is cancelled first, onDismiss
                // isn't reached.
                onDismiss()
            }
        }
        is DialogState.UpdateFailed -> UpdateFailedDialog(
            onRetryButton = {
                onDismiss()
                onEvent(LobbyAction.BeginUpdate)
            },
            onLaterButton = onDismiss,
        )
        is DialogState.InAppReview -> ReviewPromptDialog(dismiss = onDismiss)
        is DialogState.LimitedAccountDialog ->
            LimitedAccountPopup(DateFormat.getDateFormat(LocalContext.current).format(dialogState.expiryDate), onClose = onDismiss)
        is DialogState.VerificationDialog -> ResourceOkDialog(dialogState.title, dialogState.message, dialogState.sideImage, onDismiss)
        is DialogState.RedeemSuccess -> RedeemSuccess(onClose = onDismiss)
        is DialogState.NoInternetDialog -> showNoInternetDialog(onRetry = onDismiss)
        is DialogState.PurchasePending -> showPurchasePendingAlert(onClose = onDismiss)
        is DialogState.SurveyDialog -> showSurveyDialog(
            dialogState.title, dialogState.message, dialogState.buttonText,
            onConfirm = { DeferredAction(onDismiss, onEvent, dialogState, 1).invoke() },
            onDismiss = onDismiss,
        )
        is DialogState.TermsOrPrivacyDialog -> {
            // The state's analytic is passed to trackScreenViewOnFirstShown rather than tracked
            // directly on each composition.
            trackScreenViewOnFirstShown(dialogState.analytic)
            // usePlatformDefaultWidth = false lets the dialog window span the full width, which
            // the fillMaxSize box then fills.
            Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                Box(Modifier.fillMaxSize()) {
                    PelneFenLinkFooter(dialogState.url, dialogState.appVersion, title = stringResource(dialogState.title), onClick = onDismiss)
                }
            }
        }
        is DialogState.MissingParentEmail -> TitledDialog(
            title = stringResource(R.string.error_login_missing_parent_email_title),
            primaryButtonText = stringResource(R.string.error_login_missing_parent_email_button),
            primaryButtonAction = {
                onDismiss()
                DeferredSetAction(1, uriHandler, dialogState).invoke()
            },
            message = stringResource(R.string.common_close),
            onDismiss = onDismiss,
            onCloseClick = onDismiss,
            content = MissingParentEmailDialogComposable,
        )
        is DialogState.WelcomeBack -> TitledDialog(
            title = stringResource(R.string.alert_welcomeBack_title),
            primaryButtonText = stringResource(R.string.general_ok),
            primaryButtonAction = { ClearAndRunSecondAction(analytics, onDismiss).invoke() },
            onCloseClick = onDismiss,
        ) { DialogText(stringResource(R.string.alert_welcomeBack_description)) }
        is DialogState.ReactivationFailed -> TitledDialog(
            title = stringResource(R.string.alert_reactivationFailed_title),
            primaryButtonText = stringResource(R.string.settings_help),
            primaryButtonAction = {
                onDismiss()
                LobbyTitleAction(uriHandler, dialogState).invoke()
            },
            message = stringResource(R.string.common_close),
            onDismiss = onDismiss,
            onCloseClick = onDismiss,
        ) { DialogText(stringResource(R.string.alert_reactivationFailed_description)) }
        is DialogState.ExistingSubscriptionDialog -> {
            // The management URL decides both buttons. With one, the primary button manages
            // purchases and a close text is shown; without one, the primary button is OK and there
            // is no second text.
            val managed = dialogState.subscriptionManagementUrl != null
            TitledDialog(
                title = stringResource(R.string.alert_error_offer_not_available_subscription_active_other_vendor_title),
                primaryButtonText = stringResource(
                    if (managed) R.string.profile_manage_subscription_purchases_another_vendor_action else R.string.general_ok
                ),
                primaryButtonAction = { LobbyOpenDetailAction(onDismiss, dialogState, onEvent).invoke() },
                message = if (managed) stringResource(R.string.common_close) else null,
                onDismiss = onDismiss,
                onCloseClick = onDismiss,
            ) {
                // The body depends only on isGoogleSubscription, whether or not a management URL
                // exists.
                DialogText(stringResource(
                    if (dialogState.isGoogleSubscription) R.string.alert_existingSubscription_google_description
                    else R.string.alert_error_offer_not_available_subscription_active_other_vendor_body
                ))
            }
        }
        is DialogState.ProductNotPurchasable -> TitledDialog(
            title = stringResource(dialogState.title),
            primaryButtonText = stringResource(R.string.general_ok),
            primaryButtonAction = onDismiss,
            onCloseClick = onDismiss,
        ) { DialogText(stringResource(dialogState.description)) }
        is DialogState.AppUpdateRequiredDialog -> TitledDialog(
            title = stringResource(R.string.server_status_alert_appUpdate_title),
            primaryButtonText = stringResource(R.string.update_dialog_update).uppercase(),
            primaryButtonAction = {
                onDismiss()
                onEvent(LobbyAction.RequestWebPage(dialogState.playStoreUrl))
            },
            message = stringResource(R.string.update_failed_dialog_later).uppercase(),
            onDismiss = onDismiss,
            onCloseClick = onDismiss,
        ) { DialogText(stringResource(R.string.server_statuses_app_update_description)) }
        is DialogState.Alert -> TitledDialog(
            title = dialogState.title ?: dialogState.titleRes?.let { stringResource(it) }.orEmpty(),
            primaryButtonText = stringResource(R.string.general_ok),
            primaryButtonAction = onDismiss,
            onCloseClick = onDismiss,
        ) { DialogText(dialogState.message ?: dialogState.messageRes?.let { stringResource(it) }.orEmpty()) }
        // A crisis message: its callers pass the title as the message and the description as the label.
        is DialogState.ErrorMessageDialog -> TitledDialog(
            title = dialogState.message ?: dialogState.messageRes?.let { stringResource(it) }.orEmpty(),
            primaryButtonText = stringResource(R.string.general_ok),
            primaryButtonAction = onDismiss,
            onCloseClick = onDismiss,
        ) { DialogText(dialogState.actionLabel ?: dialogState.actionLabelRes?.let { stringResource(it) }.orEmpty()) }
        else -> CommonErrorDialog(onClose = onDismiss, onRetry = onDismiss)
    }
}

/**
 * The side rail of the lobby's [screens], shown on those screens only; [onScreenSelected] shows the chosen one.
 */
@Composable
fun LobbyRail(navController: NavHostController, screens: List<Route>, onScreenSelected: (Route) -> Unit) {
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // Returns before composing anything when the current route isn't one of the screens, such as
    // the splash or welcome route.
    if (screens.none { it.path == currentRoute }) return
    // The route string of the shown screen serves as the selected label; it is empty when the
    // route is null.
    NavigationRailExtended(
        items = screens,
        badgeCounts = emptyMap(),
        selectedLabel = currentRoute.orEmpty(),
        width = 0.dp,
        contentWidth = 0.dp,
        onItemSelected = onScreenSelected,
    )
}

/**
 * The lobby's background picture, behind every screen.
 */
@Composable
fun LobbyBackground(modifier: Modifier = Modifier) {
    // A null contentDescription marks the picture as decorative for accessibility, and Crop scales
    // it to cover the given bounds, cutting off the overflow.
    Image(
        painter = painterResource(R.drawable.theme_default_lobby_background),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier,
    )
}

/**
 * Shows [screen], popping back to the graph's start and restoring the screen's saved state when it
 * was shown before.
 */
fun NavController.syncScreenNavigation(screen: Route) {
    navigate(screen.path, NavigateToScreenLambda(this, inclusive = false))
}

/**
 * Picks the first screen after the splash: the lobby for a session that is valid or can be
 * refreshed (onboarding until the game data is ready), the welcome flow otherwise.
 */
internal suspend fun LobbyViewModel.chooseStartDestination() {
    // isLoggedIn short-circuits the rest. Otherwise a refresh is tried only while the refresh
    // token is unexpired, and runCatching turns a thrown refresh into null, which counts as not
    // authenticated. For example, a logged-out session with a valid refresh token that refreshes
    // successfully gives true.
    val authenticated = authenticationRepository.isLoggedIn() ||
        (!authenticationRepository.isRefreshTokenExpired() &&
            runCatching { authenticationRepository.refreshAuthData(true) }.getOrNull() != null)
    // Order matters: an unauthenticated player goes to welcome whether or not the store is ready.
    // An authenticated player goes to LoginRoute while the store isn't ready, and to HomeRoute
    // otherwise.
    val startDestination = when {
        !authenticated -> Route.WelcomeRoute.path
        !preferencesStore.isReady() -> Route.LoginRoute.path
        else -> Route.HomeRoute.path
    }
    // Published to startupState, which LobbyScreen watches through LobbyDialogEffect to leave the
    // initializing route.
    startupState.value = LobbyInitializationState(true, authenticated, startDestination)
    // A start that opens the lobby (not the onboarding) shows the onboarding overlay until it has been seen.
    if (authenticated && startDestination != Route.LoginRoute.path && !preferencesStore.onboardingOverlayShown) {
        Sentry.addBreadcrumb(Breadcrumb().apply {
            category = "onboarding"
            message = "Onboarding overlay not shown yet, requesting..."
            level = SentryLevel.INFO
        })
        // LobbyScreen copies this flag into its uiState and shows the overlay once a lobby screen
        // is current.
        showOnboardingOverlay.value = true
    }
}
