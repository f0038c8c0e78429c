/*
 * Writes the loading flag and both offer lists into mutableUiState; connectivity loss is swallowed
 * silently, other exceptions are logged, and loading is cleared in every case.
 */
package zenbetor.ui.store

import app.errors.NoConnectivityException
import app.util.LogCategory
import app.util.logError
import com.quadavex.ssom.networking.data.offers.OfferListType

/** Fetches store products and splits them into non-StarCoin and StarCoin lists. */
internal suspend fun StoreScreenViewModel.refreshStoreItems(
    includeHorseOffers: Boolean,
) {
    val state = mutableUiState
    try {
        // Lists are cleared before fetching so stale offers are not shown while loading.
        state.value = state.value.copy(
            isLoadingOffers = true,
            starRiderOffers = emptyList(),
            starCoinOffers = emptyList(),
        )
        val offers = quadaVexStore.fetchProducts()
        // Offers with includesHorse set survive only when includeHorseOffers is true.
        val starRider = offers.filter {
            it.offer.listType != OfferListType.StarCoin &&
                (includeHorseOffers || !it.offer.includesHorse)
        }
        val starCoin = offers.filter {
            it.offer.listType == OfferListType.StarCoin &&
                (includeHorseOffers || !it.offer.includesHorse)
        }
        state.value = state.value.copy(
            starRiderOffers = starRider,
            starCoinOffers = starCoin,
        )
    } catch (_: NoConnectivityException) {
        // ignored
    } catch (e: Exception) {
        logError(LogCategory.STORE, e, "Failed to load store offers")
    } finally {
        // Running in finally means a failed fetch still ends loading, leaving both lists empty.
        state.value = state.value.copy(isLoadingOffers = false)
    }
}
