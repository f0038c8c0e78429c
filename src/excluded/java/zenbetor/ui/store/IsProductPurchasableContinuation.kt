/*
 * Keeps the suspended state of StoreScreenViewModel.isProductPurchasable and, on resumption, calls
 * that method again with itself as the continuation.
 */
package zenbetor.ui.store

import app.consent.flag.OfferWithProduct
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IsProductPurchasableContinuation(val viewModel: StoreScreenViewModel, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var label: Int = 0
    var purchasableOffer: OfferWithProduct? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit, keeping the lower bits already in label.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.isProductPurchasable(null, this)
    }
}
