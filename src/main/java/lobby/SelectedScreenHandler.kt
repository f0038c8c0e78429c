package lobby

import androidx.compose.runtime.MutableState
import app.navigation.Route
import androidx.navigation.NavController
import com.quadavex.ssom.lobby.syncScreenNavigation
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import timber.log.Timber

/**
 * Implements (Route) -> Unit so it can be passed directly as a screen-selection callback.
 */
internal class SelectedScreenHandler(
    private val viewModel: LobbyViewModel,
    private val navController: NavController,
    private val selectedScreenState: MutableState<LobbyUiState>
) : (Route) -> Unit {
    override fun invoke(selectedScreen: Route) {
        Timber.d("Selected screen: $selectedScreen")
        val currentScreen = selectedScreenState.value.currentScreenShowing
        // Reselecting the current screen adds no breadcrumb, analytics or navigation.
        if (currentScreen == selectedScreen) {
            return
        }

        // Record a Sentry breadcrumb for the navigation
        val message = "Navigating to screen: $selectedScreen"
        Timber.d(message)

        val breadcrumb = Breadcrumb().apply {
            category = "navigation"
            this.message = message
            level = SentryLevel.INFO
        }
        Sentry.addBreadcrumb(breadcrumb)

        // Track the screen's view with its rail event
        selectedScreen.destinationType?.let { section ->
            viewModel.analytics.track(section)
        }

        // Screens with no rail event still navigate but are not tracked.
        navController.syncScreenNavigation(selectedScreen)
    }
}
