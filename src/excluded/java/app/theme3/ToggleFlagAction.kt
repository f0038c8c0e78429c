package app.theme3

import g1.x1_2

/** Flips the boolean state and marks the tracker as changed. */
class ToggleFlagAction(
    val visibleState: x1_2,
    val changeTracker: w3.r_2,
) : kotlin.jvm.internal.m_2(0), pp.a_2 {
    override fun invoke(): Any? {
        val state = visibleState
        // A value that is not a Boolean makes the cast throw.
        state.value = !(state.value as Boolean)
        // q is set on every call, after the flip.
        changeTracker.q = true
        return ap.d0_2.a
    }
}
