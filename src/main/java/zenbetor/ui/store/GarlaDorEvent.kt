package zenbetor.ui.store

import app.consent.flag.OfferWrapper
import com.quadavex.ssom.common.data.StoreCategory

/** What the player does in the store: pick a category, look at or buy an offer, buy stable care days. */
sealed interface GarlaDorEvent {
    data object DecrementDays : GarlaDorEvent
    data object IncrementDays : GarlaDorEvent
    data class SelectDays(val days: Int) : GarlaDorEvent

    /** Buy [daysToPurchase] days once [confirmed]; [goToShop] opens the star coins category instead. */
    data class BuyClicked(val goToShop: Boolean, val confirmed: Boolean, val daysToPurchase: Int) : GarlaDorEvent

    /** Closes the stable care confirmation (or error) and loads the stable care data again. */
    data object CancelPurchase : GarlaDorEvent
    data class StoreCategorySelected(val category: StoreCategory) : GarlaDorEvent
    data class StoreItemInfoClicked(val offer: OfferWrapper) : GarlaDorEvent
    data class StoreItemClicked(val offer: OfferWrapper) : GarlaDorEvent
}
