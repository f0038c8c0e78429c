/*
 * Navigation destination that shows a news item page for the "url" argument of its back stack
 * entry.
 */
package lobby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.news.LobbyScreenNewsItem

class WebPageRoute(
    val navController: NavController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // A missing argument becomes an empty string rather than null.
        val profilePicUrl = backStackEntry.arguments?.getString("url") ?: ""
        LobbyScreenNewsItem(navController = navController, profilePicUrl)
    }
}
