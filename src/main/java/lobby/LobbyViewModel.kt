/*
 * Runs the lobby screen: it merges credentials, user settings, inventory, update progress, login
 * queue state, server state and local UI flags into one LobbyState, and it handles route requests,
 * dialogs, the play flow and logout. Navigation is a single pending route slot that navigateTo
 * fills and a consumer clears. Play goes through the server's ready check, then the login queue,
 * and only then counts a session. Dialogs go through the shared DialogController. Logout arrives
 * through the ListenerRegistry callback notifyChanged.
 */
package lobby

import android.content.Context
import android.content.Intent

import androidx.compose.material3.SnackbarDuration

import app.crisis.CrisisMessageProvider
import app.data.prefs.OnboardingPreferences
import app.data.prefs.SessionPreferences
import app.data.prefs.UserPreferences
import app.dialog.DialogController
import app.dialog.DialogState
import app.download.GameDataManager
import app.download.ServerRepository
import app.download.UpdateState
import app.events.EventBus
import app.navigation.Route
import app.session.AccountApi
import app.session.AuthService
import app.session.RemoteApi
import app.session.ServerUrls
import app.ui.LoginQueueManager
import app.ui.UserDataRepository
import app.util.LogCategory
import app.util.logDebug
import analytics2.Analytics
import network.ListenerRegistry
import network.NetworkListener
import reviewprompt.FeedbackRequest

import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.data.gameserver.APP_UPDATE_REQUIRED_MESSAGE_CODE

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

import java.lang.ref.WeakReference

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import timber.log.Timber

/**
 * Implements NetworkListener so that the registry passed in can trigger logout through
 * notifyChanged. The registry is used only in init and is not kept as a property.
 */
class LobbyViewModel(
    internal val authenticationRepository: AuthService,
    internal val userDataRepository: UserDataRepository,
    private val serverDataRepository: ServerRepository,
    internal val analytics: Analytics,
    private val consentRepository: RemoteApi,
    private val settingsStore: UserPreferences,
    internal val sessionRepository: SessionPreferences,
    val preferencesStore: OnboardingPreferences,
    internal val gameDataManager: GameDataManager,
    private val loginQueueManager: LoginQueueManager,
    private val pelneFen: FeedbackRequest,
    private val errorCodeMapper: CrisisMessageProvider,
    internal val dialogQueue: DialogController,
    private val buildDetailsProvider: ServerUrls,
    private val navigator: Navigator,
    triggerLogoutNotifier: ListenerRegistry,
    private val firebaseProvider: AccountApi,
    internal val simpleEventBus: EventBus
) : ViewModel(), NetworkListener {

    init {
        // The registry holds a weak reference, so staying in its list does not keep this ViewModel
        // reachable after it is cleared.
        triggerLogoutNotifier.listeners.add(WeakReference(this))
        // At start, a signed-in player may be offered the in-app review dialog, depending on the
        // stored session count.
        viewModelScope.launch { logReviewSession() }
        // A game update that fails shows its dialog, whose retry begins the update again.
        viewModelScope.launch {
            // This collection runs as long as viewModelScope does. Each UpdateFailed state it
            // receives queues one UpdateFailed dialog.
            gameDataManager.stateFlowSource.collect { state ->
                if (state is UpdateState.UpdateFailed) dialogQueue.showDialog(DialogState.UpdateFailed.instance)
            }
        }
    }

    /**
     * Starts as not initialized and not authenticated, with the initializing route as the start
     * destination.
     */
    internal val startupState = MutableStateFlow(
        LobbyInitializationState(
            initialized = false,
            authenticated = false,
            startDestinationRoute = Route.InitializingRoute.path
        )
    )

    /**
     * The five top-level destinations, in this order.
     */
    internal val screens = listOf(
        Route.DiscoveryRoute,
        Route.ShopRoute,
        Route.NewsRoute,
        Route.AccountRoute,
        Route.SettingsRoute
    )
    private val _regions = MutableStateFlow(emptyList<Any>())
    val regions = _regions.asStateFlow()
    /**
     * Holds at most one pending route. navigateTo fills it only when it is empty, and
     * navigateTo(null) empties it.
     */
    private val _routeRequests = MutableStateFlow<String?>(null)
    val routeRequests = _routeRequests.asStateFlow()
    /**
     * Feeds the currentScreen field of combinedState and starts on Discovery. Nothing in this
     * class changes it.
     */
    private val _currentScreen = MutableStateFlow(Route.DiscoveryRoute)

    val isLoading = MutableStateFlow(false)

    /** The onboarding overlay over the lobby, raised on a start that opens the lobby until the player has seen it. */
    val showOnboardingOverlay = MutableStateFlow(false)

    /**
     * Exposes the dialog controller's state unchanged, so the UI renders the same queue that
     * showDialog fills.
     */
    val dialogs = dialogQueue.state

    private val uiStateFlow = MutableStateFlow(LobbyUiState())
    /**
     * Nine sources need the array form of combine. Each cast depends on its index matching the
     * order of the flows above: args[2], args[4] and args[6] use safe casts and become null on any
     * other type, while the rest throw on a wrong type. Like any combine, nothing is emitted until
     * every source has emitted once.
     */
    val combinedState = combine(
        uiStateFlow,
        _currentScreen,
        authenticationRepository.credentialsFlow,
        userDataRepository.settingsFlow,
        userDataRepository.inventoryFlow,
        gameDataManager.stateFlowSource,
        loginQueueManager.stateFlow,
        serverDataRepository.getServerState(),
        isLoading
    ) { args: Array<Any?> ->
        LobbyState(
            uiData = args[0] as LobbyUiState,
            currentScreen = args[1] as Route,
            authData = args[2] as? AuthenticationData,
            userSettings = args[3] as UserSettings,
            inventoryData = args[4] as? InventoryData,
            gameVersion = args[5] as UpdateState,
            gameStatus = args[6] as? GameLoadStatus,
            serverState = args[7] as ServerState,
            isLoading = args[8] as Boolean
        )
    }

    internal val lastRefreshTime = MutableStateFlow(0L)
    private var pendingValue: Int? = null


    /**
     * With no signed-in user, no review check is made. Otherwise the stored count goes to the
     * feedback request flow.
     */
    private suspend fun logReviewSession() {
        val sessionCount = sessionRepository.sessionCount
        Timber.d("[Lobby:Review] Session count: $sessionCount")
        getAuthenticatedUser()?.let {
            checkMinorAndShowDialog(it, sessionCount)
        }
    }


    fun navigateTo(route: String?) {
        val message = "Screen change request: $route"
        // A Sentry breadcrumb is recorded for every request, including the null request that
        // clears the slot.
        val breadcrumb = Breadcrumb().apply {
            this.type = "navigation"
            this.message = message
            this.level = SentryLevel.INFO
        }
        Sentry.addBreadcrumb(breadcrumb)

        Timber.d("[Screen] Requesting screen change to: $route")
        // A null route clears the request that was carried out.
        if (route == null) {
            _routeRequests.value = null
            return
        }
        // A request made while another is pending is dropped. For example, with the Shop route
        // pending, navigateBack() changes nothing until the consumer calls navigateTo(null).
        _routeRequests.compareAndSet(expect = null, update = route)
    }

    /**
     * Leaves a screen for the lobby's home.
     */
    fun navigateBack() = navigateTo(Route.HomeRoute.path)

    /**
     * Shows the in-app review dialog when the feedback request flow allows it.
     */
    private suspend fun checkMinorAndShowDialog(atr: AuthenticationData, sessionCount: Int) {
        // A null isMinor counts as true before it is passed to shouldShowFeedbackRequestFlow.
        val regionHasEsrb = atr.isMinor ?: true
        if (pelneFen.shouldShowFeedbackRequestFlow(sessionCount, regionHasEsrb)) {
            dialogQueue.showDialog(DialogState.InAppReview.instance)
        }
    }


    /**
     * After a limited player's login (the welcome flow sets the flag), queues the dialog with the
     * account's deletion date, once.
     */
    suspend fun showLimitedAccountDialogAfterLogin() {
        // Returns before the flag is read or changed when there is no user or no deletion date, so
        // a set flag stays set for a later call.
        val deletionDate = getAuthenticatedUser()?.limitedAccountDeletionDate ?: return
        if (!sessionRepository.shouldShowLimitedAccountDialogOnNextLogin()) return
        // The flag is cleared before the dialog is queued, so one setting of the flag yields at
        // most one dialog.
        sessionRepository.setShouldShowLimitedAccountDialogOnNextLogin(false)
        dialogQueue.showDialog(DialogState.LimitedAccountDialog(deletionDate))
    }

    /**
     * The player dismissed the onboarding overlay: it is gone, and later starts do not raise it.
     */
    fun dismissOnboardingOverlay() {
        // The overlay disappears at once on the calling thread. The preference write that stops it
        // coming back runs on Dispatchers.IO.
        showOnboardingOverlay.value = false
        viewModelScope.launch(Dispatchers.IO) { preferencesStore.onboardingOverlayShown = true }
    }

    override fun notifyChanged() {
        // Runs in a coroutine: logout first, then the user data is cleared, then a Welcome route
        // request is made.
        Timber.d("[Logout] Triggering logout")
        viewModelScope.launch {
            authenticationRepository.logout()
            userDataRepository.clearUserData()
            navigateTo(Route.WelcomeRoute.path)
        }
    }

    /**
     * Checks whether the game can be played and runs [onReady] if so. Otherwise shows a dialog
     * or snackbar explaining why the game is currently unavailable.
     */
    suspend fun checkReadyToPlay(
        onReady: suspend () -> Unit
    ) {
        // The result carries both isReadyToPlay and messageCode. Only the code decides which
        // message is shown when the game is not ready.
        val readyToPlay = serverDataRepository.fetchNews()
        when {
            !readyToPlay.isReadyToPlay -> {
                when {
                    // The update-required code is checked before the positive-code branch, so it
                    // gets the store dialog with the navigator's Play Store URL rather than a
                    // crisis message.
                    readyToPlay.messageCode == APP_UPDATE_REQUIRED_MESSAGE_CODE ->
                        dialogQueue.showDialog(DialogState.AppUpdateRequiredDialog(navigator.googlePlayUrl))

                    // A positive code is looked up as a crisis message, which gives its own
                    // dialog. If no message is found, the generic error snackbar is shown. A code
                    // of zero or below goes straight to that snackbar.
                    readyToPlay.messageCode > 0 -> {
                        val errorMessage =
                            errorCodeMapper.loadCrisisMessage(readyToPlay.messageCode, true)

                        if (errorMessage != null) {
                            dialogQueue.showDialog(
                                DialogState.ErrorMessageDialog(
                                    errorMessage.title,
                                    null,
                                    errorMessage.description,
                                    null
                                )
                            )
                        } else {
                            dialogQueue.showDialog(
                                DialogState.SnackBarError(
                                    messageRes = R.string.common_error_title,
                                    duration = SnackbarDuration.Short
                                )
                            )
                        }
                    }

                    else -> {
                        dialogQueue.showDialog(
                            DialogState.SnackBarError(
                                messageRes = R.string.common_error_title,
                                duration = SnackbarDuration.Short
                            )
                        )
                    }
                }
            }

            else -> {
                // onReady runs only here. Every not-ready path queues exactly one dialog or
                // snackbar and never calls it.
                onReady()
            }
        }

    }


    /**
     * Play pressed: the server's ready check (its dialog when not ready), then the login queue;
     * gives the queue token once the player is through, null otherwise.
     */
    suspend fun playPressed(): String? {
        // Set only inside the onReady lambda, so it stays null whenever the ready check fails.
        var token: String? = null
        checkReadyToPlay {
            loginQueueManager.startLoginQueueUpdates()
            // The queue state is read once, right after startLoginQueueUpdates returns. Any state
            // other than QueueTokenReceived leaves the token null.
            token = (loginQueueManager.stateFlow.value as? LoginQueueManager.QueueState.QueueTokenReceived)?.queueToken
            // Through the queue, the game starts: one more session toward the review prompt's threshold.
            if (token != null) SessionCountIncrementContinuation(this@LobbyViewModel)()
        }
        return token
    }

    /**
     * Takes the first value of the credentials flow, which is null when no one is signed in.
     */
    suspend fun getAuthenticatedUser(): AuthenticationData? {
        return authenticationRepository.credentialsFlow.first()
    }

    /**
     * The three logDebug calls only log; the config fetch for the log runs again below.
     */
    suspend fun getGameStartIntent(context: Context, androidId: String): Intent? {
        logDebug(
            LogCategory.GAME,
            "Getting game start intent"
        )

        logDebug(
            LogCategory.GAME,
            "Authenticated user data: ${getAuthenticatedUser()}"
        )
        logDebug(
            LogCategory.GAME,
            "Server data: ${serverDataRepository.getConfig()}"
        )
        val authData = authenticationRepository.credentialsFlow.first()
        // username holds the result of getAccessToken and is passed as accessToken.
        val username = authenticationRepository.getAccessToken()
        val config = serverDataRepository.getConfig()
        // An intent is built only when credentials, the access token and the server config are all
        // present. Any one missing gives null.
        return if (authData != null && username != null && config != null) {
            navigator.getOpenGameIntent(
                context = context,
                authData = authData,
                configResponse = config,
                loginQueueToken = androidId,
                accessToken = username
            )
        } else {
            null
        }
    }

    /**
     * A tap on the Play button's crisis line: [LobbyEventHandler] shows the message it tells of.
     */
    fun dismissUpdate(updateState: ui.update.UpdateState) = LobbyEventHandler(this)(updateState)

    fun refreshGameStatus() {
        viewModelScope.launch {
            // Nothing is refreshed when no user is signed in.
            getAuthenticatedUser()?.let { authData ->
                val status = gameDataManager.stateFlowSource.value
                // Skip the refresh while an update is being checked, downloaded or installed.
                if (status !is UpdateState.DownloadingUpdate && status !is UpdateState.IntProgress && status !is UpdateState.Installing && status !is UpdateState.CheckingForUpdate) {
                    // A signed-in user with a null regionId makes the !! throw inside this
                    // coroutine.
                    gameDataManager.refreshVersionState(authData.regionId!!)
                }
            }
        }
    }
}
