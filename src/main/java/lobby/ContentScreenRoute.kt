/*
 * Navigation destination that shows the news screen and passes it the controller, so the news
 * screen handles its own navigation.
 */
package lobby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.news.NewsScreen

class ContentScreenRoute(val navController: NavController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        NewsScreen(navController = navController)
    }
}
