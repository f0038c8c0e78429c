/*
 * Steps a transition through a queue of character-creation states, one state at a time. invoke
 * watches a flag from ButtonEnabledLambda type 0, which is true when the transition is idle and
 * states are queued. TransitionCollector reacts to each true value by moving the queue head into
 * targetState.
 */
package app.account

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class CharacterCreationLoader(
    private val stateHolder: MutableTransitionState<CharacterCreationState>,
    private val queue: SnapshotStateList<CharacterCreationState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {

        // snapshotFlow emits only when the flag's value changes, and collect suspends until the
        // calling coroutine is cancelled.
        snapshotFlow(ButtonEnabledLambda(0, stateHolder, queue))
            .collect(TransitionCollector(queue, stateHolder))
    }

    // Moves the transition to the next queued state each time it becomes idle.
    class TransitionCollector(
        private val queue: SnapshotStateList<CharacterCreationState>,
        private val stateHolder: MutableTransitionState<CharacterCreationState>
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {

            if (value as Boolean) {
                // A true flag was read while the queue held at least one state, so index 0 exists
                // when the flag is first handled.
                val nextState = queue.removeAt(0)
                val currentState = stateHolder.currentState!!

                Timber.Forest
                    .b("[][] --> Transitioning from ${currentState.javaClass.simpleName} to ${nextState.javaClass.simpleName}")

                // A target that differs from the current state makes the transition non-idle, so
                // the flag drops to false and rises again once it settles.
                stateHolder.targetState = nextState
            }
        }
    }
}
