package app.account

import androidx.compose.ui.focus.FocusState

/** Kind 0 runs the callback each time the field gains focus. */
class FocusChangedCallback(
    private val kind: Int,
    private val callback: () -> Unit,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (kind == 0 && state.isFocused) callback()
    }
}
