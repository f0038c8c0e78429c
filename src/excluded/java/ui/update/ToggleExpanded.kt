/*
 * Callback that flips the expanded flag and marks the inline constraint set as known dirty, so the
 * set is treated as changed.
 */
package ui.update

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleExpanded(
    private val expandedState: MutableState<Boolean>,
    private val layoutState: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        layoutState.knownDirty = true
    }
}
