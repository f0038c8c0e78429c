package lobby

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.navigation.Route

/**
 * Implements Function1 so an instance can be passed wherever a NavGraphBuilder lambda is expected.
 * The same viewModel, uiState and onNavigate are shared by every destination below.
 */
internal class LobbyNavGraph(
    private val navController: NavController,
    private val uiState: MutableState<LobbyUiState?>,
    private val onNavigate: (Route) -> Unit,
    private val viewModel: LobbyViewModel,
    private val showBanner: Boolean
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        with(navGraphBuilder) {
            // Every route path must be unique across this graph, including inside the nested
            // "welcome" graph. A duplicate would make one destination unreachable.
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
                    PelneFenRouteContent(navController = navController, backStackEntry = backStackEntry)
                }
                composable(route = Route.WelcomeRoute.path) {
                    LobbyNavigationRoute(
                        onNavigate = onNavigate,
                        navController = navController,
                        viewModel = viewModel
                    )
                }
            }
            composable(route = Route.LoginRoute.path) {
                LoginRouteContent(onNavigate = onNavigate)
            }
            // HomeRoute receives the MutableState itself, so writes made there are seen by every
            // holder of uiState.
            composable(route = Route.HomeRoute.path) {
                HomeRouteContent(
                    showBanner = showBanner,
                    onNavigate = onNavigate,
                    uiState = uiState
                )
            }
            // "category" is read from backStackEntry inside ShopRouteContent. The name here and
            // the read there must match.
            composable(
                route = Route.ShopRoute.path,
                arguments = listOf(navArgument("category") { type = NavType.StringType })
            ) { backStackEntry ->
                ShopRouteContent(
                    navController = navController,
                    onNavigate = onNavigate,
                    backStackEntry = backStackEntry
                )
            }
            composable(route = Route.SettingsRoute.path) {
                SettingsRouteContent(navController = navController)
            }
            // Each argument type must match the Bundle getter used when reading it. For example,
            // "amount" is FloatType and is read with getFloat. Reading it with getDouble would
            // return the default instead.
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
                        // Of these argument types, only StringType may be declared nullable. Float
                        // and Bool arguments cannot be nullable in Navigation.
                        type = NavType.StringType
                        // Allows the payment route to be opened with a null paymentId.
                        nullable = true
                    }
                )
            ) { backStackEntry ->
                PaymentRouteContent(navController = navController, backStackEntry = backStackEntry)
            }
            composable(route = Route.NewsRoute.path) {
                NewsRouteContent(navController = navController)
            }
            // The url travels inside a route string. Characters such as '/' or '?' must be
            // URI-encoded before building the route, or it will not match.
            composable(
                route = Route.WebViewRoute.path,
                arguments = listOf(navArgument("url") { type = NavType.StringType })
            ) { backStackEntry ->
                WebViewRouteContent(navController = navController, backStackEntry = backStackEntry)
            }
            composable(route = Route.NotificationsRoute.path) {
                // Notifications and Account share the lobby viewModel instead of getting their
                // own.
                NotificationsRouteContent(viewModel = viewModel)
            }
            composable(route = Route.AccountRoute.path) {
                AccountRouteContent(onNavigate = onNavigate, viewModel = viewModel)
            }
            composable(route = Route.AboutRoute.path) {
                AboutRouteContent()
            }
            composable(route = Route.CreditsRoute.path) {
                CreditsRouteContent()
            }
        }
    }
}
