/*
 * A zero-argument function that either computes a flag or performs an action, chosen by type. Type
 * 0 is true when the transition is idle and the queue is not empty, which is the flag
 * CharacterCreationLoader's snapshotFlow watches. Any other type runs the submit callback, then
 * dispatches a lobby refresh, and returns Unit.
 */
package app.account

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.quadavex.ssom.lobby.LobbyAction

class ButtonEnabledLambda(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : () -> Any {

    override fun invoke(): Any = when (type) {
        0 -> {
            // True once the running transition has settled and another state is queued.
            val transitionState = first as MutableTransitionState<*>
            val queue = second as SnapshotStateList<*>
            transitionState.isIdle &&
                    queue.isEmpty().not()
        }
        else -> {
            val submit = first as () -> Unit
            val lobbyDispatcher = second as (LobbyAction) -> Unit
            // The order is fixed: submit runs first, and if it throws, RefreshServerStatus is
            // never dispatched.
            submit.invoke()
            lobbyDispatcher.invoke(LobbyAction.RefreshServerStatus)
            Unit
        }
    }
}
