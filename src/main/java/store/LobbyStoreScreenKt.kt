/*
 * Shows the lobby's store by wiring two view models to the shared StoreScreen composable. On first
 * composition, a one-shot effect starts the slider and store item refreshes, reloads GarlaDor data
 * and applies the category taken from the route. A saveable flag keeps this setup from repeating.
 * Both view models' flows are collected into UI state, and one remembered callback turns each
 * GarlaDorEvent into view model calls, analytics logs or a lobby navigation request.
 */
package store

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import app.discover.StoreGarlaDorUiState
import app.discover.StoreGarlaDorViewModel
import app.navigation.Route
import analytics2.Destination
import com.quadavex.ssom.common.data.StoreCategory
import com.quadavex.ssom.lobby.LobbyAction
import zenbetor.ui.store.GarlaDorEvent
import zenbetor.ui.store.StoreScreen
import zenbetor.ui.store.StoreScreenUiState
import zenbetor.ui.store.StoreScreenViewModel
import zenbetor.ui.store.refreshStoreItems
import zenbetor.ui.store.updateSlider
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun LobbyStoreScreen(
    shopCategory: String?,
    onLobbyAction: (LobbyAction) -> Unit,
    lobbyViewModel: StoreScreenViewModel,
    garlaDorViewModel: StoreGarlaDorViewModel = viewModel(),
) {
    // Saveable, so the setup is not rerun after a configuration change or state restore. The
    // effect is keyed on this value, so setting it to true restarts the effect once, and the guard
    // then skips everything.
    val hasLaunched = rememberSaveable { mutableStateOf(false) }
    val value = hasLaunched.value
    val context = LocalContext.current
    // Without a host activity nothing is composed, since purchases below need one.
    val activity = LocalActivity.current ?: return

    // Initial store setup, done only once per saved state.
    LaunchedEffect(value) {
        if (!hasLaunched.value) {
            Timber.Forest.d("StoreScreen: LaunchedEffect for shopCategory: $shopCategory")
            // Both refreshes run in the view model's scope rather than the effect's, so they keep
            // going if this composable leaves composition. They run side by side, not in sequence.
            lobbyViewModel.viewModelScope.launch { lobbyViewModel.updateSlider() }
            lobbyViewModel.additionalInfoEnabled = false
            garlaDorViewModel.refreshGarlaDorData()
            lobbyViewModel.viewModelScope.launch { lobbyViewModel.refreshStoreItems(true) }
            if (shopCategory != null) {
                // "{category}" is the unfilled route placeholder.
                if (shopCategory != "{category}") {
                    // Runs right after the refreshes are launched, without waiting for them to
                    // finish.
                    lobbyViewModel.onCategorySelected(StoreCategory.Companion.fromRoute(shopCategory))
                }
            }
            hasLaunched.value = true
        }
    }

    val storeScreenUiState by lobbyViewModel.combinedScreenState.collectAsState(StoreScreenUiState())
    val garlaDorUiState by garlaDorViewModel.screenStateFlow.collectAsState(StoreGarlaDorUiState())

    // Rebuilt whenever a key changes, so a caller passing a new onLobbyAction lambda on each
    // recomposition also gets a new callback.
    val onAction: (GarlaDorEvent) -> Unit = remember(garlaDorViewModel, lobbyViewModel, context, onLobbyAction, activity) {
        { action: GarlaDorEvent ->
            when (action) {
                GarlaDorEvent.DecrementDays -> {
                    garlaDorViewModel.analytics.log(Destination.Purchase2.GarlaDor.Remove("removeGarlaDor", false))
                }
                GarlaDorEvent.IncrementDays -> {
                    garlaDorViewModel.analytics.log(Destination.Purchase2.GarlaDor.Add("addGarlaDor", false))
                }
                is GarlaDorEvent.SelectDays -> {
                    garlaDorViewModel.analytics.log(Destination.Purchase2.GarlaDor.Slider("sliderGarlaDor", false))
                }
                is GarlaDorEvent.BuyClicked -> {
                    // goToShop switches to the star coins category instead of buying. Otherwise
                    // the purchase runs in the GarlaDor view model's scope with the event's
                    // confirmation flag and day count.
                    if (action.goToShop) {
                        lobbyViewModel.showStarCoinsCategory()
                    } else {
                        garlaDorViewModel.viewModelScope.launch {
                            garlaDorViewModel.buyGarlaDor(action.confirmed, action.daysToPurchase)
                        }
                    }
                }
                is GarlaDorEvent.CancelPurchase -> {
                    garlaDorViewModel.clearError()
                }
                is GarlaDorEvent.StoreCategorySelected -> {
                    lobbyViewModel.onCategorySelected(action.category)
                    // GarlaDor data is reloaded only for its own category, while category
                    // analytics are logged for every selection.
                    if (action.category == StoreCategory.GarlaDor) {
                        garlaDorViewModel.refreshGarlaDorData()
                    }
                    lobbyViewModel.logCategoryAnalytics(action.category)
                }
                is GarlaDorEvent.StoreItemInfoClicked -> {
                    // The offer is handed to the view model before the item route is requested.
                    lobbyViewModel.updateOfferState(context, action.offer)
                    onLobbyAction(LobbyAction.RequestScreen(Route.ShopItemRoute))
                }
                is GarlaDorEvent.StoreItemClicked -> {
                    lobbyViewModel.purchaseProduct(action.offer, activity)
                    // Logged when the click is handled, not when the purchase completes. It uses
                    // the current additionalInfoEnabled value, which the setup effect sets to
                    // false.
                    lobbyViewModel.analytics.log(Destination.Purchase2.Buy.Purchase("purchase", lobbyViewModel.additionalInfoEnabled))
                }
            }
        }
    }

    StoreScreen(storeScreenUiState, garlaDorUiState, onAction = onAction)
}
