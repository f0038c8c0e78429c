/*
 * Holds the resume state for the suspending handleActiveSubscriptions call: each resume stores the
 * result, sets the label's sign bit, and re-enters the view model method with this object.
 */
package zenbetor.ui.store

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of StoreScreenViewModel.handleActiveSubscriptions
internal class HandleActiveSubscriptionsContinuation(
	private val viewModel: StoreScreenViewModel,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

	var result: Any? = null

	var label: Int = 0

	override fun invokeSuspend(any: Result<Any?>): Any? {
		this.result = any
		this.label = label or Integer.MIN_VALUE
		return viewModel.handleActiveSubscriptions(this)
	}
}
