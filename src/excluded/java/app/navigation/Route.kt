package app.navigation

import analytics2.Destination
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quadavex.ssom.R

/**
 * A titleRes or iconRes of -1 is not a resource id. Every route that passes it also sets
 * showInSidebar to false.
 */
sealed class Route(
    val path: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val showInSidebar: Boolean,
    val destinationType: Destination?,
) {
    data object Initializing : Route("initializing", -1, -1, false, null)

    data object Account : Route(
        path = "account",
        titleRes = R.string.tabs_account_label,
        iconRes = R.drawable.ic_sidebar_account,
        showInSidebar = true,
        destinationType = Destination.Overlay.Action.Account
    )

    data object AccountChangePassword : Route(
        path = "account/changepassword",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object AccountChangeServer : Route(
        path = "account/changeserver",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object Discovery : Route(
        path = "discovery",
        titleRes = R.string.tabs_discovery_label,
        iconRes = R.drawable.ic_sidebar_discover,
        showInSidebar = true,
        destinationType = Destination.Overlay.Action.Discovery
    )

    data object Shop : Route(
        path = "shop/{category}",
        titleRes = R.string.card_store_title,
        iconRes = R.drawable.ic_sidebar_shop,
        showInSidebar = true,
        destinationType = Destination.Overlay.Action.Shop
    )

    data object ShopItem : Route(
        path = "shopitem",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object PurchaseSuccess : Route(
        path = "purchase_success?product={product}&amount={amount}&currency={currency}&offerType={offerType}&isDoubleStarCoins={isDoubleStarCoins}&renewalText={renewalText}&hasHorses={hasHorses}&paymentId={paymentId}",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object QuariLia : Route(
        path = "name_horses?paymentId={paymentId}",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object News : Route(
        path = "news",
        titleRes = R.string.tabs_news_label,
        iconRes = R.drawable.ic_sidebar_news,
        showInSidebar = true,
        destinationType = Destination.Overlay.Action.News
    )

    /**
     * Reuses the News title and icon, but unlike News it has no destinationType.
     */
    data object NewsItem : Route(
        path = "news/{url}",
        titleRes = R.string.tabs_news_label,
        iconRes = R.drawable.ic_sidebar_news,
        showInSidebar = true,
        destinationType = null
    )

    data object Settings : Route(
        path = "settings",
        titleRes = R.string.settings_title,
        iconRes = R.drawable.ic_settings,
        showInSidebar = true,
        destinationType = Destination.Overlay.Action.Settings
    )

    data object Onboarding : Route(
        path = "onboarding",
        titleRes = R.string.tabs_news_label,
        iconRes = R.drawable.ic_sidebar_news,
        showInSidebar = false,
        destinationType = null
    )

    /**
     * Resolves to "welcome/landing". RouteLookup matches this route by prefix, not by equality.
     */
    data object Welcome : Route(
        path = "${Flow.WelcomeFlow.route}/" + "landing",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object Registration : Route(
        path = "registration",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    data object PelneFen : Route(
        path = "${Flow.WelcomeFlow.route}/" + "pelnefen?destination={destination}",
        titleRes = -1,
        iconRes = -1,
        showInSidebar = false,
        destinationType = null
    )

    object RouteLookup {
        // Unknown paths fall back to the discovery route.
        fun resolve(value: String): Route = when {
            value == Discovery.path -> Discovery
            value == Shop.path -> Shop
            value == ShopItem.path -> ShopItem
            value == PurchaseSuccess.path -> PurchaseSuccess
            value == QuariLia.path -> QuariLia
            value == News.path -> News
            value == NewsItem.path -> NewsItem
            value == Account.path -> Account
            value == AccountChangePassword.path -> AccountChangePassword
            value == AccountChangeServer.path -> AccountChangeServer
            value == Settings.path -> Settings
            value == Initializing.path -> Initializing
            value == Onboarding.path -> Onboarding
            value == PelneFen.path -> PelneFen
            value == Registration.path -> Registration
            // Only Welcome matches by prefix, and it is checked last, so "welcome/landing" with
            // anything appended still resolves to Welcome. A filled-in PelneFen path shares only
            // "welcome/" and does not match here.
            value.startsWith(Welcome.path) -> Welcome
            else -> Discovery
        }
    }
}
