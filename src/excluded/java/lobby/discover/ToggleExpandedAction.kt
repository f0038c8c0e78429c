/*
 * Each call inverts expanded and sets q on constraintSet to true, so the two always change
 * together.
 */
package lobby.discover

import androidx.compose.runtime.MutableState
import w3.r_2

class ToggleExpandedAction(
    private val expanded: MutableState<Boolean>,
    private val constraintSet: r_2
):()->Unit{
    override fun invoke() {
        expanded.value = !expanded.value
        constraintSet.q = true
    }
}
