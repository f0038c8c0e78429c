/*
 * Enumerates the store tabs, each carrying a display title, string resource, route slug and
 * analytics factories that take a premium flag. Lookups by index, title or route fall back to
 * StarRider when nothing matches, so callers never get null.
 */
package com.quadavex.ssom.common.data

import analytics2.Destination
import analytics2.ScreenEvent
import com.quadavex.ssom.R
import kotlin.enums.EnumEntries

/**
 * Both analytics lambdas default to returning null, but every entry here supplies its own.
 */
enum class StoreCategory(
    val title: String,
    val titleResource: Int,
    val tapAnalytic: (isPremium: Boolean) -> Destination? = { null },
    val screenViewAnalytic: (isPremium: Boolean) -> ScreenEvent? = { null },
    val categoryRoute: String,
) {
    StarRider("Star Rider", R.string.store_tab_title_starrider, { isPremium -> Destination.Purchase2.Store.StoreTabStarRider("storeTabStarRider", isPremium) }, { isPremium -> ScreenEvent.StoreScreen.StarRider(isPremium) }, "star-rider"),
    StarCoins("Star Coins", R.string.store_tab_title_starcoins, { isPremium -> Destination.Purchase2.Store.StoreTabStarCoins("storeTabStarCoins", isPremium) }, { isPremium -> ScreenEvent.StoreScreen.StarCoins(isPremium) }, "star-coins"),
    GarlaDor("Stable Care", R.string.stable_care_title, { isPremium -> Destination.Purchase2.Store.StoreTabGarlaDor("storeTabGarlaDor", isPremium) }, { isPremium -> ScreenEvent.StoreScreen.GarlaDor(isPremium) }, "stable-care");

    companion object {
        val authenticatedEntries: EnumEntries<StoreCategory> = entries
        /**
         * Same order as entries with StarRider removed, so index 0 here is StarCoins.
         */
        val authenticatedLifetimeEntries: List<StoreCategory> = authenticatedEntries.filterNot { it == StarRider }

        /**
         * An index outside the list, such as 5 on the two-item lifetime list, yields StarRider.
         */
        fun fromIndex(index: Int, entries: List<StoreCategory>): StoreCategory = entries.getOrNull(index) ?: StarRider

        fun fromTitle(title: String): StoreCategory = entries.find { it.title == title } ?: StarRider

        fun fromRoute(route: String): StoreCategory = entries.find { it.categoryRoute == route } ?: StarRider
    }
}
