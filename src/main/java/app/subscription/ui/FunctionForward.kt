/*
 * Calls one of two actions chosen by the branch number. Branch 0 stores p1 as an Int in a
 * MutableIntState. Any other number treats p1 as a Composer and p2 as change flags, and then
 * either runs a ComposableLambda or skips its group.
 */
package app.subscription.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.ComposableLambda

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class FunctionForward(private val branch: Int, private val target: Any) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (branch) {
            0 -> (target as MutableIntState).intValue = p1 as Int
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Parameters count as changed unless changed and 3 equals 2. For example, changed
                // = 1 gives parametersChanged true and flags 1. When shouldExecute is false,
                // skipToGroupEnd keeps the group's earlier output.
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    (target as ComposableLambda).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
