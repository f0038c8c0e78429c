/*
 * Defines the closed set of events the event bus carries; a when over AppEvent with no else branch
 * must handle every case, including any added later.
 */
package app.events

sealed interface AppEvent {
    data object AppStarted : AppEvent

    data class PurchaseStarted(
        val productId: String,
        val amount: Double,
        val currency: String
    ) : AppEvent

    /**
     * renewalText and paymentId default to null, but productId has no default, so callers must
     * always pass it, even as null.
     */
    data class PurchaseCompleted(
        val productName: String,
        val amount: Double,
        val currency: String,
        val offerType: String,
        val renewalText: String? = null,
        val hasHorses: Boolean,
        val isDoubleStarCoins: Boolean,
        val paymentId: Int? = null,
        val productId: String?
    ) : AppEvent

    data object PurchasePending : AppEvent

    data object PurchaseCanceled : AppEvent

    data object NoEvent : AppEvent
}
