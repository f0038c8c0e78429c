/*
 * Click handler that reports a buy tap. It compares the user's star coin balance with the current
 * price and sends one BuyClicked event carrying that result and the scroll position read from
 * scrollState.v().
 */
package app.layout

import g1.u4_2
import g1.v1_2
import zenbetor.ui.store.GarlaDorEvent
import app.discover.GarlaDorState
import app.discover.GarlaDorState.Available

class PriceTapAction(
    private val scrollState: v1_2,
    private val priceState: u4_2<Int>,
    private val onClick: (GarlaDorEvent) -> Unit,
    private val state: GarlaDorState,
): () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless state is Available. For example, a balance of
        // 40 and a price of 50 give buyOptionBelowBalance true.
        val state = state as Available
        val isDisabled = state.userStarCoinBalance < priceState.value

        onClick(
            GarlaDorEvent.BuyClicked(
                buyOptionBelowBalance = isDisabled,
                buyOptionUnavailable = false,
                buyOptionScrollPosition = scrollState.v()
            )
        )
    }
}
