/*
 * Binds a product offer to the callback pair, routing onPrimary to secondaryAction and onSecondary
 * to primaryAction, both with the bound offer.
 */
package zenbetor.ui.store

import app.consent.flag.OfferWithProduct
import app.consent.flag.OfferWrapper

class OfferSecondaryActions(
    private val primaryAction: (OfferWrapper) -> Unit,
    private val offer: OfferWithProduct,
    private val secondaryAction: (OfferWrapper) -> Unit,
) : GarlaDorCallbacks {
    override fun onPrimary() {
        secondaryAction(offer)
    }

    override fun onSecondary() {
        primaryAction(offer)
    }
}
