/*
 * Builds navigation options for switching top-level screens: it pops back to the start destination
 * while saving state, avoids duplicate top entries and restores saved state.
 */
package lobby

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

class NavigateToScreenLambda(
    private val navController: NavController,
    private val inclusive: Boolean,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
                // When true, the start destination itself is popped as well.
                inclusive = this@NavigateToScreenLambda.inclusive
            }
            launchSingleTop = true
            restoreState = true
        }
    }
}
