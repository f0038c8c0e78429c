package zenbetor.ui.store

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.discover.StoreGarlaDorUiState
import app.layout.showGarlaDorHeader
import com.quadavex.ssom.common.data.StoreCategory

/**
 * One category of the store: the Star Rider or the Star Coin offers in a row of cards (the no-offers
 * message once loaded without any), or stable care.
 */
@Composable
fun StoreCategoryContent(
    category: StoreCategory,
    uiState: StoreScreenUiState,
    garlaDorUiState: StoreGarlaDorUiState,
    onAction: (GarlaDorEvent) -> Unit,
) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (category == StoreCategory.GarlaDor) {
            showGarlaDorHeader(garlaDorUiState.garlaDorState, onRetry = onAction)
            return@Box
        }
        val offers = if (category == StoreCategory.StarRider) uiState.starRiderOffers else uiState.starCoinOffers
        if (offers.isEmpty() && !uiState.isLoadingOffers) {
            ShopNoOffersMessage()
        } else {
            OfferRow(
                offers,
                enabled = !uiState.isPurchasing,
                onOfferClick = { onAction(GarlaDorEvent.StoreItemInfoClicked(it)) },
                onStarCoinClick = { onAction(GarlaDorEvent.StoreItemClicked(it)) },
            )
        }
    }
}
