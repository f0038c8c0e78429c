/*
 * Runs one of two jobs, picked by variant. Variant 0 passes the ArrayMap argument and a connection
 * to dao.fillOtherRelation. Any other variant registers the six lobby screens on the
 * NavGraphBuilder argument. first and second change type with the variant: a WorkSpecDaoImpl and a
 * SQLiteConnection for 0, and the lobby action handler and LobbyUiModel otherwise. Main,
 * OutdatedLauncher and Update capture the handler, so the actions they emit reach it.
 */
package app.caltedor

import androidx.collection.ArrayMap
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.sqlite.SQLiteConnection
import com.quadavex.ssom.lobby.LobbyAction
import json.LobbyRoute
import json.LobbyUiModel
import json.LoginScreen
import json.MainScreen
import json.MovedScreen
import json.OutdatedLauncherScreen
import json.SplashScreen
import json.UpdateScreen

class NavHostContentAction(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val dao = first as WorkSpecDaoImpl
                val connection = second as SQLiteConnection
                val _tmpMap = p1 as ArrayMap<*, *>
                dao.fillOtherRelation(connection, _tmpMap)
                return Unit
            }
            else -> {
                // Builds the lobby navigation graph.
                val actionHandler = first as (LobbyAction) -> Unit
                val viewModel = second as LobbyUiModel
                val navHost = p1 as NavGraphBuilder
                // Splash and Moved take neither the view model nor the handler.
                navHost.composable(LobbyRoute.Splash.route) {
                    SplashScreen()
                }
                // Main declares size as an Int and hasDownloaded as a Boolean argument. The back
                // stack entry carrying them is handed to MainScreen as it.
                navHost.composable(
                    LobbyRoute.Main.route,
                    arguments = listOf(
                        navArgument("size") { type = NavType.IntType },
                        navArgument("hasDownloaded") { type = NavType.BoolType },
                    ),
                ) {
                    MainScreen(it, actionHandler)
                }
                navHost.composable(LobbyRoute.Login.route) {
                    LoginScreen(viewModel)
                }
                navHost.composable(LobbyRoute.Moved.route) {
                    MovedScreen()
                }
                navHost.composable(LobbyRoute.OutdatedLauncher.route) {
                    OutdatedLauncherScreen(viewModel, actionHandler)
                }
                navHost.composable(LobbyRoute.Update.route) {
                    UpdateScreen(viewModel, actionHandler)
                }
                return Unit
            }
        }
    }
}
