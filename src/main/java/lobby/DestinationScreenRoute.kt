/*
 * Navigation destination that renders the PelneFen route with three inputs: its own view model,
 * the preload view model owned by the welcome flow's entry, and this entry's "destination"
 * argument as flow input. getBackStackEntry throws when the welcome flow route is not on the back
 * stack, so this screen must be reached inside that flow.
 */
package lobby

import pelnefen.PelneFenRoute
import pelnefen.PelneFenViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.lobby.wifi.PreloadViewModel
import app.navigation.Flow

class DestinationScreenRoute(val navController: NavController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The preload view model is shared across the whole welcome flow
        val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(Flow.WelcomeFlow.route) }
        val preloadViewModel: PreloadViewModel = hiltViewModel(parentEntry)
        backStackEntry.let {
            // Null when the entry has no arguments or no "destination" string, and that null is
            // passed on unchanged.
            val welcomeStartDestination = it.arguments?.getString("destination")
            // This view model is scoped to the current entry, unlike the preload one.
            PelneFenRoute(
                viewModel = hiltViewModel<PelneFenViewModel>(),
                preloadGameFilesViewModel = preloadViewModel,
                flowInput = welcomeStartDestination,
            )
        }
    }
}
