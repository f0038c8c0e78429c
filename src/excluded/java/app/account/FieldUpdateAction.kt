package app.account

import androidx.compose.runtime.MutableState

class FieldUpdateAction(
    private val type: Int,
    private val holder: Any?
) : (Any?) -> Unit {
    /**
     * Type 0 stores a String; type 1 stores a nullable list and does nothing when the holder is
     * null.
     */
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
            else -> r2.u1_2.a_2.l(value as r2.u1_2.a_2, holder as r2.u1_2, 0, 0)
        }
    }
}
