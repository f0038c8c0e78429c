/*
 * Constraint block for a ConstraintLayout child that fills the space between anchor's bottom and
 * endAnchor's top, spanning the parent's width inset by the padding's left and right values, with
 * the top padding as its gap below anchor.
 */
package app.theme3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CenterConstraintsBlock(
    val anchor: ConstrainedLayoutReference,
    val padding: PaddingValues,
    val endAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, margin = padding.calculateTopPadding())
        val parent = scope.parent
        // Left and right are computed for Ltr, where they equal the padding's start and end
        // values.
        scope.start.linkTo(parent.start, margin = padding.calculateLeftPadding(LayoutDirection.Ltr))
        scope.end.linkTo(parent.end, margin = padding.calculateRightPadding(LayoutDirection.Ltr))
        scope.bottom.linkTo(endAnchor.top)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
