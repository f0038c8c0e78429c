/*
 * Backs the store screen for buying GarlaDor days. It merges the repository's settings and
 * inventory flows with a loading flag into one GarlaDorState. screenStateFlow then writes that
 * state into uiState. A purchase runs BuyGarlaDorAction in viewModelScope, and a refresh fetches
 * both statuses again and logs any error.
 */
package app.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.ui2.Resource
import app.ui.UserDataRepository
import analytics2.Analytics
import app.dialog.DialogController
import timber.log.Timber
import kotlin.math.max

class StoreGarlaDorViewModel(
    internal val userDataRepository: UserDataRepository,
    val analytics: Analytics,
    internal val dialogQueue: DialogController,
) : ViewModel() {
    private val garlaDorState = userDataRepository.settingsFlow
    private val starCoinsState = userDataRepository.inventoryFlow

    private val daysUsed = MutableStateFlow(0)
    internal val isLoading = MutableStateFlow(false)

    internal val uiState = MutableStateFlow(StoreGarlaDorUiState())
    internal val combinedStateFlow = combine(
        garlaDorState,
        starCoinsState,
        isLoading
    ) { garlaDor, starCoin, isProcessing ->
        when {
            // A Failure on either side is checked first, so it wins over Loading. Available needs
            // both sides to be Data, and any other mix becomes Unavailable.
            garlaDor is Resource.Failure || starCoin is Resource.Failure ->
                GarlaDorState.Error
            garlaDor is Resource.Loading || starCoin is Resource.Loading ->
                GarlaDorState.Loading
            garlaDor is Resource.Data && starCoin is Resource.Data -> {
                val days = garlaDor.data
                // Written as a side effect of each emission. For example, daysLeft 12 gives 18
                // purchasable days, and daysLeft 35 is clamped to 0.
                daysUsed.value = max(30 - days.daysLeft, 0)
                GarlaDorState.Available(
                    maximumDaysPurchasable = daysUsed.value,
                    userStarCoinBalance = starCoin.data.balance,
                    pricePerDay = days.costPerDay,
                    isPurchasing = isProcessing,
                )
            }
            else -> GarlaDorState.Unavailable
        }
    }

    /**
     * On each emission, the garlaDorState field of uiState is replaced with the latest combined
     * value.
     */
    val screenStateFlow = combine(uiState, combinedStateFlow) { state, garlaDorState ->
        state.copy(garlaDorState = garlaDorState)
    }

    fun clearError() {
        // Closes the dialog and starts a fresh fetch.
        uiState.value = uiState.value.copy(garlaDorConfirmationDialog = null)
        refreshGarlaDorData()
    }

    /** Asks to confirm the purchase of [days] days, or buys them once [isPurchasing] confirms it. */
    fun buyGarlaDor(isPurchasing: Boolean, days: Int) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared. The action
        // gets this view model itself.
        viewModelScope.launch { BuyGarlaDorAction(isPurchasing, this@StoreGarlaDorViewModel, days)() }
    }

    fun dismissGarlaDorConfirmation() {
        uiState.value = uiState.value.copy(garlaDorConfirmationDialog = null)
    }

    fun refreshGarlaDorData() {
        viewModelScope.launch {
            try {
                // The fetches run in sequence, so if the GarlaDor fetch throws, the star coins
                // fetch is skipped.
                userDataRepository.fetchGarlaDorStatus(false)
                userDataRepository.fetchStarCoins(false)
            } catch (e: Exception) {
                Timber.e(e, "Failed to refresh stable care data")
            }
        }
    }
}
