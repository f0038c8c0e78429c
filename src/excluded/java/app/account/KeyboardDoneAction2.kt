/*
 * Performs one of two actions chosen by type. Type 0 moves focus to the next element. Any other
 * type calls change.a() only when filter.a accepts change.c. A dependency or argument of the wrong
 * type throws ClassCastException.
 */
package app.account

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyboardDoneAction2(
    private val type: Int,
    private val dependency: Any
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        when (type) {
            0 -> (dependency as FocusManager).moveFocus(FocusDirection.Next)
            else -> {
                val filter = dependency as y0.r_2
                val change = scope as n2.w_2
                if (filter.a(change.c)) {
                    change.a()
                }
            }
        }
    }
}
