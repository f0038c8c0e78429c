/*
 * Decides where the app starts and brings up its services. It first checks the session and, if the
 * user is not logged in, tries the legacy reauthentication. If that still leaves the user logged
 * out, it routes to login or to the intro and stops. Once authenticated, it refreshes auth data
 * and initializes the content, region, session, game server and account services. It then hands
 * the remaining work to a background coroutine and sets startupState to the onboarding or hub
 * route. Any exception in that phase falls back to the login route.
 */
package lobby

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.common.data.PlayerType
import events.LobbyEvent
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.launch
import logging.DebugLog
import logging.logDebug
import logging.logDebugCategory
import logging.logError
import navigation.Screen
import timber.log.Timber

internal class RunInitializationContinuation(
    private val viewModel: LobbyViewModel
) {
    suspend fun invokeSuspend() {
        val authenticationService = viewModel.authenticationService
        logDebug(DebugLog.INIT, "Lobby: Running initialization")

        // True when a valid session exists or when no session is required; the second check runs
        // only if the first is false.
        var isAuthenticationSuccessful =
            authenticationService.hasValidSession() || !authenticationService.isSessionRequired()

        // Not logged in - try reauthenticating if legacy login was used
        if (!isAuthenticationSuccessful) {
            if (authenticationService.hasLegacyLogin()) {
                try {
                    logDebugCategory(
                        Timber.Forest,
                        DebugLog.AUTH,
                        "Reauthenticating with legacy login"
                    )
                    authenticationService.reauthenticateWithLegacyLogin()
                    // Reached only if reauthentication did not throw, so the main initialization
                    // below can proceed.
                    isAuthenticationSuccessful = true
                } catch (ex: Exception) {
                    logDebugCategory(
                        Timber.Forest,
                        DebugLog.AUTH,
                        "Failed to reauthenticate with legacy login, decommission anyway"
                    )
                    // The flag stays false here, so the not-logged-in branch below still runs
                    // after the legacy login is decommissioned.
                    authenticationService.decommissionLegacyLogin()
                }
            }
            if (!isAuthenticationSuccessful) {
                logDebugCategory(Timber.Forest, DebugLog.AUTH, "No token, not logged in.")
                val startDestination = if (viewModel.appPreferences.hasSeenIntro()) {
                    Screen.Login.path
                } else {
                    // New users get the intro route with its {destination} placeholder replaced by
                    // the login path.
                    Screen.Intro
                        .path
                        .replace("{destination}", Screen.Login.path)
                }
                viewModel.startupState.value =
                    viewModel.startupState.value.copy(true, false, startDestination)
                // Returning here skips all service initialization.
                return
            }
        }

        // A null result from refreshAuthenticationData is turned into an exception, so it ends in
        // the same login fallback as any other failure.
        try {
            // Refresh auth data
            val authenticationData = authenticationService.refreshAuthenticationData(false)
                ?: throw Exception("Failed to refresh auth data")

            // Initialize services
            viewModel.lastAuthRefreshTime.value = System.currentTimeMillis()
            viewModel.contentRepository.initialize()
            viewModel.contentRepository.sync()
            // A null regionId throws here, which the catch below also turns into the login
            // fallback.
            viewModel.regionRepository.selectRegion(authenticationData.regionId!!)
            viewModel.initializeSession()
            viewModel.storedSetting = viewModel.appPreferences.storedSetting
            viewModel.gameServerClient.initialize(true)
            viewModel.gameServerClient.connect(true)
            viewModel.accountService.refresh()

            // Continue initialization in a separate coroutine
            viewModel.viewModelScope.launch {
                // This coroutine is launched, not awaited, so the start route is set without
                // waiting for it, and its failures are not caught by this try.
                BackgroundInitializationContinuation(viewModel).invokeSuspend()
            }

            val startDestination = if (!viewModel.onboardingPreferences.isReady()) {
                Screen.Onboarding.path
            } else {
                // The hub-opened event is tracked only when the hub is the chosen destination.
                viewModel.analytics.trackEvent(AnalyticsEvent.Lobby.HubOpened)
                Screen.Hub.path
            }

            viewModel.startupState.value =
                viewModel.startupState.value.copy(true, true, startDestination)

            // Check if onboarding overlay should be shown (if already logged in)
            if (!viewModel.onboardingPreferences.onboardingOverlayShown &&
                viewModel.startupState.value.startDestinationRoute != Screen.Onboarding.path
            ) {
                // The overlay is requested only if it has not been shown and the start route is
                // not onboarding itself.
                val breadcrumb = Breadcrumb().apply {
                    category = "onboarding"
                    message = "Onboarding overlay not shown yet, requesting..."
                    level = SentryLevel.INFO
                }
                Sentry.addBreadcrumb(breadcrumb)
                viewModel.showOnboardingOverlay.value = true
            }

            // Check if limited account dialog should be shown
            if (authenticationData.subscriptionLevel == PlayerType.LimitedPlayer) {
                // Limited players without a deletion date get no dialog.
                authenticationData.limitedAccountDeletionDate?.let {
                    viewModel.eventDispatcher.dispatch(LobbyEvent.LimitedAccountDialog(it))
                }
            }
        } catch (e: Exception) {
            logError(Timber.Forest, DebugLog.AUTH, e, "Failed to initialize app")
            viewModel.startupState.value =
                viewModel.startupState.value.copy(true, false, Screen.Login.path)
        }
    }
}
