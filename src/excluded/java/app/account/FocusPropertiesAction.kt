/*
 * Returns a result chosen by type. Type 0 hands the FocusRequester in data to the FocusProperties
 * argument through i and returns Unit. Any other type returns p.a(focusState) from the r1.j_2
 * holder, or true when p is null.
 */
package app.account

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesAction(
    private val type: Int,
    private val data: Any?
) : (Any?) -> Any? {

    override fun invoke(focusState: Any?): Any? = when (type) {
        0 -> {
            val focusRequester = data as FocusRequester
            val focusProperties = focusState as FocusProperties
            focusProperties.i(focusRequester)
            Unit
        }
        else -> {
            val handlerHolder = data as r1.j_2
            handlerHolder.p?.a(focusState) ?: true
        }
    }
}
