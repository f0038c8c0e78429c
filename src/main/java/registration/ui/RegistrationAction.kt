/*
 * Clears the boolean MutableState passed as target and returns Unit; RegistrationScreen uses it to
 * close the no-internet dialog.
 */
package registration.ui

import androidx.compose.runtime.MutableState

class RegistrationAction(
    val kind: Int,
    val target: Any
) : () -> Any {
    override fun invoke(): Any {
        @Suppress("UNCHECKED_CAST")
        val state = target as MutableState<Boolean>
        state.value = false
        return Unit
    }
}
