/*
 * Applies a value chosen by type. Type 0 stores a String into a MutableState. Type 1 stores a
 * nullable list, and does nothing if the holder is null. Any other type places the held Placeable
 * at (0, 0).
 */
package app.account

import androidx.compose.ui.layout.Placeable

import androidx.compose.runtime.MutableState

class FieldUpdateAction(
    private val type: Int,
    private val holder: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val state = holder as MutableState<String>
                state.value = value as String
            }
            1 -> {
                val state = holder as MutableState<List<*>?>?
                val list = value as List<*>?
                state?.value = list
            }
            else -> with(value as Placeable.PlacementScope) { (holder as Placeable).place(0, 0) }
        }
    }
}
