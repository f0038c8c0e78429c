/*
 * Constraint block that places a child below anchor, centred between the parent's sides, and
 * stretches it down to the parent's bottom less the bottom padding.
 */
package app.theme3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

class OffsetConstraintsBlock(
    val anchor: ConstrainedLayoutReference,
    val padding: PaddingValues,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom)
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        scope.bottom.linkTo(parent.bottom, margin = padding.calculateBottomPadding())
        // Example: with 500 dp of room between the links the height is 304 dp; with 200 dp it is
        // 200 dp.
        scope.height = Dimension.fillToConstraints.atMost(304.dp)
    }
}
