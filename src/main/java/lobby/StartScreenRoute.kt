/*
 * Navigation destination showing onboarding. Only TrackAnalytic actions are forwarded to the
 * lobby, and every other onboarding action is dropped here.
 */
package lobby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.quadavex.ssom.lobby.LobbyAction
import androidx.navigation.NavBackStackEntry
import app.lobby.ui.OnboardingAction
import app.lobby.ui.OnboardingScreen

class StartScreenRoute(val content: (LobbyAction) -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The onboarding screen's analytics go to the lobby's callback as lobby actions.
        OnboardingScreen(onEvent = { if (it is OnboardingAction.TrackAnalytic) content(LobbyAction.TrackViewAnalytics(it.analytic)) })
    }
}
