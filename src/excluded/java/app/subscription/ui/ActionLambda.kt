/*
 * Runs one of two actions chosen by index: 0 passes ScreenEvent.Dismiss to the payload callback
 * and returns Unit, and any other index returns a Boolean computed from the payload.
 */
package app.subscription.ui

import app.events.ScreenEvent
import app.anim.t1_2

// Shared lambda body, selected by index
class ActionLambda(private val index: Int, private val payload: Any) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> {
            (payload as (ScreenEvent) -> kotlin.Unit)(ScreenEvent.Dismiss)
            kotlin.Unit
        }
        else -> {
            // The cast throws ClassCastException if the payload is not a t1_2.
            val state = payload as t1_2

            state.d.value != state.a.b() || state.g.b() != kotlin.Long.MIN_VALUE || state.h.value as kotlin.Boolean
        }
    }
}
