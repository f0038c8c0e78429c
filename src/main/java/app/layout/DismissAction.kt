/*
 * Click handler that always sends GarlaDorEvent.CancelPurchase to the handlerContext it was built
 * with.
 */
package app.layout

import zenbetor.ui.store.GarlaDorEvent

class DismissAction(
    private val handlerContext: (GarlaDorEvent) -> Unit,
): () -> Unit {
    override fun invoke() {
        handlerContext(GarlaDorEvent.CancelPurchase)
    }
}
