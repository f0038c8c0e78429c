/*
 * Constraint block that anchors a child to the parent's bottom and fills the width between start
 * and end, each edge offset by the matching padding value.
 */
package app.theme3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class StartConstraintsBlock(
    val padding: PaddingValues,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.bottom.linkTo(parent.bottom, margin = padding.calculateBottomPadding())
        scope.start.linkTo(parent.start, margin = padding.calculateLeftPadding(LayoutDirection.Ltr))
        scope.end.linkTo(parent.end, margin = padding.calculateRightPadding(LayoutDirection.Ltr))
        // Height is left unset, so the child keeps its own measured height above the bottom
        // margin.
        scope.width = Dimension.fillToConstraints
    }
}
