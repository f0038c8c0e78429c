/*
 * Defines the app's navigation destinations as a sealed set of singleton route objects. Each one
 * carries a path pattern, a title and icon resource, a sidebar flag and an optional analytics
 * destination. RouteLookup turns a path string back into its route object: most routes need an
 * exact match, Welcome matches by prefix, and anything else falls back to Discovery. The companion
 * object returns these same instances under the names the lobby graph uses, so either name
 * compares equal.
 */
package app.navigation

import analytics2.Destination
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quadavex.ssom.R

/**
 * A titleRes or iconRes of -1 is passed where a route has no title or icon resource. A null
 * destinationType means the route has no analytics destination.
 */
sealed class Route(
    val path: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val showInSidebar: Boolean,
    val destinationType: Destination?,
) {
    /**
     * The start route has no resources, no sidebar entry and no analytics destination.
     */
    data object InitializingRoute : Route("initializing", -1, -1, false, null)

    data object AccountRoute : Route(
        path = "account",
        titleRes = R.string.tabs_account_label,
        iconRes = R.drawable.ic_sidebar_account,
        showInSidebar = true,
        destinationType = Destination.Overlay.Action.Account
    )

    data object AccountChangePasswordRoute : Route(
        path = "account/changepassword",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object AccountChangeServerRoute : Route(
        path = "account/changeserver",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object DiscoveryRoute : Route(
        path = "discovery",
        titleRes = R.string.tabs_discovery_label,
        iconRes = R.drawable.ic_sidebar_discover,
        showInSidebar = true,
        destinationType = Destination.Overlay.Action.Discovery
    )

    /**
     * The path holds a {category} placeholder, so resolve matches only the unfilled template
     * "shop/{category}". A filled path such as "shop/x" falls through to Discovery.
     */
    data object ShopRoute : Route(
        path = "shop/{category}",
        titleRes = R.string.card_store_title,
        iconRes = R.drawable.ic_sidebar_shop,
        showInSidebar = true,
        destinationType = Destination.Overlay.Action.Shop
    )

    data object ShopItemRoute : Route(
        path = "shopitem",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    /**
     * Every argument is an optional query parameter. As with Shop, resolve recognizes only this
     * exact template string, not a path with its values filled in.
     */
    data object PurchaseSuccessRoute : Route(
        path = "purchase_success?product={product}&amount={amount}&currency={currency}&offerType={offerType}&isDoubleStarCoins={isDoubleStarCoins}&renewalText={renewalText}&hasHorses={hasHorses}&paymentId={paymentId}",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object QuariLiaRoute : Route(
        path = "name_horses?paymentId={paymentId}",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object NewsRoute : Route(
        path = "news",
        titleRes = R.string.tabs_news_label,
        iconRes = R.drawable.ic_sidebar_news,
        showInSidebar = true,
        destinationType = Destination.Overlay.Action.News
    )

    /**
     * This is the one sidebar route without an analytics destination. It reuses the News title and
     * icon.
     */
    data object NewsItemRoute : Route(
        path = "news/{url}",
        titleRes = R.string.tabs_news_label,
        iconRes = R.drawable.ic_sidebar_news,
        showInSidebar = true,
        destinationType = null
    )

    data object SettingsRoute : Route(
        path = "settings",
        titleRes = R.string.settings_title,
        iconRes = R.drawable.ic_settings,
        showInSidebar = true,
        destinationType = Destination.Overlay.Action.Settings
    )

    /**
     * The route borrows the News title and icon but stays out of the sidebar.
     */
    data object OnboardingRoute : Route(
        path = "onboarding",
        titleRes = R.string.tabs_news_label,
        iconRes = R.drawable.ic_sidebar_news,
        showInSidebar = false,
        destinationType = null
    )

    /**
     * The path is built from the shared Welcome prefix and comes to "welcome/landing".
     */
    data object WelcomeRoute : Route(
        path = "${Flow.WelcomeFlow.route}/" + "landing",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object RegistrationRoute : Route(
        path = "registration",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    /**
     * This path comes to "welcome/pelnefen?destination={destination}". It shares only "welcome/"
     * with WelcomeRoute, so it must match exactly.
     */
    data object PelneFenRoute : Route(
        path = "${Flow.WelcomeFlow.route}/" + "pelnefen?destination={destination}",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    /**
     * Maps a path string back to its route object.
     */
    object RouteLookup {
        // Unknown paths fall back to the discovery route.
        fun resolve(value: String): Route = when {
            // Each route's path is distinct, so the order of these exact comparisons does not
            // change the result.
            value == DiscoveryRoute.path -> DiscoveryRoute
            value == ShopRoute.path -> ShopRoute
            value == ShopItemRoute.path -> ShopItemRoute
            value == PurchaseSuccessRoute.path -> PurchaseSuccessRoute
            value == QuariLiaRoute.path -> QuariLiaRoute
            value == NewsRoute.path -> NewsRoute
            value == NewsItemRoute.path -> NewsItemRoute
            value == AccountRoute.path -> AccountRoute
            value == AccountChangePasswordRoute.path -> AccountChangePasswordRoute
            value == AccountChangeServerRoute.path -> AccountChangeServerRoute
            value == SettingsRoute.path -> SettingsRoute
            value == InitializingRoute.path -> InitializingRoute
            value == OnboardingRoute.path -> OnboardingRoute
            value == PelneFenRoute.path -> PelneFenRoute
            value == RegistrationRoute.path -> RegistrationRoute
            // Only Welcome matches by prefix, and it is checked last, so "welcome/landing" with
            // anything appended still resolves to Welcome. A filled-in PelneFen path shares only
            // "welcome/" and does not match here.
            value.startsWith(WelcomeRoute.path) -> WelcomeRoute
            else -> DiscoveryRoute
        }
    }

    /** The same route objects under the other names their callers use. */
    companion object {
        /**
         * Each getter returns the same singleton on every call, so comparing against either name
         * gives the same outcome.
         */
        val Welcome get() = WelcomeRoute
        val Discovery get() = DiscoveryRoute
        val PurchaseSuccess get() = PurchaseSuccessRoute
        // The lobby nav graph's names: home is the discovery feed, the web view shows a news item,
        // the payment route names the purchased horses.
        val HomeRoute get() = DiscoveryRoute
        /**
         * HomeRoute and HomeRoot both point to Discovery, which is also the route resolve falls
         * back to.
         */
        val HomeRoot get() = DiscoveryRoute
        val WebViewRoute get() = NewsItemRoute
        /**
         * The payment route and QuariLiaRoute share the "name_horses?paymentId={paymentId}" path.
         */
        val PaymentRoute get() = QuariLiaRoute
        // The login route of the lobby graph is the onboarding screen, where a logged-in player
        // gets the game data and presses Play.
        val LoginRoute get() = OnboardingRoute
    }
}
