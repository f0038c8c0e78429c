/*
 * Registers every lobby destination on a NavGraphBuilder; as a function of NavGraphBuilder it can
 * be handed to a NavHost as its graph builder. Each destination maps a Route path, with its
 * declared arguments, to a screen. The screens get the shared nav controller, the onNavigate
 * callback, the view model or the UI state holder from the constructor. Welcome and PelneFen sit
 * in a nested graph named "welcome".
 */
package lobby

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import com.quadavex.ssom.lobby.LobbyAction
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.navigation.Route
import app.ui.changepassword.changePasswordScreen
import lobby.changeserver.ServerListRoute
import store.StoreItemScreenWithViewModel
import zenbetor.ui.store.StoreScreenViewModel

internal class LobbyNavGraph(
    private val navController: NavHostController,
    private val uiState: MutableState<LobbyUiState>,
    private val onNavigate: (LobbyAction) -> Unit,
    private val viewModel: LobbyViewModel,
    private val showBanner: Boolean
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Paths come from Route, so any route string built elsewhere must match these patterns and
     * supply their non-nullable arguments.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        with(navGraphBuilder) {
            // The initializing route shows the loading screen, whose lobby actions go straight to
            // onNavigate.
            composable(route = Route.InitializingRoute.path) {
                LobbyRouteContent(
                    onNavigate = onNavigate
                )
            }
            // Navigating to "welcome" opens WelcomeRoute, because it is the start destination.
            // PelneFenRoute is reachable only by its own path.
            navigation(startDestination = Route.WelcomeRoute.path, route = "welcome") {
                // "destination" is a non-nullable string, so any route built for PelneFenRoute has
                // to supply it.
                composable(
                    route = Route.PelneFenRoute.path,
                    arguments = listOf(navArgument("destination") { type = NavType.StringType })
                ) { backStackEntry ->
                    DestinationScreenRoute(navController = navController)(this, backStackEntry)
                }
                // The welcome screen gets the view model passed to this graph instead of creating
                // its own.
                composable(route = Route.WelcomeRoute.path) {
                    LobbyViewModelScreenRoute(
                        content = onNavigate,
                        navController = navController,
                        viewModel = viewModel
                    )(this, it)
                }
            }
            composable(route = Route.LoginRoute.path) {
                StartScreenRoute(content = onNavigate)(this, it)
            }
            // showBanner is fixed when this graph is built. uiState is the same MutableState the
            // caller holds, so a write from the home screen or from the caller is seen by both.
            composable(route = Route.HomeRoute.path) {
                ComposableScreenContent(
                    visible = showBanner,
                    onNavigate = onNavigate,
                    uiStateHolder = uiState
                )(this, it)
            }
            // "category" is read from backStackEntry inside CategoryScreenContent. The name here
            // and the read there must match.
            composable(
                route = Route.ShopRoute.path,
                arguments = listOf(navArgument("category") { type = NavType.StringType })
            ) { backStackEntry ->
                CategoryScreenContent(
                    navigator = navController,
                    onBack = onNavigate
                )(this, backStackEntry)
            }
            // The offer's details, over the shop's StoreScreenViewModel (scoped to the lobby graph's
            // entry, as the shop's is), which holds the offer the shop's info icon set.
            composable(route = Route.ShopItemRoute.path) {
                // Keying remember on navController means the lookup runs once per controller.
                // getBackStackEntry throws an IllegalArgumentException if the graph's entry is not
                // on the back stack.
                val parentEntry = remember(navController) { navController.getBackStackEntry(navController.graph.id) }
                // Providing the graph entry as the ViewModelStoreOwner makes view model lookups
                // inside the item screen resolve against that entry, not against this
                // destination's.
                CompositionLocalProvider(LocalViewModelStoreOwner provides parentEntry) {
                    StoreItemScreenWithViewModel(hiltViewModel<StoreScreenViewModel>(parentEntry))
                }
            }
            composable(route = Route.SettingsRoute.path) {
                LobbyNavigationRoute(viewModel = viewModel)(this, it)
            }
            // All eight arguments are non-nullable, so navigation here must supply each one. Their
            // names and types match the getters in PurchaseRouteContent, where amount is read with
            // getFloat.
            composable(
                route = Route.PurchaseSuccessRoute.path,
                arguments = listOf(
                    navArgument("product") { type = NavType.StringType },
                    navArgument("amount") { type = NavType.FloatType },
                    navArgument("currency") { type = NavType.StringType },
                    navArgument("offerType") { type = NavType.StringType },
                    navArgument("isDoubleStarCoins") { type = NavType.BoolType },
                    navArgument("renewalText") { type = NavType.StringType },
                    navArgument("hasHorses") { type = NavType.BoolType },
                    navArgument("paymentId") { type = NavType.StringType }
                )
            ) { backStackEntry ->
                PurchaseRouteContent(navController = navController, backStackEntry = backStackEntry)
            }
            composable(
                route = Route.PaymentRoute.path,
                arguments = listOf(
                    navArgument("paymentId") {
                        type = NavType.StringType
                        // paymentId accepts null, so the payment screen may get an entry with no
                        // id.
                        nullable = true
                    }
                )
            ) { backStackEntry ->
                PaymentScreenRoute(navController = navController)(this, backStackEntry)
            }
            composable(route = Route.NewsRoute.path) {
                ContentScreenRoute(navController = navController)(this, it)
            }
            // url is a non-nullable string, so every route to the web page must carry one.
            composable(
                route = Route.WebViewRoute.path,
                arguments = listOf(navArgument("url") { type = NavType.StringType })
            ) { backStackEntry ->
                WebPageRoute(navController = navController)(this, backStackEntry)
            }
            // The account screen gets onNavigate and the view model. LobbyStateFlow keys the info
            // icon for limited players by this same route.
            composable(route = Route.AccountRoute.path) {
                LobbyBottomBarRoute(content = onNavigate, viewModel = viewModel)(this, it)
            }
            // The server list and password screens take none of this graph's values.
            composable(route = Route.AccountChangeServerRoute.path) { ServerListRoute() }
            composable(route = Route.AccountChangePasswordRoute.path) { changePasswordScreen() }
        }
    }
}
