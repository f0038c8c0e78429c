/*
 * Calls one of several actions chosen by the branch number. Branch 0 stores p1 in a
 * MutableIntState. Branch 1 runs a ComposableLambda only when the Composer says its group must
 * execute. Any other number renders an AnimBlock. The secondary constructor selects branch 2.
 */
package app.subscription.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import anim.AnimBlock

class FunctionBranch(private val branch: Int, private val target: Any) : Function2<Any?, Any?, Unit> {

    constructor(target: AnimBlock, changed: Int) : this(2, target)

    override fun invoke(p1: Any?, p2: Any?) {
        when (branch) {
            0 -> (target as MutableIntState).intValue = p1 as Int
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // If the low two bits of changed are exactly 2, the parameters count as unchanged.
                // For example, changed = 2 gives parametersChanged false and flags 0, so the
                // Composer may skip the group.
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    (target as ComposableLambda).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> (target as AnimBlock).render(p1 as Composer, updateChangedFlags(1))
        }
    }
}
