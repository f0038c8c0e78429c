/*
 * Stateless constraint block that pins only the element's end to the parent's end.
 */
package ui.update

import androidx.constraintlayout.compose.ConstrainScope

object StartAlignConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
    }
}
