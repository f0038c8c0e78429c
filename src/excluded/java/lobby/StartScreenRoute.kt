package lobby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.lobby.ui.OnboardingScreen

class StartScreenRoute(val content: (NavigateToChangePinScreen) -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Pin login goes straight to the injected callback.
        OnboardingScreen(null, onLoginWithPinClick = content, null)
    }
}
