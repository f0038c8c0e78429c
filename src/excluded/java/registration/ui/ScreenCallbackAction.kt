package registration.ui

import app.welcome.CreateAccountState
import db.e_2
import va.u_2
import va.v0_2

/**
 * Kind selects the branch; target must have the type that branch casts to, or the cast throws.
 */
class ScreenCallbackAction(
    val kind: Int,
    val target: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val state = target as CreateAccountState.CharacterCreationState
                state.urlToLoad
            }
            1 -> {
                val coordinator = target as v0_2
                val database = coordinator.c
                // Order kept: database.o runs before u_2.b is handed the coordinator's b, c and e.
                database.o(e_2(database, coordinator))
                u_2.b(coordinator.b, coordinator.c, coordinator.e)
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val result = target as Function0<Unit>
                result.invoke()
                Unit
            }
        }
    }
}
