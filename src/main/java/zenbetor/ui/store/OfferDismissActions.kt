/*
 * Binds a redemption offer to the callback pair, where only onSecondary acts, handing the offer to
 * primaryAction.
 */
package zenbetor.ui.store

import app.consent.flag.OfferWithRedemption
import app.consent.flag.OfferWrapper

class OfferDismissActions(
    private val primaryAction: (OfferWrapper) -> Unit,
    private val offer: OfferWithRedemption,
) : GarlaDorCallbacks {
    override fun onPrimary() {
        // Intentionally empty.
    }

    override fun onSecondary() {
        primaryAction(offer)
    }
}
