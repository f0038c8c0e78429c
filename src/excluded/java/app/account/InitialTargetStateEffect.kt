/*
 * Sets the transition's target to First, adds Second to the event list, and logs the target's
 * class name for debugging.
 */
package app.account

import androidx.compose.animation.core.MutableTransitionState
import timber.log.Timber

fun InitialTargetStateEffect(state: MutableTransitionState<SealedVariant?>, stateEvents: MutableList<SealedVariant?>) {
    state.targetState = SealedVariant.First
    stateEvents.add(SealedVariant.Second)

    Timber.d("[][] Initial target state: -> ${(state.targetState!!)::class.java.simpleName}")
}
