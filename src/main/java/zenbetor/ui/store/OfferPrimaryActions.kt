/*
 * Binds a product offer to the callback pair: onPrimary passes it to secondaryAction and
 * onSecondary passes it to primaryAction.
 */
package zenbetor.ui.store

import app.consent.flag.OfferWithProduct
import app.consent.flag.OfferWrapper

class OfferPrimaryActions(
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
