/*
 * Constraint block used for the percentage badge: it spans from the parent's start to the start of
 * refs and shares the vertical bounds of refs.
 */
package ui.update

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Fills the space between the parent's start and the start of [refs]. */
class SpreadConstraints(val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(refs.start)
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(refs.top)
        scope.bottom.linkTo(refs.bottom)
        // Both dimensions stretch to the linked edges instead of wrapping their content.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
