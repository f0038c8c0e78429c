package lobby

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.quadavex.ssom.lobby.syncScreenNavigation
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import navigation.Screen
import timber.log.Timber

/**
 * Implements (Screen) -> Unit so it can be passed directly as a screen-selection callback.
 */
internal class SelectedScreenHandler(
    private val viewModel: LobbyViewModel,
    private val navController: NavController,
    private val selectedScreenState: MutableState<LobbyUiState>
) : (Screen) -> Unit {
    override fun invoke(selectedScreen: Screen) {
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

        // Track screen view with the screen's section
        selectedScreen.section?.let { section ->
            viewModel.analytics.trackScreenView(section)
        }

        // Screens with a null section still navigate but are not tracked.
        navController.syncScreenNavigation(selectedScreen)
    }
}
