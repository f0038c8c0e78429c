package registration.ui

import androidx.compose.runtime.MutableState
import r2.y_2
import va.v0_2

/**
 * Kind picks the branch and target must have the type that branch casts to; a mismatch throws
 * ClassCastException.
 */
class RegistrationAction(
    val kind: Int,
    val target: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Boolean>
                state.value = false
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val result = target as MutableState<y_2?>
                // Returns the stored result when set; when null, the message goes to e0.d_2.d
                // instead.
                result.value
                    ?: e0.d_2.d("Required value was null.")
            }
            else -> {
                val coordinator = target as v0_2
                val database = coordinator.c
                database.o(db.d_2(database, coordinator))
                Unit
            }
        }
    }
}
