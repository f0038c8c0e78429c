/*
 * Lobby screen state and actions. Locally owned flows for the route, tab, loading flag and UI
 * state are merged with authentication, user, game status, login queue and server flows into one
 * CombinedState stream. Actions that need the signed-in user read the latest authentication data
 * once through first(). Purchase check failures, server status failures and the review gate report
 * to the user by adding items to the shared DialogQueue. The billing flag is set at once but
 * cleared only after a one-second delay.
 */
package com.quadavex.ssom.lobby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.content.Intent
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.ConfigResponse
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.crisiscomms.CrisisCommsRepository
import com.quadavex.ssom.networking.EnvironmentManager
import authentication.AuthenticationRepository
import account.UserDataRepository
import account.LoginQueueManager
import account.UserData
import account.LoginQueueInfo
import server.ServerDataRepository
import server.GameDataManager
import server.GameStatusResponse
import server.ServerData
import analytics.EventTracker
import review.ReviewPromptState
import review.SessionCounter
import review.ReviewPromptStore
import pelnefen.PelneFen
import store.StoreRepository
import products.ProductInfo
import products.PendingPurchaseState
import ui.DialogQueue
import ui.DialogQueue.DialogItem
import ui.Tab
import display.DialogWindowSize
import lobbyui.LobbyState
import lobbyui.UiState
import preferences.LobbyPreferences
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.Breadcrumb
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The constructor dependencies either feed combinedState's flows or back the actions. Every
 * user-facing error or prompt goes through dialogQueue instead of being returned, so the UI
 * observes one queue for all of them.
 */
@Suppress("CheckResult", "MemberVisibilityCanBePrivate", "UnusedPrivateProperty")
class LobbyViewModel(
    environmentManager: EnvironmentManager,
    val authenticationRepository: AuthenticationRepository,
    val userDataRepository: UserDataRepository,
    private val serverDataRepository: ServerDataRepository,
    private val analytics: EventTracker,
    private val reviewPromptState: ReviewPromptState,
    private val sessionCounter: SessionCounter,
    private val reviewPromptStore: ReviewPromptStore,
    @Suppress("UnusedPrivateProperty")
    val gameDataManager: GameDataManager,
    private val loginQueueManager: LoginQueueManager,
    private val pelneFen: PelneFen,
    @Suppress("UnusedPrivateProperty")
    private val crisisCommsRepository: CrisisCommsRepository,
    @Suppress("UnusedPrivateProperty")
    private val storeRepository: StoreRepository,
    private val dialogQueue: DialogQueue,
    private val navigator: Navigator,
) : ViewModel() {
    /**
     * Starts with three false flags and the Start tab's value. Within this class it is only
     * initialised here.
     */
    @Suppress("detekt.UsePropertyAccessSyntax")
    private val lobbyState: MutableStateFlow<LobbyState> = MutableStateFlow(
        LobbyState(false, false, false, currentTab = Tab.Start.value),
    )
    /**
     * Null until requestScreenChange runs. Because it is a StateFlow, requesting the same route
     * twice in a row emits nothing new to collectors of navigationRouteFlow.
     */
    private val navigationRoute = MutableStateFlow<String?>(null)
    val navigationRouteFlow: StateFlow<String?> = navigationRoute.asStateFlow()
    var purchaseCount: Int? = null
    /**
     * Mirrors uiState.billing.billingFlowInProgress. setBillingFlowInProgress always writes the
     * two together so they agree.
     */
    private var billingFlowInProgress = false
    private val dialogs = dialogQueue.dialogs

    /**
     * A Sentry breadcrumb at INFO level is added before the route is published, so later error
     * reports carry the navigation trail.
     */
    fun requestScreenChange(route: String) {
        val breadcrumb = Breadcrumb().apply {
            category = "navigation"
            message = "Screen change request: $route"
            level = SentryLevel.INFO
        }
        Sentry.addBreadcrumb(breadcrumb)

        Timber.d("[Screen] Requesting screen change to: $route")
        navigationRoute.value = route
    }

    /**
     * Fixed display order of the lobby tabs. Home comes first, matching selectedTab's initial
     * value.
     */
    val tabs = listOf(
        Tab.Home,
        Tab.Shop,
        Tab.Friends,
        Tab.Events,
        Tab.Profile,
    )

    private val selectedTab = MutableStateFlow<Tab>(Tab.Home)
    private val loadingFlag = MutableStateFlow(value = false)
    /**
     * uiState, selectedTab and loadingFlag are the locally owned inputs of combinedState. The
     * combine emits nothing until all nine sources have emitted once, then re-emits whenever any
     * of them changes. The lambda receives the values as an array in argument order, so each index
     * cast must stay aligned with that order.
     */
    private val uiState = MutableStateFlow(UiState(0))

    // Merges all lobby sources into a single state stream
    @Suppress("detekt.LongParameterList")
    val combinedState =
        combine(
            uiState,
            selectedTab,
            authenticationRepository.authenticationData(),
            userDataRepository.userData(),
            userDataRepository.userDataFlow(),
            gameDataManager.gameStatus,
            loginQueueManager.queueStatus,
            serverDataRepository.serverData(),
            loadingFlag,
        ) { state ->
            CombinedState(
                uiState = state[0] as UiState,
                selectedTab = state[1] as Tab,
                authenticationData = state[2] as AuthenticationData?,
                userData = state[3] as UserData?,
                userDataFlow = state[4] as Flow<UserData?>,
                gameStatus = state[5] as GameStatusResponse?,
                loginQueueInfo = state[6] as LoginQueueInfo,
                serverData = state[7] as ServerData?,
                isLoading = state[8] as Boolean,
            )
        }

    /**
     * Reads the count, writes it plus one, then reads it again for the log. For example, a stored
     * 4 becomes 5.
     */
    private suspend fun incrementSessionCount() {
        sessionCounter.setSessionCount(sessionCounter.getSessionCount() + 1)
        val newCount = sessionCounter.getSessionCount()
        Timber.d("[Lobby:Review] Incrementing session count, value is now: $newCount")
    }

    /**
     * Returns result.first from the store check. On false, a known error code in result.second
     * queues a matching Generic dialog, and any other code queues nothing. Any exception is logged
     * and yields false, so callers treat failures as not purchasable.
     */
    private suspend fun checkProductPurchasable(
        product: ProductInfo,
    ): Boolean =
        try {
            val authData = getAuthenticationData()
            // Missing authentication data does not abort the check; the store call still runs with
            // the fallback hash.
            val launcherHash = authData?.launcherHash ?: ""
            val result =
                storeRepository.checkPurchasable(
                    launcherHash,
                    product.product.product_id,
                    product.product.id,
                    product.purchaseState is PendingPurchaseState,
                )
            // result pairs an allowed flag with an error code. For example, (false,
            // "customer_banned") queues the banned dialog and the method returns false.
            if (!result.first) {
                // Map known backend error codes to user-facing dialogs
                when (result.second) {
                    "starcoins_limit_reached" ->
                        dialogQueue.add(
                            DialogItem.Generic(
                                R.string.alert_starcoins_limit_reached_title,
                                R.string.alert_starcoins_limit_reached_body,
                            ),
                        )

                    "customer_not_found" ->
                        dialogQueue.add(
                            DialogItem.Generic(
                                R.string.alert_error_customer_not_found_title,
                                R.string.alert_error_customer_not_found_body,
                            ),
                        )

                    "offer_not_available_subscription_active_other_vendor" ->
                        dialogQueue.add(
                            DialogItem.Generic(
                                R.string.alert_error_offer_not_available_subscription_active_other_vendor_title,
                                R.string.alert_error_offer_not_available_subscription_active_other_vendor_body,
                            ),
                        )

                    "offer_not_available" ->
                        dialogQueue.add(
                            DialogItem.Generic(
                                R.string.alert_error_offer_not_available_title,
                                R.string.alert_error_offer_not_available_body,
                            ),
                        )

                    "customer_banned" ->
                        dialogQueue.add(
                            DialogItem.Generic(
                                R.string.alert_error_customer_banned_title,
                                R.string.alert_error_customer_banned_body,
                            ),
                        )

                    else -> {}
                }
            }
            result.first
        } catch (e: Exception) {
            Timber.e(e, "Error checking if product is purchasable")
            false
        }

    /**
     * Without authentication data no age check runs and nothing is queued.
     */
    private suspend fun promptReviewIfEligible() {
        val sessionCount = sessionCounter.getSessionCount()
        Timber.d("[Lobby:Review] Session count: $sessionCount")
        getAuthenticationData()?.let { checkAgeRestriction(it, sessionCount) }
    }

    private fun launchGameStatusRefresh(delay: Int? = null) {
        viewModelScope.launch {
        }
    }

    @Suppress("detekt.TooGenericExceptionCaught")
    suspend fun checkCrisisStatus(
        crisisType: String,
        onSuccess: suspend () -> Unit,
    ) {
        // On success only onSuccess runs and no dialog is queued. On failure, result.second is an
        // integer code that picks the dialog shown.
        val result = serverDataRepository.checkServerStatus(crisisType)
        @Suppress("detekt.ComplexCondition")
        if (!result.first) {
            val errorCode = result.second
            // Both unknown-error fallbacks below use this Short window size. A crisis message is
            // queued without a size.
            val dialogWindowSize = DialogWindowSize.Short
            // A positive code may map to a crisis message
            if (errorCode > 0) {
                // find is called with true for every code. When it returns null, the generic
                // unknown-error message is used, so a failing positive code still produces a
                // dialog.
                val crisisMessage =
                    crisisCommsRepository.find(
                        errorCode,
                        true,
                    )
                if (crisisMessage != null) {
                    dialogQueue.add(DialogItem.Crisis(crisisMessage))
                } else {
                    dialogQueue.add(
                        DialogItem.Message(
                            windowSize = dialogWindowSize,
                            messageId = R.string.login_error_unknown,
                        ),
                    )
                }
            } else {
                // A zero or negative code skips the crisis lookup. For example, code 0 goes
                // straight to the unknown-error message.
                dialogQueue.add(
                    DialogItem.Message(
                        windowSize = dialogWindowSize,
                        messageId = R.string.login_error_unknown,
                    ),
                )
            }
        } else {
            onSuccess()
        }
    }

    suspend fun getAuthenticationData(): AuthenticationData? {
        // first() suspends until the authentication flow emits, then returns that single value
        // without further collection.
        return authenticationRepository.authenticationData().first()
    }

    @Suppress("detekt.MaxLineLength")
    suspend fun getGameStartIntent(
        context: Context,
        region: String,
    ): Intent? {
        Timber.d("[] Getting game start intent")
        val authenticationData = getAuthenticationData()
        Timber.d("[] Authenticated user data present: ${authenticationData != null}")
        // Logs only. The values used to build the intent are read again just below.
        Timber.d("[] Server data: ${serverDataRepository.currentConfig()}")

        val currentAuthenticationData: AuthenticationData? = authenticationRepository.authenticationData().first()
        val serverData: ConfigResponse? = serverDataRepository.currentConfig()

        // Both authentication data and the current config must be present. Otherwise null is
        // returned and no navigator call is made.
        return if (currentAuthenticationData != null && serverData != null) {
            navigator.getOpenGameIntent(
                context,
                currentAuthenticationData,
                serverData,
                region,
            )
        } else {
            null
        }
    }

    /**
     * Fire-and-forget: the fetch runs in viewModelScope, and nothing happens when the user is not
     * authenticated.
     */
    fun refreshGameStatus() {
        viewModelScope.launch {
            val authenticationData = getAuthenticationData()

            if (authenticationData != null) {
                // The region id is passed as the vendor argument of fetchGameStatus.
                val vendor = authenticationData.regionId!!

                // The crisisScreens preference decides whether crisis comms are requested along
                // with the game status.
                val enableCrisisComms = LobbyPreferences.crisisScreens.current().value()

                gameDataManager.fetchGameStatus(vendor, enableCrisisComms)
            }
        }
    }

    /**
     * true is applied immediately. false is applied only after a 1000 ms delay in viewModelScope.
     * Each update copies uiState and its billing part, so the other fields are kept.
     */
    fun setBillingFlowInProgress(inProgress: Boolean) {
        if (inProgress) {
            billingFlowInProgress = true
            uiState.value = uiState.value.copy(
                billing = uiState.value.billing.copy(billingFlowInProgress = true),
            )
        } else {
            // Clear the flag only after a short grace period
            viewModelScope.launch {
                delay(1000L)
                billingFlowInProgress = false
                uiState.value = uiState.value.copy(
                    billing = uiState.value.billing.copy(billingFlowInProgress = false),
                )
            }
        }
    }

    private suspend fun checkAgeRestriction(
        authenticationData: AuthenticationData,
        sessionCount: Int,
    ) {
        // Only an explicit false counts as not a minor. Null and true both give isMinor = true.
        val isMinor = authenticationData.isMinor != false
        // pelneFen.check receives the session count and minor flag. When it returns true,
        // DialogItem.Empty is queued; otherwise nothing is queued.
        val canShowReviewPrompt = pelneFen.check(sessionCount, isMinor)

        @Suppress("detekt.ComplexCondition")
        if (canShowReviewPrompt) {
            dialogQueue.add(DialogItem.Empty)
        }
    }
}
