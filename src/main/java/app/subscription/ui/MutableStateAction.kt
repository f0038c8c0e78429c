package app.subscription.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

// kind 0 stores a text value, kind 1 a flag, any other kind applies the state as layer alpha.
class MutableStateAction(
	private val state: State<Any?>,
	private val kind: Int,
) : (Any) -> Unit {
	override fun invoke(next: Any) {
		when (kind) {
			0 -> {
				// A mismatched argument type throws ClassCastException.
				val value = next as String
				(state as MutableState<String>).value = value
			}
			1 -> {
				val value = next as Boolean
				(state as MutableState<Boolean>).value = value
			}
			else -> {
				// The state must hold a Number, e.g. Int 1 becomes alpha 1.0f.
				val alpha = (state.value as Number).toFloat()
				(next as GraphicsLayerScope).alpha = alpha
			}
		}
	}
}
