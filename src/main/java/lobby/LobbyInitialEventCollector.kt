/*
 * Listens to the app event bus and turns events into lobby navigation and follow-up work. collect
 * suspends while the bus is collected and hands each event to the nested collector, which handles
 * one event at a time. NoEvent clears the navigation target, PurchaseCompleted opens the purchase
 * success route and then updates preferences, and other events are ignored.
 */
package lobby

import analytics2.ScreenEvent
import app.events.AppEvent
import app.navigation.Route
import app.util.LogCategory
import app.util.logDebugCategory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LobbyInitialEventCollector(private val viewModel: LobbyViewModel) {
    suspend fun collect() {
        viewModel.simpleEventBus.events.collect(EventCollector(viewModel))
    }

    private class EventCollector(private val viewModel: LobbyViewModel) : FlowCollector<AppEvent> {
        override suspend fun emit(value: AppEvent) {
            Timber.logDebugCategory(LogCategory.GENERAL, "Event bus received event: $value")
            when (value) {
                is AppEvent.NoEvent -> viewModel.navigateTo(null)
                is AppEvent.PurchaseCompleted -> {
                    // The values are bound by component order, so reordering the event's
                    // properties would swap these values without any error.
                    val (productName, amount, currency, offerType, renewalText, hasHorses, isDoubleStarCoins, paymentId) = value
                    // Fills each placeholder of the route path. A null renewalText or paymentId
                    // becomes an empty string, so a null paymentId leaves that segment empty.
                    viewModel.navigateTo(
                        Route.PurchaseSuccess.path
                            .replace("{product}", productName)
                            .replace("{amount}", amount.toString())
                            .replace("{currency}", currency)
                            .replace("{offerType}", offerType)
                            .replace("{isDoubleStarCoins}", isDoubleStarCoins.toString())
                            .replace("{renewalText}", renewalText ?: "")
                            .replace("{hasHorses}", hasHorses.toString())
                            .replace("{paymentId}", paymentId?.toString() ?: ""),
                    )
                    viewModel.analytics.track(ScreenEvent.StoreScreen.PurchaseSuccessOverlay(isInGame = false))
                    // Waits five seconds before updating preferences. Because emit handles one
                    // event at a time, later events also wait.
                    delay(5_000)
                    viewModel.userDataRepository.setNotificationsEnabled(true)
                    viewModel.authenticationRepository.updateRememberMe(enabled = true)
                }
                else -> {}
            }
        }
    }
}
