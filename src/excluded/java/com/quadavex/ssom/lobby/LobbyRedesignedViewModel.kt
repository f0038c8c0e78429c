/*
 * Backs the redesigned lobby screen. A MutableStateFlow of LobbyUiState holds flags set by the
 * UI-facing methods, and combinedState merges it with the auth, balance, game-status, login-queue,
 * config and purchase flows into the state the screen renders. Each run of that combine also has
 * side effects: it bumps the stored session count while the queue reports Passed, clears a pending
 * launch, and writes install progress, the error overlay or the refresh flag back into uiState,
 * which feeds the combine again. The play button and banner come from game status, queue status
 * and crisis messages looked up by config codes. Store error codes become title and description
 * string pairs on uiState, and clearing the billing flag waits one second.
 */
package com.quadavex.ssom.lobby

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.R
import com.quadavex.ssom.crisiscomms.CrisisCommsManager
import com.quadavex.ssom.gamedata.GameDataManager
import com.quadavex.ssom.gamedata.GameStatus
import com.quadavex.ssom.navigation.data.AuthResponse
import com.quadavex.ssom.navigation.data.ConfigResponse
import com.quadavex.ssom.navigation.data.PlayerType
import com.quadavex.ssom.navigation.data.StarCoinsResponse
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.GarlaDorStatusResponse
import lobbyui.LobbyUiState
import lobbyui.PreferenceKeys
import serverdata.ServerDataRepository
import analytics.AnalyticsManager
import preferences.PreferenceDataStore
import gamelaunch.LaunchPreferenceKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import review.ReviewManager
import tracking.SingularEvents
import purchases.PurchaseStore
import purchases.StoreProduct
import logging.Logger
import login.LoginQueueManager
import login.LoginRepository
import lobbytabs.GameMode
import lobbycomponents.BannerState
import lobbycomponents.PlayButtonState
import lobbycomponents.progressBrush
import theme.ButtonContentColor
import theme.PlayButtonColor
import theme.ProgressButtonColor

class LobbyRedesignedViewModel(
    val environmentManager: EnvironmentManager,
    val loginRepository: LoginRepository,
    val serverDataRepository: ServerDataRepository,
    val tracker: AnalyticsManager,
    val preferenceDataStore: PreferenceDataStore,
    val gameDataManager: GameDataManager,
    val loginQueueManager: LoginQueueManager,
    val reviewManager: ReviewManager,
    val crisisCommsManager: CrisisCommsManager,
    val store: PurchaseStore,
    val singularEvents: SingularEvents,
) : ViewModel() {
    /**
     * Read by combinedState: when it equals 4, the next run resets game status to Idle, clears
     * PENDING_LAUNCH and sets this back to null, so the reset happens once per assignment.
     */
    var pendingLaunchStatus: Int? = null

    /**
     * Mirrors uiState.isBillingFlowInProgress and is updated by setBillingFlowInProgress,
     * including its one-second delay when clearing.
     */
    var billingFlowInProgress = false

    private val busyState = MutableStateFlow(Pair(false, false))

    /**
     * Reads SESSION_COUNT, adds one and writes it back. combinedState calls it on each run in
     * which the login queue status is Passed.
     */
    private suspend fun incrementSessionCount() {
        val sessionCount = preferenceDataStore.get(PreferenceKeys.SESSION_COUNT) + 1
        Logger.info("[Lobby:Review] Incrementing session count, value is now: $sessionCount")
        preferenceDataStore.set(PreferenceKeys.SESSION_COUNT, sessionCount)
    }

    /**
     * Asks the store whether the offer can be bought. It passes the launcher hash from the current
     * auth response (empty when there is none), the offer's product and offer ids, and whether
     * productType is "subs". On refusal, each known error code sets uiState.error to Triple(true,
     * title, description) string resources. An unrecognised code leaves error unchanged but still
     * returns false. Any exception is logged and also yields false.
     */
    private suspend fun checkProductPurchasable(
        product: StoreProduct,
    ): Boolean {
        try {
            val response = loginRepository.authResponse()
            val launcherHash = response?.launcherHash ?: ""
            val productId = product.offer.product_id
            val offerId = product.offer.id
            val isSubscription = product.details.productType == "subs"
            val result =
                store.check(launcherHash, productId, offerId, isSubscription)
            // result.first is the verdict and result.second is the error code matched below.
            val error = result.second
            if (!result.first) {
                when (error) {
                    "starcoins_limit_reached" -> {
                        uiState.value =
                            uiState.value.copy(
                                error =
                                    Triple(
                                        true,
                                        R.string.store_starcoins_limit_reached_title,
                                        R.string.store_starcoins_limit_reached_description,
                                    ),
                            )
                    }

                    "customer_not_found" -> {
                        uiState.value =
                            uiState.value.copy(
                                error =
                                    Triple(
                                        true,
                                        R.string.store_customer_not_found_title,
                                        R.string.store_customer_not_found_description,
                                    ),
                            )
                    }

                    "offer_not_available_subscription_active_other_vendor" -> {
                        uiState.value =
                            uiState.value.copy(
                                error =
                                    Triple(
                                        true,
                                        R.string.store_offer_not_available_subscription_active_other_vendor_title,
                                        R.string.store_offer_not_available_subscription_active_other_vendor_description,
                                    ),
                            )
                    }

                    "offer_not_available" -> {
                        uiState.value =
                            uiState.value.copy(
                                error =
                                    Triple(
                                        true,
                                        R.string.store_offer_not_available_title,
                                        R.string.store_offer_not_available_description,
                                    ),
                            )
                    }

                    "customer_banned" -> {
                        uiState.value =
                            uiState.value.copy(
                                error =
                                    Triple(
                                        true,
                                        R.string.store_customer_banned_title,
                                        R.string.store_customer_banned_description,
                                    ),
                            )
                    }
                }
            }
            return result.first
        } catch (e: java.lang.Exception) {
            Logger.error(e, "Error checking if product is purchasable")
            return false
        }
    }

    /**
     * Sets only showErrorOverlay. resetUiState clears it again.
     */
    private fun showPlayError() {
        uiState.value =
            uiState.value.copy(
                showErrorOverlay = true,
            )
    }

    /**
     * Uses the stored count as it is, since incrementing happens in combinedState. Skips the
     * review check entirely when there is no auth response.
     */
    private suspend fun checkInAppReviewEligibility() {
        val sessionCount = preferenceDataStore.get(PreferenceKeys.SESSION_COUNT)
        Logger.info("[Lobby:Review] Session count: $sessionCount")
        val response = loginRepository.authResponse()
        if (response != null) {
            triggerInAppReview(response, sessionCount)
        }
    }

    /**
     * Stores Pair(true, code) to show a message. hideErrorDialog resets it to Pair(false, 0).
     */
    fun showMessageCode(messageCode: Int) {
        uiState.value = uiState.value.copy(messageCode = Pair(true, messageCode))
    }

    private suspend fun triggerInAppReview(
        response: AuthResponse,
        sessionCount: Int,
    ) {
        // A missing isMinor is passed to reviewManager as true.
        val isMinor = response.isMinor ?: true
        if (reviewManager.shouldRequest(isMinor, sessionCount)) {
            // Only raises showReviewDialog. No method in this class lowers it.
            uiState.value = uiState.value.copy(showReviewDialog = true)
        }
    }

    /**
     * The REVIEW_ENABLED preference exposed as a flow straight from preferenceDataStore.
     */
    val reviewEnabledFlow =
        preferenceDataStore
            .asFlow(PreferenceKeys.REVIEW_ENABLED)

    /**
     * Tab order for the lobby. selectedTab starts on GameMode.Play, not on the first entry.
     */
    val tabs =
        listOf(
            GameMode.Home,
            GameMode.Play,
            GameMode.Friends,
            GameMode.Shop,
            GameMode.More,
        )

    val selectedTab = MutableStateFlow<GameMode>(GameMode.Play)

    /**
     * True while a purchase is running. combinedState passes it through as isPurchaseInProgress.
     */
    val purchaseLoading = MutableStateFlow(false)

    /**
     * Holds the UI-owned fields (dialogs, overlays, progress, errors). combinedState starts from
     * its snapshot and overwrites the data-derived fields, so the other fields survive each run.
     */
    val uiState = MutableStateFlow(LobbyUiState())

    // Builds the lobby state from the current state and all data sources
    val combinedState =
        combine(
            uiState,
            loginRepository.authFlow(),
            loginRepository.garlaDorFlow(),
            loginRepository.starCoinsFlow(),
            selectedTab,
            gameDataManager.gameStatus,
            loginQueueManager.queueStatus,
            serverDataRepository.configFlow(),
            purchaseLoading,
        ) { data ->
            val sessionCount = data[0] as LobbyUiState
            // sessionCount holds the uiState snapshot from data[0]. The other casts follow the
            // argument order of combine.
            val response = data[1] as AuthResponse?
            val garlaDorResponse = data[2] as GarlaDorStatusResponse?
            val starCoinsResponse = data[3] as StarCoinsResponse?
            val selectedTab = data[4] as GameMode
            val gameStatus = data[5] as GameStatus
            val queueStatus = data[6] as LoginQueueManager.QueueStatus
            // The first element of the config pair is read below as the ConfigResponse. A null
            // pair leaves config null.
            val serverConfig = data[7] as Pair<*, *>?
            val loading = data[8] as Boolean

            val sessionCount2 = sessionCount
            // The queue token reaches the screen only when the queue has Passed. Every other
            // status yields Pair(false, null).
            val launchRequest =
                when (queueStatus) {
                    is LoginQueueManager.QueueStatus.Passed -> {
                        Logger.info("[][] Passed queue, launching game")
                        // Runs on every run that sees Passed, including runs triggered by other
                        // sources changing.
                        incrementSessionCount()
                        Pair(true, queueStatus.token)
                    }

                    else -> {
                        Logger.info("[][] Not passed queue, not launching game")
                        Pair(false, null)
                    }
                }
            // Setting Idle makes gameStatus emit again, and that Idle pass then sets
            // refreshUiState below.
            if (pendingLaunchStatus == 4) {
                gameDataManager.setStatus(GameStatus.Idle)
                preferenceDataStore.set(LaunchPreferenceKeys.PENDING_LAUNCH, null)
                pendingLaunchStatus = null
            }
            // These branches write into uiState. A write that changes its value makes the
            // StateFlow emit, so combine runs again with the new snapshot.
            when (gameStatus) {
                is GameStatus.Installing -> {
                    // Progress is kept as strings: current 3 of total 10 becomes Triple(true, "3",
                    // "10"). The play button stays hidden meanwhile.
                    uiState.value =
                        uiState.value.copy(
                            installProgress = Triple(true, gameStatus.current.toString(), gameStatus.total.toString()),
                        )
                }

                is GameStatus.Error -> {
                    showPlayError()
                }

                is GameStatus.Failed -> {
                    showPlayError()
                }

                is GameStatus.Idle -> {
                    // clearDialogs sets this back to false.
                    uiState.value = uiState.value.copy(refreshUiState = true)
                }

                else -> {
                    // Do nothing
                }
            }
            // The crisisMessage code is looked up first with false. Only if that finds nothing is
            // messageCode tried with true. With no config, both lookups get 0.
            val config = serverConfig?.first as ConfigResponse?
            val crisisMessage =
                crisisCommsManager.find(config?.crisisMessage ?: 0, false)
                    ?: crisisCommsManager.find(config?.messageCode ?: 0, true)
            // A found message wins over an Unavailable game status. A blocking message gives
            // Blocking, otherwise Crisis. Unavailable carries the status code.
            val bannerState =
                if (crisisMessage != null) {
                    if (crisisMessage.isBlocking) {
                        BannerState.Blocking(crisisMessage)
                    } else {
                        BannerState.Crisis(crisisMessage)
                    }
                } else if (gameStatus is GameStatus.Unavailable) {
                    BannerState.Unavailable(gameStatus.code)
                } else {
                    BannerState.None
                }
            // Defaults when signed out or when data is missing: FreePlayer, 0 coins, 0 days and an
            // empty character name.
            val playerLevel = response?.subscriptionLevel ?: PlayerType.FreePlayer
            val starCoins = starCoinsResponse?.starCoins ?: 0
            val garlaDor = garlaDorResponse?.daysLeft ?: 0
            val authResponse = response != null
            val characterName = response?.character?.fullName ?: ""
            val showHeader = selectedTab.hasHeader
            // Account info needs all three: an auth response, a tab with a header, and a tab whose
            // hasAccountInfo is true.
            val showAccountInfo = response != null && showHeader && selectedTab.hasAccountInfo
            // Only the Ready status consults the queue status. Statuses not listed fall to
            // Loading.
            val launcherButtonState =
                when (gameStatus) {
                    is GameStatus.Initial -> {
                        // In Initial, a signed-in user gets no button, while a signed-out user
                        // sees Play.
                        if (response != null) {
                            PlayButtonState.Hidden()
                        } else {
                            PlayButtonState.Play(
                                R.string.play_button_state_play,
                                PlayButtonColor,
                                ButtonContentColor,
                                borderColor = Color(0xFFC93FFA),
                            )
                        }
                    }

                    is GameStatus.Loading -> PlayButtonState.Loading()

                    is GameStatus.Failed -> PlayButtonState.Hidden()

                    is GameStatus.Unavailable -> PlayButtonState.Unavailable(gameStatus.code)

                    is GameStatus.Downloading -> {
                        // Percent of current over total: 50 of 200 gives 25, and values past total
                        // clamp to 100. With total 0, the float division gives Infinity, which
                        // clamps to 100. If current is also 0 it gives NaN, which toInt turns into
                        // 0.
                        val percent = minOf((gameStatus.current.toFloat() / gameStatus.total * 100).toInt(), 100)
                        PlayButtonState.Downloading(
                            R.string.play_button_state_downloading,
                            ProgressButtonColor,
                            ButtonContentColor,
                            progressBrush(percent),
                            percent,
                            Color.White.copy(alpha = 0.25f),
                        )
                    }

                    is GameStatus.Extracting -> {
                        // Same percent rule as Downloading, shown with the installing label.
                        val percent = minOf((gameStatus.current.toFloat() / gameStatus.total * 100).toInt(), 100)
                        PlayButtonState.Installing(
                            R.string.play_button_state_installing,
                            ProgressButtonColor,
                            ButtonContentColor,
                            progressBrush(percent),
                            percent,
                            Color.White.copy(alpha = 0.25f),
                        )
                    }

                    is GameStatus.Checking -> {
                        // Same percent rule, shown with the checking label.
                        val percent = minOf((gameStatus.current.toFloat() / gameStatus.total * 100).toInt(), 100)
                        PlayButtonState.Checking(
                            R.string.play_button_state_checking,
                            ProgressButtonColor,
                            ButtonContentColor,
                            progressBrush(percent),
                            percent,
                            Color.White.copy(alpha = 0.25f),
                        )
                    }

                    is GameStatus.Idle -> PlayButtonState.Hidden()

                    is GameStatus.Installing -> PlayButtonState.Hidden()

                    is GameStatus.Error -> PlayButtonState.Hidden()

                    is GameStatus.Ready -> {
                        // Waiting, Passed, Connecting and Reconnecting show Pending. Failed and
                        // Unavailable show Loading. InQueue shows the position, or -1 when it is
                        // null.
                        when (queueStatus) {
                            is LoginQueueManager.QueueStatus.Waiting -> PlayButtonState.Pending()
                            is LoginQueueManager.QueueStatus.Failed -> PlayButtonState.Loading()
                            is LoginQueueManager.QueueStatus.InQueue -> PlayButtonState.InQueue(queueStatus.position ?: -1)
                            is LoginQueueManager.QueueStatus.Passed -> PlayButtonState.Pending()
                            is LoginQueueManager.QueueStatus.Unavailable -> PlayButtonState.Loading()
                            is LoginQueueManager.QueueStatus.Connecting -> PlayButtonState.Pending()
                            is LoginQueueManager.QueueStatus.Reconnecting -> PlayButtonState.Pending()
                        }
                    }

                    else -> PlayButtonState.Loading()
                }
            // Copies the snapshot so UI-owned fields pass through, then sets the fields derived
            // from the sources on every run.
            val newUiState =
                sessionCount2.copy(
                    response = authResponse,
                    subscription = playerLevel,
                    starCoins = starCoins,
                    carePoints = garlaDor,
                    characterName = characterName,
                    tabSelected = selectedTab,
                    showHeader = showHeader,
                    showAccountInfo = showAccountInfo,
                    isPurchaseInProgress = loading,
                    playButtonState = launcherButtonState,
                    banner = bannerState,
                    launchRequest = launchRequest,
                )
            newUiState
        }

    /**
     * Resets only refreshUiState, which combinedState sets to true whenever game status is Idle.
     */
    fun clearDialogs() {
        uiState.value =
            uiState.value.copy(
                refreshUiState = false,
            )
    }

    /**
     * Resets progress to Pair(false, 0).
     */
    fun hideProgress() {
        uiState.value =
            uiState.value.copy(
                progress = Pair(false, 0),
            )
    }

    /**
     * Clears the message shown by showMessageCode.
     */
    fun hideErrorDialog() {
        uiState.value =
            uiState.value.copy(
                messageCode = Pair(false, 0),
            )
    }

    /**
     * Clears the overlay that showPlayError raises for the Error and Failed game statuses.
     */
    fun resetUiState() {
        uiState.value =
            uiState.value.copy(
                showErrorOverlay = false,
            )
    }

    /**
     * Refreshes game data for the signed-in user's region in viewModelScope, and does nothing when
     * signed out. regionId is asserted non-null, so a response without one throws inside the
     * coroutine.
     */
    fun refreshGameStatus() {
        viewModelScope.launch {
            val response = loginRepository.authResponse()
            if (response != null) {
                val regionId = response.regionId!!
                gameDataManager.refresh(regionId, false, false)
            }
        }
    }

    /**
     * Setting true takes effect at once. Clearing waits 1000 ms in viewModelScope before changing
     * both the field and uiState. A true call made during that wait is overwritten when the delay
     * ends. The pending clear is dropped if viewModelScope is cancelled.
     */
    fun setBillingFlowInProgress(inProgress: Boolean) {
        if (inProgress) {
            billingFlowInProgress = true
            uiState.value = uiState.value.copy(isBillingFlowInProgress = true)
        } else {
            viewModelScope.launch {
                delay(1000)
                billingFlowInProgress = false
                uiState.value = uiState.value.copy(isBillingFlowInProgress = false)
            }
        }
    }
}
