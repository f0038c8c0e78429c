package ui.update

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Centers the element on the start edge of [refs]. */
class ChainConstraints(val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Linking start and end to the same edge centers the element horizontally on the start of
        // refs.
        scope.start.linkTo(refs.start)
        scope.end.linkTo(refs.start)
        scope.top.linkTo(refs.top)
        scope.bottom.linkTo(refs.bottom)
    }
}
